/*
 * Tests both type-name conversions in ManejoSQL, SQL to Java and Java to SQL, and how each sets
 * the static excepcion field.
 */
package com.cysatia.tablas;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

public class ManejoSQLTest {

    @Test
    public void convierteEnAmbosSentidos() {
        // Modifiers such as UNSIGNED and aliases such as INT8 still map to a Java type name.
        assertEquals("Long", ManejoSQL.ConvertirTipoSQLtoJava("BIGINT UNSIGNED"));
        assertEquals("BigDecimal", ManejoSQL.ConvertirTipoSQLtoJava("DECIMAL"));
        assertEquals("Long", ManejoSQL.ConvertirTipoSQLtoJava("INT8"));
        assertNull(ManejoSQL.excepcion);
        assertEquals("Int", ManejoSQL.ConvertirTipoJavaToSQL("Integer"));
        assertEquals("Bytes", ManejoSQL.ConvertirTipoJavaToSQL("byte[]"));
        assertNull(ManejoSQL.excepcion);
    }

    @Test
    public void tipoNoSoportadoAsignaExcepcion() {
        // Failures differ by direction: SQL to Java returns an empty string, while Java to SQL
        // returns null. Both set excepcion, with different messages for a named but unsupported
        // type and an unknown one.
        assertEquals("", ManejoSQL.ConvertirTipoSQLtoJava("NCHAR"));
        assertTrue(ManejoSQL.excepcion.getMessage().contains("NCHAR no soportado"));
        assertEquals("", ManejoSQL.ConvertirTipoSQLtoJava("GEOMETRY"));
        assertTrue(ManejoSQL.excepcion.getMessage().contains("Tipo no valido GEOMETRY"));
        assertNull(ManejoSQL.ConvertirTipoJavaToSQL("Character"));
        assertTrue(ManejoSQL.excepcion.getMessage().contains("Tipo no valido Character"));
        // A null type name ends as a NullPointerException stored in excepcion instead of being
        // thrown.
        assertNull(ManejoSQL.ConvertirTipoJavaToSQL(null));
        assertTrue(ManejoSQL.excepcion instanceof NullPointerException);
    }
}
