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

    private static Connection con;
    public static java.lang.Exception excepcion;

    /**
     * El metodo getConexion() obtiene el objeto de conexion con la base de
     * datos.
     *
     * @return Connection | null
     */
    public static Connection getConexion() {
        try {
            excepcion = null;
            Context ctx = new InitialContext();

            if (ctx == null) {
                excepcion = new Exception("No initial context");
                return null;
            }
            String resourceName = Configuracion.getResourcename();
            if (resourceName == null || resourceName.equals("")) {
                excepcion = new Exception("El archivo deconfiguracion no tiene asigando el resourceName");
                return null;
            }
            String _lku = "java:comp/env/" + resourceName;

            DataSource ds = (DataSource) ctx.lookup(
                    _lku);

            if (ds == null) {
                excepcion = new Exception("No data source");
                return null;
            }

            con = ds.getConnection();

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
        try {
            excepcion = null;
            if (getConexion() == null) {
                System.out.println("No se puede conectar a la base de datos");
                return false;
            }
            DatabaseMetaData dbMetaData = con.getMetaData();
            ResultSet tables = dbMetaData.getTables(null, null, tabla, null);
            if (tables.next() == false) {
                return false;
            }

            return true;

        } catch (Exception ex) {
            System.out.println("Error " + ex);
            excepcion = ex;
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
        try {
            excepcion = null;
            if (getConexion() == null) {
                System.out.println("No se pudo establecer la conexion");
                return false;
            }

            String sql = "drop table " + tabla;

            Statement sta = con.createStatement();
            sta.executeUpdate(sql);

            return true;

        } catch (Exception ex) {
            excepcion = ex;
            System.out.println("Error " + ex);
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
        try {
            excepcion = null;
            if (getConexion() == null) {
                System.out.println("No se pudo establecer la conexion");
                return false;
            }

            Statement sta = con.createStatement();
            sta.executeUpdate(sql);

            sta.close();
            con.close();

            return true;
        } catch (Exception ex) {
            excepcion = ex;
            System.out.println("Error " + ex);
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
        try {
            excepcion = null;
            boolean encontrado = false;
            if (getConexion() == null) {
                System.out.println("No se pudo establecer la conexion");
                return false;
            }

            String sqlquery = "select *  from comandos  where  version =?";

            PreparedStatement psquery = con.prepareStatement(sqlquery);
            psquery.setString(1, versioncomandosql);

            ResultSet rs = psquery.executeQuery();

            rs.next();
            int x = rs.getRow();
            if (x == 0) {
                encontrado = false;
            } else {
                encontrado = true;
            }
            con.close();
            return encontrado;
        } catch (Exception ex) {
            System.out.println("Error " + ex);
            excepcion = ex;
        }
        return false;
    }
}
