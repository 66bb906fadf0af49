/*
 * Each library call signals failure by returning false or null and leaving the cause in a static
 * excepcion field. The example checks every step, prints that field and stops at the first
 * failure.
 */
package com.cysatia.ejemplo;

import com.cysatia.anotaciones.persistencia.Configuracion;
import com.cysatia.anotaciones.persistencia.Persistencia;

import java.util.List;
import java.util.ResourceBundle;

/**
 * Ejemplo del lado de quien usa la biblioteca: carga la configuracion, crea la
 * tabla persona, inserta dos filas y las lista.
 */
public class Ejemplo {

    public static void main(String[] args) {
        if (!new Configuracion().CargarArchivo(ResourceBundle.getBundle("configuracion"))) {
            System.out.println("Error " + Configuracion.excepcion);
            return;
        }
        // The || chain short-circuits: each insert runs only if the previous steps succeeded, so
        // Persistencia.excepcion holds the error of the step that failed.
        if (!Persistencia.EjecutarUpdate("create or replace table persona (id int primary key, nombre varchar(50), departamento int)")
                || !Persistencia.insertar(new Persona(1, "Ana", 10))
                || !Persistencia.insertar(new Persona(2, "Luis", 20))) {
            System.out.println("Error " + Persistencia.excepcion);
            return;
        }
        List<Object> personas = Persistencia.getListaCompleta(new Persona());
        // null also covers an empty table, which getListaCompleta reports as an error rather than
        // as an empty list.
        if (personas == null) {
            System.out.println("Error " + Persistencia.excepcion);
            return;
        }
        for (Object persona : personas) {
            System.out.println(persona);
        }
    }
}
