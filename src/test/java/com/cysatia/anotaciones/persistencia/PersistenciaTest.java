package com.cysatia.anotaciones.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import com.cysatia.ejemplo.Persona;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.jupiter.api.Test;

public class PersistenciaTest {

    /**
     * Swaps System.out for an in-memory stream and restores it in finally, so a failure inside
     * persist cannot leave later tests writing into the buffer.
     */
    private static String salida(Object o) {
        PrintStream original = System.out;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        System.setOut(new PrintStream(bytes, true));
        try {
            Persistencia.persist(o);
        } finally {
            System.setOut(original);
        }
        return bytes.toString();
    }

    @Test
    public void persistDescribeLaEntidad() {
        String texto = salida(new Persona(7, "Ana", 3));
        assertTrue(texto.contains("Table name: persona"));
        assertTrue(texto.contains("nombre: nombre"));
        // The tab between type and size is part of the printed format, so this match depends on it
        // exactly.
        assertTrue(texto.contains("Tipo: String\t Tamano: 50"));
        assertTrue(texto.contains("isPk: true"));
        assertTrue(texto.contains("tabla: departamento"));
        assertTrue(texto.contains("Valor :id = 7"));
        assertTrue(texto.contains("Valor :nombre = Ana"));
        assertTrue(texto.contains("Valor :departamento = 3"));
    }

    @Test
    public void persistSinTable() {
        String texto = salida("sin anotacion");
        assertTrue(texto.contains("does not support the @Table annotation"));
        // Without @Table, persist prints the warning and stops before printing a table name.
        assertFalse(texto.contains("Table name"));
    }
}
