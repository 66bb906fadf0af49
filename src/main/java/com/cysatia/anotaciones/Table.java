/*
 * Runtime-visible annotation giving the database table a class maps to, with optional catalog and
 * schema names.
 */
package com.cysatia.anotaciones;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(value = RetentionPolicy.RUNTIME)
public @interface Table {

    public String nombre();

    public String catalogo() default "";//(atributo opcional)

    public String esquema() default "";//(atributo opcional)
}
