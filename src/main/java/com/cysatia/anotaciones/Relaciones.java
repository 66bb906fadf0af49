/*
 * Runtime-retained annotation that describes a foreign-key link from an annotated getter to a
 * column of another table. Only tabla and columna must be given; every other attribute defaults to
 * an empty string or zero.
 */
package com.cysatia.anotaciones;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface Relaciones {

    public String tabla();

    public String clase() default "";//(atributo opcional)

    public String columna();

    public String nombre_relacion() default "";//(atributo opcional)

    public String tipo_relacion() default "";//(atributo opcional)

    public String regla_eliminacion() default "";//(atributo opcional)

    public int key_seq() default 0;//(atributo opcional)
}
