/*
 * Sample entity whose annotated getters describe the columns of the persona table; the tests read
 * its annotations and values through these getters.
 */
package com.cysatia.ejemplo;

import com.cysatia.anotaciones.Columna;
import com.cysatia.anotaciones.Relaciones;
import com.cysatia.anotaciones.Table;

/**
 * Entidad de ejemplo: tabla persona(id, nombre, departamento)
 */
@Table(nombre = "persona")
public class Persona {

    private Integer id;
    private String nombre;
    private Integer departamento;

    /**
     * Gives a blank instance that callers pass to getListaCompleta to name the table to list.
     */
    public Persona() {
    }

    public Persona(Integer id, String nombre, Integer departamento) {
        this.id = id;
        this.nombre = nombre;
        this.departamento = departamento;
    }

    @Columna(nombre = "id", tipo = "Integer", isPK = true, isNoNulo = true)
    public Integer getId() {
        return id;
    }

    @Columna(nombre = "nombre", tipo = "String", tamano = 50)
    public String getNombre() {
        return nombre;
    }

    @Relaciones(tabla = "departamento", columna = "id", tipo_relacion = "muchos a uno")
    @Columna(nombre = "departamento", tipo = "Integer")
    public Integer getDepartamento() {
        return departamento;
    }

    @Override
    public String toString() {
        return "Persona(" + id + ", " + nombre + ", " + departamento + ")";
    }
}
