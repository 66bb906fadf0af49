package com.cysatia.anotaciones.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import com.cysatia.ejemplo.Persona;

import java.sql.Connection;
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
        assertTrue(new Configuracion().CargarArchivo(ResourceBundle.getBundle("configuracion")));
    }

    @Test
    public void getConexion() throws Exception {
        Connection con = Conexion.getConexion();
        assertNotNull(con, String.valueOf(Conexion.excepcion));
        con.close();
        Configuracion.setResourcename("");
        try {
            assertNull(Conexion.getConexion());
            assertTrue(Conexion.excepcion.getMessage().contains("resourceName"));
        } finally {
            cargarConfiguracion();
        }
    }

    @Test
    public void tablaExisteYEliminar() {
        Conexion conexion = new Conexion();
        assertTrue(Persistencia.EjecutarUpdate("create or replace table prueba_eliminar (id int)"));
        assertTrue(conexion.TablaExiste("prueba_eliminar"));
        assertTrue(conexion.TablaEliminar("prueba_eliminar"));
        assertFalse(conexion.TablaExiste("prueba_eliminar"));
        assertFalse(conexion.TablaEliminar("prueba_eliminar"));
        assertNotNull(Conexion.excepcion);
    }

    @Test
    public void comandos() {
        Conexion conexion = new Conexion();
        assertTrue(conexion.EjecutarComando("replace into comandos(version, comando) values('1.0', 'create table persona')", "version 1.0"));
        assertTrue(conexion.ConsultarComandosSQL("1.0"));
        assertFalse(conexion.ConsultarComandosSQL("no-existe"));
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
        assertNull(Persistencia.getListaCompleta(new Persona()));
        assertTrue(Persistencia.excepcion.getMessage().contains("No existen registros en la tabla persona"));

        assertTrue(Persistencia.insertar(new Persona(1, "Ana", 10)));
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

        assertFalse(Persistencia.insertar("sin anotacion"));
        assertTrue(Persistencia.excepcion.getMessage().contains("no soporta Anotacion de tablas"));
    }

    @Test
    public void cargarClase() {
        assertDoesNotThrow(() -> Persistencia.cargarClase("org.mariadb.jdbc.Driver"));
        assertThrows(ClassNotFoundException.class, () -> Persistencia.cargarClase("com.cysatia.NoExiste"));
    }
}
