/*
 * Tests that Configuracion reads the configuracion bundle, exposes the decrypted credentials and
 * other settings through static getters, and reports a bad file by returning false with the cause
 * in its static excepcion field.
 */
package com.cysatia.anotaciones.persistencia;

import static org.junit.jupiter.api.Assertions.*;

import java.io.StringReader;
import java.util.PropertyResourceBundle;
import java.util.ResourceBundle;

import org.junit.jupiter.api.Test;

public class ConfiguracionTest {

    @Test
    public void cargaYDesencriptaLasCredenciales() {
        // The expected username and password are the plain text the loader must produce after
        // decrypting the bundle's values.
        assertTrue(new Configuracion().CargarArchivo(ResourceBundle.getBundle("configuracion")));
        assertNull(Configuracion.excepcion);
        assertEquals("backend", Configuracion.getUsername());
        assertEquals("clave123", Configuracion.getPassword());
        assertEquals("jdbc/backend", Configuracion.getResourcename());
        assertEquals("org.mariadb.jdbc.Driver", Configuracion.getDriver());
    }

    @Test
    public void archivoInvalidoDevuelveFalse() throws Exception {
        ResourceBundle rb = ResourceBundle.getBundle("configuracion");
        // Builds two copies of the real bundle as properties text. One leaves out Resourcename.
        // The other writes a different proyecto first and skips the original proyecto line.
        StringBuilder sinResourcename = new StringBuilder();
        StringBuilder otroProyecto = new StringBuilder("proyecto=otro\n");
        for (String llave : rb.keySet()) {
            if (!llave.equals("Resourcename")) {
                sinResourcename.append(llave).append('=').append(rb.getString(llave)).append('\n');
            }
            if (!llave.equals("proyecto")) {
                otroProyecto.append(llave).append('=').append(rb.getString(llave)).append('\n');
            }
        }
        Configuracion configuracion = new Configuracion();
        assertFalse(configuracion.CargarArchivo(new PropertyResourceBundle(new StringReader(sinResourcename.toString()))));
        // A missing key is reported by name in the exception message.
        assertTrue(Configuracion.excepcion.getMessage().contains("Resourcename"));
        // With every other key intact, a different proyecto value alone makes CargarArchivo return
        // false.
        assertFalse(configuracion.CargarArchivo(new PropertyResourceBundle(new StringReader(otroProyecto.toString()))));
        assertNotNull(Configuracion.excepcion);
    }
}
