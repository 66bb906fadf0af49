package com.cysatia.anotaciones;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Runtime retention is required because the annotations are read by reflection while the program
 * runs.
 */
@Retention(value = RetentionPolicy.RUNTIME)
public @interface Columna {

    public String nombre();

    public String comentario() default "";//(atributo opcional)

    public String tipo() default "";//tipo java: String, Integer, Double...

    public int tamano() default 0;//(atributo opcional)

    public int digitosDecimales() default 0;//(atributo opcional)

    public boolean isNoNulo() default false;//(atributo opcional)

    /**
     * The underscore form of this name is part of the annotation, so it must be used exactly as
     * written.
     */
    public boolean is_autoincrementable() default false;//(atributo opcional)

    public boolean isPK() default false;//(atributo opcional)

    public boolean isImagen() default false;//(atributo opcional)

    public boolean isUrl() default false;//(atributo opcional)
}
