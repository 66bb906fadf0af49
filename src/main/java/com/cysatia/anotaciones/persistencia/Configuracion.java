/*
 * Keeps database and project settings in static fields, which CargarArchivo fills from a
 * ResourceBundle and static getters expose; Conexion reads getResourcename for its JNDI lookup.
 * Because the fields are static, every caller sees whichever values were loaded or set last. The
 * username and password entries are stored encrypted in the bundle and decrypted by an Encriptador
 * built from the proyecto entry. Loading errors are kept in excepcion rather than thrown.
 */
package com.cysatia.anotaciones.persistencia;

import com.cysatia.anotaciones.encriptador.Encriptador;

import java.io.Serializable;
import java.util.ResourceBundle;

public class Configuracion implements Serializable {

    private static final long serialVersionUID = 1L;
    private static String username;
    private static String password;
    private static String url;
    private static String driver;
    private static String database;
    private static String driverClassName;
    private static String proyecto;
    private static String resourcename;
    private static String tipo;
    private static String type;

    /**
     * Cleared when CargarArchivo starts and set when it fails.
     */
    public static java.lang.Exception excepcion;

    public static String getDatabase() {
        return database;
    }

    public static void setDatabase(String database) {
        Configuracion.database = database;
    }

    public static String getDriver() {
        return driver;
    }

    public static void setDriver(String driver) {
        Configuracion.driver = driver;
    }

    public static String getDriverClassName() {
        return driverClassName;
    }

    public static void setDriverClassName(String driverClassName) {
        Configuracion.driverClassName = driverClassName;
    }

    public static String getPassword() {
        return password;
    }

    public static void setPassword(String password) {
        Configuracion.password = password;
    }

    public static String getProyecto() {
        return proyecto;
    }

    public static void setProyecto(String proyecto) {
        Configuracion.proyecto = proyecto;
    }

    public static String getResourcename() {
        return resourcename;
    }

    public static void setResourcename(String resourcename) {
        Configuracion.resourcename = resourcename;
    }

    public static String getTipo() {
        return tipo;
    }

    public static void setTipo(String tipo) {
        Configuracion.tipo = tipo;
    }

    public static String getType() {
        return type;
    }

    public static void setType(String type) {
        Configuracion.type = type;
    }

    public static String getUrl() {
        return url;
    }

    public static void setUrl(String url) {
        Configuracion.url = url;
    }

    public static String getUsername() {
        return username;
    }

    public static void setUsername(String username) {
        Configuracion.username = username;
    }



    /**
     * Returns false when a key is missing, because ResourceBundle.getString throws
     * MissingResourceException, or when decryption fails. Fields assigned before the failure keep
     * their new values, and later fields keep their old ones.
     */
    public boolean CargarArchivo(ResourceBundle rb) {
        try {
            excepcion = null;
            proyecto = rb.getString("proyecto");
            // proyecto must be read first, because it builds the Encriptador that decrypts the
            // credentials.
            Encriptador encriptador = new Encriptador(proyecto);

            username = encriptador.decrypt(rb.getString("username"));
            password = encriptador.decrypt(rb.getString("password"));
            url = rb.getString("url");
            // Both driver and driverClassName are filled from the same driverClassName key.
            driver = rb.getString("driverClassName");
            database = rb.getString("database");
            driverClassName = rb.getString("driverClassName");
            // The bundle key is spelled Resourcename, with a capital R, and Conexion reads this
            // value through getResourcename.
            resourcename = rb.getString("Resourcename");
            tipo = rb.getString("tipo");
            type = rb.getString("type");

            return true;

        } catch (Exception e) {
            excepcion = e;
            return false;
        }
    }
}
