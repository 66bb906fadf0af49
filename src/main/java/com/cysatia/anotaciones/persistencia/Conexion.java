/*
 * Obtains JDBC connections from a JNDI DataSource whose name comes from Configuracion, and runs
 * small table operations over them: checking that a table exists, dropping it, running an update,
 * and looking up a version row in the comandos table. Errors are never thrown to callers. Each
 * operation clears the static excepcion field on entry, stores any failure there, and returns
 * false or null instead. The four instance operations each open their own connection through
 * getConexion and release it through cerrar in a finally block. Configuracion.CargarArchivo, or
 * setResourcename, must have supplied the resource name before any connection can be made.
 */
package com.cysatia.anotaciones.persistencia;

import java.io.Serializable;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

public class Conexion implements Serializable {

    /**
     * Holds the last error from this class, and null after a call that succeeded, because each
     * method resets it first. It is static, so all instances share it, and Persistencia copies it
     * when getConexion returns null.
     */
    public static java.lang.Exception excepcion;

    /**
     * El metodo getConexion() obtiene el objeto de conexion con la base de
     * datos.
     *
     * @return Connection | null
     */
    public static Connection getConexion() {
        // Every failure path records a reason in excepcion and returns null, so callers must test
        // for null and then read excepcion for the cause.
        try {
            excepcion = null;
            Context ctx = new InitialContext();

            if (ctx == null) {
                excepcion = new Exception("No initial context");
                return null;
            }
            // The JNDI name comes from the loaded configuration, and a null or empty name stops
            // the method before any lookup.
            String resourceName = Configuracion.getResourcename();
            if (resourceName == null || resourceName.equals("")) {
                excepcion = new Exception("El archivo deconfiguracion no tiene asigando el resourceName");
                return null;
            }
            // The name is resolved under java:comp/env/, so a resource name of jdbc/app is looked
            // up as java:comp/env/jdbc/app.
            DataSource ds = (DataSource) ctx.lookup("java:comp/env/" + resourceName);

            if (ds == null) {
                excepcion = new Exception("No data source");
                return null;
            }

            Connection con = ds.getConnection();

            if (con == null) {
                excepcion = new Exception("No se pudo establecer la conexion ");
                return null;
            }

            return con;
        } catch (Exception ex) {
            excepcion = ex;
            return null;
        }
    }

    /**
     * El metodo TablaExiste valida la existencia de una tabla
     *
     * @param tabla | null
     * @return boolean
     */
    public boolean TablaExiste(String tabla) {
        Connection con = null;
        ResultSet tables = null;
        try {
            excepcion = null;
            con = getConexion();
            if (con == null) {
                System.out.println("No se puede conectar a la base de datos");
                return false;
            }
            DatabaseMetaData dbMetaData = con.getMetaData();
            // Null catalog, schema and type arguments leave those unfiltered, and tabla is treated
            // as a name pattern, so % or _ in it act as wildcards.
            tables = dbMetaData.getTables(null, null, tabla, null);
            // A single matching metadata row is enough to report that the table exists.
            if (tables.next() == false) {
                return false;
            }

            return true;

        } catch (Exception ex) {
            System.out.println("Error " + ex);
            excepcion = ex;
        } finally {
            // Runs on every return path, including the early true and false returns, so the
            // metadata result set and the connection are always released.
            cerrar(tables, con);
        }
        return false;
    }

    /**
     * El metodo TablaEliminar elimina  una tabla
     *
     * @param tabla  | null
     * @return boolean
     */
    public boolean TablaEliminar(String tabla) {
        Connection con = null;
        Statement sta = null;
        try {
            excepcion = null;
            con = getConexion();
            if (con == null) {
                System.out.println("No se pudo establecer la conexion");
                return false;
            }

            // The name is concatenated into the SQL text, so it must be a usable identifier
            // exactly as written; tabla clientes produces drop table clientes.
            String sql = "drop table " + tabla;

            sta = con.createStatement();
            sta.executeUpdate(sql);

            return true;

        } catch (Exception ex) {
            excepcion = ex;
            System.out.println("Error " + ex);
        } finally {
            cerrar(sta, con);
        }
        return false;
    }

    /**
     * El metodo  EjecutarComando
     *
     * @param sql | null
     * @return boolean
     */
    public boolean EjecutarComando(String sql, String texto) {
        Connection con = null;
        Statement sta = null;
        try {
            excepcion = null;
            con = getConexion();
            if (con == null) {
                System.out.println("No se pudo establecer la conexion");
                return false;
            }

            sta = con.createStatement();
            // Accepts any statement executeUpdate allows, DDL or DML. The row count is discarded,
            // so true means only that no exception was raised.
            sta.executeUpdate(sql);

            return true;
        } catch (Exception ex) {
            excepcion = ex;
            System.out.println("Error " + ex);
        } finally {
            cerrar(sta, con);
        }
        return false;
    }

    /**
     * El metodo  ConsultarComandosSQL
     *
     * @param versioncomandosql | null
     * @return boolean
     */
    public boolean ConsultarComandosSQL(String versioncomandosql) {
        Connection con = null;
        PreparedStatement psquery = null;
        ResultSet rs = null;
        try {
            excepcion = null;
            boolean encontrado = false;
            con = getConexion();
            if (con == null) {
                System.out.println("No se pudo establecer la conexion");
                return false;
            }

            // The version is bound as a parameter rather than concatenated into the query.
            String sqlquery = "select *  from comandos  where  version =?";

            psquery = con.prepareStatement(sqlquery);
            psquery.setString(1, versioncomandosql);

            rs = psquery.executeQuery();

            // next() moves to the first row if one exists. getRow() then returns 1 when a row
            // matched and 0 when the result is empty, and that value decides the boolean.
            rs.next();
            int x = rs.getRow();
            if (x == 0) {
                encontrado = false;
            } else {
                encontrado = true;
            }
            return encontrado;
        } catch (Exception ex) {
            System.out.println("Error " + ex);
            excepcion = ex;
        } finally {
            cerrar(rs, psquery, con);
        }
        return false;
    }

    /**
     * El metodo cerrar cierra los recursos que no son null, en el orden dado
     *
     * @param recursos | null
     */
    static void cerrar(AutoCloseable... recursos) {
        // Each resource is closed inside its own try, so a failing close is only printed and the
        // remaining resources are still closed. Callers pass result set, then statement, then
        // connection.
        for (AutoCloseable recurso : recursos) {
            try {
                if (recurso != null) {
                    recurso.close();
                }
            } catch (Exception ex) {
                System.out.println("Error " + ex);
            }
        }
    }
}
