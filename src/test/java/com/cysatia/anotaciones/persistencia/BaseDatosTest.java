/*
 * Integration tests that run the persistence layer against a live database, using settings loaded
 * once before any test runs. The library reports failure by returning false or null and leaving
 * the cause in a static excepcion field on Conexion or Persistencia, so each test checks the
 * return value and then that field. Tests that insert rows first recreate their table with create
 * or replace, so rows from earlier runs do not affect them. All tests share the static
 * configuration, which getConexion changes and then restores.
 */
package com.cysatia.anotaciones.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import com.cysatia.anotaciones.Columna;
import com.cysatia.anotaciones.Table;
import com.cysatia.ejemplo.Persona;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.ResourceBundle;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Pruebas sobre el servidor MariaDB de basedatos.sh, por el JNDI de src/test/resources/jndi.properties
 */
public class BaseDatosTest {

    @BeforeAll
    public static void cargarConfiguracion() {
        // Runs once before any test. Every database call below depends on the static settings this
        // fills in, and getConexion calls it again to undo its own change.
        assertTrue(new Configuracion().CargarArchivo(ResourceBundle.getBundle("configuracion")));
    }

    @Test
    public void getConexion() throws Exception {
        Connection con = Conexion.getConexion();
        // The assertion message shows the stored exception, so a failed connection reports its
        // cause instead of only null.
        assertNotNull(con, String.valueOf(Conexion.excepcion));
        con.close();
        // Blanking the resource name makes the next lookup fail. getConexion then returns null and
        // records an exception whose message names resourceName.
        Configuracion.setResourcename("");
        try {
            assertNull(Conexion.getConexion());
            assertTrue(Conexion.excepcion.getMessage().contains("resourceName"));
        } finally {
            // Restores the configuration in finally so later tests can still connect even if the
            // assertions above fail.
            cargarConfiguracion();
        }
    }

    /** Conexiones abiertas en el servidor por el usuario de las pruebas, sin contar la de la consulta */
    private static int conexionesAbiertas() throws Exception {
        // The query subtracts one for the connection this helper holds. try-with-resources closes
        // both the connection and the result set, so the helper leaves nothing open between its
        // two calls.
        try (Connection con = Conexion.getConexion();
                ResultSet rs = con.createStatement().executeQuery("select count(*) - 1 from information_schema.processlist")) {
            rs.next();
            return rs.getInt(1);
        }
    }

    @Test
    public void tablaExisteYEliminar() throws Exception {
        Conexion conexion = new Conexion();
        // Counts open connections before the table calls, so the last assertion can check that
        // TablaExiste and TablaEliminar close what they open, including when they fail.
        int abiertas = conexionesAbiertas();
        assertTrue(Persistencia.EjecutarUpdate("create or replace table prueba_eliminar (id int)"));
        assertTrue(conexion.TablaExiste("prueba_eliminar"));
        assertTrue(conexion.TablaEliminar("prueba_eliminar"));
        assertFalse(conexion.TablaExiste("prueba_eliminar"));
        // Dropping a table that no longer exists fails: the method returns false and leaves the
        // cause in Conexion.excepcion.
        assertFalse(conexion.TablaEliminar("prueba_eliminar"));
        assertNotNull(Conexion.excepcion);
        assertEquals(abiertas, conexionesAbiertas());
    }

    @Test
    public void comandos() {
        Conexion conexion = new Conexion();
        // replace into overwrites any earlier row for version 1.0, so the test can run again and
        // again. The lookup then finds that version but not an unknown one.
        assertTrue(conexion.EjecutarComando("replace into comandos(version, comando) values('1.0', 'create table persona')", "version 1.0"));
        assertTrue(conexion.ConsultarComandosSQL("1.0"));
        assertFalse(conexion.ConsultarComandosSQL("no-existe"));
        // Checked after the failed lookup: an unknown version returns false without setting an
        // exception.
        assertNull(Conexion.excepcion);
    }

    @Test
    public void ejecutarUpdateConSqlInvalido() {
        assertFalse(Persistencia.EjecutarUpdate("esto no es sql"));
        assertNotNull(Persistencia.excepcion);
    }

    @Test
    public void insertarYListar() {
        assertTrue(Persistencia.EjecutarUpdate("create or replace table persona (id int primary key, nombre varchar(50), departamento int)"));
        // On an empty table, getListaCompleta returns null, not an empty list, and puts the reason
        // in Persistencia.excepcion.
        assertNull(Persistencia.getListaCompleta(new Persona()));
        assertTrue(Persistencia.excepcion.getMessage().contains("No existen registros en la tabla persona"));

        assertTrue(Persistencia.insertar(new Persona(1, "Ana", 10)));
        // A null departamento is inserted and must come back as null rather than zero, which
        // assertNull checks below.
        assertTrue(Persistencia.insertar(new Persona(2, "Luis", null)));
        List<Object> lista = Persistencia.getListaCompleta(new Persona());
        assertNotNull(lista, String.valueOf(Persistencia.excepcion));
        assertEquals(2, lista.size());
        Persona primera = (Persona) lista.get(0);
        Persona segunda = (Persona) lista.get(1);
        assertEquals(1, primera.getId());
        assertEquals("Ana", primera.getNombre());
        assertEquals(10, primera.getDepartamento());
        assertEquals(2, segunda.getId());
        assertEquals("Luis", segunda.getNombre());
        assertNull(segunda.getDepartamento());

        // A plain String has no @Table annotation, so insertar refuses it and returns false.
        assertFalse(Persistencia.insertar("sin anotacion"));
        assertTrue(Persistencia.excepcion.getMessage().contains("no soporta Anotacion de tablas"));
    }

    /** Un solo constructor publico, y getters que getMethods() puede dar en otro orden que las columnas */
    @Table(nombre = "producto")
    public static class Producto {
        private final String nombre;
        private final Long id;

        /**
         * This is the only constructor, with no no-argument one, so the test below needs
         * getListaCompleta to build Producto through it, passing nombre then id.
         */
        public Producto(String nombre, Long id) {
            this.nombre = nombre;
            this.id = id;
        }

        @Columna(nombre = "nombre", tipo = "String")
        public String getNombre() {
            return nombre;
        }

        @Columna(nombre = "id", tipo = "Long")
        public Long getId() {
            return id;
        }
    }

    @Test
    public void listarSegunLasColumnasDeLaTabla() {
        assertTrue(Persistencia.EjecutarUpdate("create or replace table producto (nombre varchar(50), id bigint)"));
        // 5000000000 exceeds the int maximum of 2147483647, so the bigint column must come back as
        // a Long without being cut down to an int.
        assertTrue(Persistencia.insertar(new Producto("Mesa", 5000000000L)));
        List<Object> lista = Persistencia.getListaCompleta(new Producto(null, null));
        assertNotNull(lista, String.valueOf(Persistencia.excepcion));
        Producto producto = (Producto) lista.get(0);
        assertEquals("Mesa", producto.getNombre());
        assertEquals(5000000000L, producto.getId());
    }

    @Test
    public void cargarClase() {
        // cargarClase loads a class by name. The driver class on the test classpath loads, while
        // an unknown name throws ClassNotFoundException.
        assertDoesNotThrow(() -> Persistencia.cargarClase("org.mariadb.jdbc.Driver"));
        assertThrows(ClassNotFoundException.class, () -> Persistencia.cargarClase("com.cysatia.NoExiste"));
    }
}
