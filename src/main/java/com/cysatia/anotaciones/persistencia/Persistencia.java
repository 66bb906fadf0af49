/*
 * Maps annotated objects to SQL through reflection. The @Table annotation on the object's class
 * gives the table name. Its public get or is methods, other than getClass, give the columns, each
 * named by @Columna when present or else by the method name with the prefix removed and the first
 * letter lowercased. persist only prints this mapping with the current values, insertar builds a
 * parameterized insert from the non-null values, and getListaCompleta reads every row and builds
 * one object per row through a constructor sized to the @Columna getters. Connections come from
 * Conexion.getConexion and are closed with Conexion.cerrar. Failures are stored in the static
 * excepcion field, and callers see them as false or null returns.
 */
package com.cysatia.anotaciones.persistencia;

import com.cysatia.anotaciones.Columna;
import com.cysatia.anotaciones.Relaciones;
import com.cysatia.anotaciones.Table;
import com.cysatia.tablas.ManejoSQL;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

public class Persistencia {

    /**
     * Static, so getExcepcion returns the error from the latest call on any instance, not only
     * this one.
     */
    public static java.lang.Exception excepcion;
    Conexion conexion = new Conexion();
    public java.lang.Exception getExcepcion() {
        return excepcion;
    }

    /**
     * El metodo CargarClase
     *
     * @param clase
     * @throws ClassNotFoundException
     * @throws InstantiationException
     * @throws IllegalAccessException
     */
    public static void cargarClase(String clase) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        // Loads and initialises the class, then creates one instance through its public
        // no-argument constructor and discards it. A missing class or constructor raises the
        // declared exceptions.
        Class.forName(clase).newInstance();
    }

    /**
     * El metodo persist
     *
     * @param o | null
     */
    public static void persist(Object o) {
        // Only prints; nothing is written to the database. excepcion is not cleared here, so an
        // earlier error remains visible after this call succeeds.
        try {
            Class tableClass = Class.forName("com.cysatia.anotaciones.Table");
            // Reading the annotation through reflection works because Table has RUNTIME retention.
            // A class without @Table is rejected with a message.
            Table table = (Table) o.getClass().getAnnotation(tableClass);
            if (table == null) {
                System.out.println("I cannot persist this object, it does not support the @Table annotation");
                return;
            }
            System.out.println("Table name: " + table.nombre());

            Class columnClass = Class.forName("com.cysatia.anotaciones.Columna");
            if (columnClass == null) {
                System.out.println("Column class es nulo");
            }
            Class relacionesClass = Class.forName("com.cysatia.anotaciones.Relaciones");
            if (relacionesClass == null) {
                System.out.println("Relaciones class es nulo");
            }
            // getMethods returns public methods, inherited ones included, in no guaranteed order,
            // so the printed order can differ from the source order.
            Method methods[] = o.getClass().getMethods();
            for (int i = 0; i < methods.length; i++) {
                String methodName = methods[i].getName();
                // Only getter-like names pass this filter: getNombre and isActivo are kept, while
                // setNombre is skipped.
                if (!(methodName.startsWith("get") || methodName.startsWith("is"))) {
                    continue;
                }
                // getClass comes from Object and would otherwise be printed as a column named
                // class.
                if (methodName.equals("getClass")) {
                    continue;
                }

                Relaciones relaciones = (Relaciones) methods[i].getAnnotation(relacionesClass);
                if (relaciones != null) {
                    System.out.println(" @Relaciones:(");
                    System.out.println("\ttabla: " + relaciones.tabla());
                    System.out.println("\tclase: " + relaciones.clase());
                    System.out.println("\tcolumna: " + relaciones.columna());
                    System.out.println("\tnombre_relacion: " + relaciones.nombre_relacion());
                    System.out.println("\ttipo_relacion: " + relaciones.tipo_relacion());
                    System.out.println("\tregla_eliminacion: " + relaciones.regla_eliminacion());
                    System.out.println("\tkey_seq: " + relaciones.key_seq() + ")");
                }
                Columna column = (Columna) methods[i].getAnnotation(columnClass);
                String columnName = null;
                if (column != null) {
                    columnName = column.nombre();
                    System.out.println(" @Columna:(");

                    System.out.println("\t nombre: " + column.nombre());
                    System.out.println("\t comentario: " + column.comentario());
                    System.out.println("\t Tipo: " + column.tipo()
                            + "\t Tamano: " + column.tamano()
                            + "\tDecimales: " + column.digitosDecimales());
                    System.out.println("\tisNoNulo: " + column.isNoNulo()
                            + "\tisAutoIncrementable: " + column.is_autoincrementable());
                    System.out.println("\tisPk: " + column.isPK());

                    System.out.println("\tisImagen: " + column.isImagen() + "\tisUrl: " + column.isUrl());

                } else {
                    if (methodName.startsWith("get")) {
                        // Builds the column name from the getter when no @Columna is present:
                        // getFechaAlta becomes fechaAlta, and isActivo becomes activo.
                        columnName = Character.toLowerCase(methodName.charAt(3)) + methodName.substring(4);
                    } else {
                        columnName = Character.toLowerCase(methodName.charAt(2)) + methodName.substring(3);
                    }
                }

                // Invokes the getter with no arguments. A public get method that takes parameters
                // fails here, and the catch ends the whole loop.
                Object res = methods[i].invoke(o);
                System.out.println("\tValor :" + columnName + " = " + res);
            }
        } catch (Exception e) {
            excepcion = e;
            e.printStackTrace();
        }
    }

    /**
     * El metodo insertar
     *
     * @param o | null
     * @return boolean
     */
    public static boolean insertar(Object o) {
        try {
            // Cleared first, so after the call excepcion holds only this call's error.
            excepcion = null;
            Class tableClass = Class.forName("com.cysatia.anotaciones.Table");
            Table table = (Table) o.getClass().getAnnotation(tableClass);
            if (table == null) {
                System.out.println("I cannot persist this object, it does not support the @Table annotation");
                excepcion = new Exception("Esta clase no soporta Anotacion de tablas");
                return false;
            }

            Class columnClass = Class.forName("com.cysatia.anotaciones.Columna");
            if (columnClass == null) {
                excepcion = new Exception("La clase no soporta anotaciones Columna");
                return false;
            }
            Class relacionesClass = Class.forName("com.cysatia.anotaciones.Relaciones");
            if (relacionesClass == null) {
                excepcion = new Exception("La clase no soporta anotaciones de Relaciones");
            }

            Method methods[] = o.getClass().getMethods();
            // The column list and the placeholder list grow side by side, so the i-th column lines
            // up with the i-th question mark and the i-th entry of valores.
            StringBuilder sb = new StringBuilder("insert into " + table.nombre() + "(");
            StringBuilder sbValues = new StringBuilder("values(");
            List<String> valores = new ArrayList<String>();
            int n = 0;
            for (int i = 0; i < methods.length; i++) {
                String methodName = methods[i].getName();
                if (!(methodName.startsWith("get") || methodName.startsWith("is"))) {
                    continue;
                }
                if (methodName.equals("getClass")) {
                    continue;
                }

                Relaciones relaciones = (Relaciones) methods[i].getAnnotation(relacionesClass);
                Columna column = (Columna) methods[i].getAnnotation(columnClass);
                String columnName;
                if (column != null) {
                    columnName = column.nombre();
                } else {
                    if (methodName.startsWith("get")) {
                        columnName = Character.toLowerCase(methodName.charAt(3)) + methodName.substring(4);
                    } else {
                        columnName = Character.toLowerCase(methodName.charAt(2)) + methodName.substring(3);
                    }
                }
                Object res = methods[i].invoke(o);
                // Null values are left out of the statement entirely, so the database fills those
                // columns with their default. With getters a, b and c returning 5, null and ana in
                // that order, the text is insert into t(a,c)values(?,?) with values 5 and ana.
                if (res != null) {
                    // n records that a column has already been appended, so commas go only between
                    // entries.
                    if (n != 0) {
                        sb.append(",");
                        sbValues.append(",");
                    }
                    sb.append(columnName);
                    sbValues.append("?");
                    // Every value is bound as text through String.valueOf, so the driver or
                    // database must convert it to the column type; a Date is sent in its toString
                    // form.
                    valores.add(String.valueOf(res));
                    n = 1;
                }
            }
            sb.append(")");
            sbValues.append(")");
            // When every getter returns null, the text becomes insert into followed by the table
            // name, then ()values().
            String insert = sb.toString() + sbValues.toString();
            // The update opens and closes its own connection, and its result is returned directly.
            return ejecutarUpdateParametros(insert, valores);

        } catch (Exception e) {
            excepcion = e;
            e.printStackTrace();

        }
        return false;
    }

    /**
     * El metodo getListaCompleta
     *
     * @param o | null
     * @return List | null
     */
    public static List<Object> getListaCompleta(Object o) {
        Connection conn = null;
        PreparedStatement psquery = null;
        ResultSet rs = null;
        try {
            List<Object> listObject = new ArrayList();
            // Each null return below is preceded by an assignment to excepcion describing the
            // cause.
            excepcion = null;
            Class tableClass = Class.forName("com.cysatia.anotaciones.Table");
            Table table = (Table) o.getClass().getAnnotation(tableClass);
            if (table == null) {
                excepcion = new Exception("Esta clase no soporta Anotacion de tablas");
                return null;
            }

            Class columnClass = Class.forName("com.cysatia.anotaciones.Columna");
            if (columnClass == null) {
                excepcion = new Exception("La clase no soporta anotaciones Columna");
                return null;
            }
            Class relacionesClass = Class.forName("com.cysatia.anotaciones.Relaciones");
            if (relacionesClass == null) {
                excepcion = new Exception("La clase no soporta anotaciones de Relaciones");
            }

            Method methods[] = o.getClass().getMethods();
            // Selecting with * means the table's own column order, not the getter order, drives
            // how values are placed into constructor arguments later.
            String sql = "select * from " + table.nombre() + ";";
            StringBuilder sbValues = new StringBuilder("");
            List<String> tipoList = new ArrayList();
            List<String> nombreList = new ArrayList();
            int numeroCampos = -1;
            int n = 0;
            for (int i = 0; i < methods.length; i++) {
                String methodName = methods[i].getName();
                if (!(methodName.startsWith("get") || methodName.startsWith("is"))) {
                    continue;
                }
                if (methodName.equals("getClass")) {
                    continue;
                }

                Relaciones relaciones = (Relaciones) methods[i].getAnnotation(relacionesClass);
                Columna column = (Columna) methods[i].getAnnotation(columnClass);
                String columnName;
                if (column != null) {
                    numeroCampos = numeroCampos + 1;
                    columnName = column.nombre();
                    String columnTipo = column.tipo();
                    // A @Columna without a tipo stops the whole read, because that type later
                    // chooses the ResultSet getter.
                    if (columnTipo == null || columnTipo.equals("")) {
                        excepcion = new Exception("El tipo de datos no es valido");
                        return null;
                    }
                    // tipoList and nombreList stay aligned by index. Names are lowercased so they
                    // can be matched against result-set labels whatever their case.
                    tipoList.add(columnTipo);
                    nombreList.add(columnName.toLowerCase());
                    
                    // ManejoSQL must recognise the tipo. A null or empty translation aborts with
                    // the error ManejoSQL recorded.
                    String vtipo = ManejoSQL.ConvertirTipoJavaToSQL(columnTipo);
                    if(vtipo==null || vtipo.equals("") ){
                        excepcion = ManejoSQL.excepcion;
                        return null;
                    }

                    if (n != 0) {
                        sbValues.append(",");
                    }
                    
                    sbValues.append("rs.get"+vtipo+"("+"\"" + columnName + "\"" + ")");
                }
                n = 1;

            }
            
            Class cls = Class.forName(o.getClass().getName());
            Constructor[] constructors = cls.getConstructors();
            // el constructor que recibe un valor por cada @Columna
            int indice = 0;
            // Chooses the first public constructor whose parameter count equals the number of
            // @Columna getters; three annotated getters select a three-argument constructor. If
            // none matches, the index runs past the array and the catch below records the
            // exception.
            while (constructors[indice].getParameterTypes().length != tipoList.size()) {
                indice = indice + 1;
            }
            Class[] parameterTypes = constructors[indice].getParameterTypes();

            Constructor ct = constructors[indice];
            Object[] arglist = new Object[parameterTypes.length];

            // The connection is opened only after the reflection steps succeed, so mapping errors
            // return before touching the database.
            conn = Conexion.getConexion();
            if (conn == null) {
                excepcion = Conexion.excepcion;
                return null;
            }
            psquery = conn.prepareStatement(sql);

            rs = psquery.executeQuery();
            // Detects an empty table, since getRow is 0 when there is no current row. An empty
            // table yields null with a message, not an empty list.
            rs.next();
            int x = rs.getRow();
            if (x == 0) {
                excepcion = new Exception("No existen registros en la tabla " + table.nombre());
                return null;
            }
            int c = 0;
            // el cursor ya esta en la primera fila; los valores van al constructor en el orden de las columnas de la tabla
            do {
                // For result column c+1, the label is lowercased and looked up in nombreList to
                // find its declared tipo, and the value goes into argument position c. With
                // columns ID and NOMBRE and getters declared as nombre String and id Integer,
                // arglist[0] comes from getInt and arglist[1] from getString. A label absent from
                // nombreList gives index -1, and the resulting exception is caught below.
                for (int l = 0; l < tipoList.size(); l++) {
                    String tipojava = tipoList.get(nombreList.indexOf(rs.getMetaData().getColumnLabel(c + 1).toLowerCase()));
                    if(tipojava==null){
                        excepcion = new Exception("El tipojava es null");
                        return null;
                    }
                    // The declared Java type name chooses the ResultSet getter. The comparison is
                    // case-sensitive, and TEXT is read as a string.
                    if (tipojava.equals("String")) {
                        arglist[c] = rs.getString(c + 1);
                    } else if (tipojava.equals("Integer")) {
                        arglist[c] = rs.getInt(c + 1);
                    } else if (tipojava.equals("Long")) {
                        arglist[c] = rs.getLong(c + 1);
                    } else if (tipojava.equals("Array")) {
                        arglist[c] = rs.getArray(c + 1);
                    } else if (tipojava.equals("byte[]")) {
                        arglist[c] = rs.getBytes(c + 1);
                    } else if (tipojava.equals("Boolean")) {
                        arglist[c] = rs.getBoolean(c + 1);
                    } else if (tipojava.equals("Blob")) {
                        arglist[c] = rs.getBlob(c + 1);
                    } else if (tipojava.equals("String")) {
                        arglist[c] = rs.getString(c + 1);
                    } else if (tipojava.equals("Clob")) {
                        arglist[c] = rs.getClob(c + 1);
                    } else if (tipojava.equals("URL")) {
                        arglist[c] = rs.getURL(c + 1);
                    } else if (tipojava.equals("Date")) {
                        arglist[c] = rs.getDate(c + 1);
                    } else if (tipojava.equals("BigDecimal")) {
                        arglist[c] = rs.getBigDecimal(c + 1);
                    } else if (tipojava.equals("Double")) {
                        arglist[c] = rs.getDouble(c + 1);
                    } else if (tipojava.equals("Integer")) {
                        arglist[c] = rs.getInt(c + 1);
                    } else if (tipojava.equals("BigDecimal")) {
                        arglist[c] = rs.getBigDecimal(c + 1);
                    } else if (tipojava.equals("Float")) {
                        arglist[c] = rs.getFloat(c + 1);
                    } else if (tipojava.equals("TEXT")) {
                        arglist[c] = rs.getString(c + 1);
                    } else if (tipojava.equals("Time")) {
                        arglist[c] = rs.getTime(c + 1);
                    } else if (tipojava.equals("Timestamp")) {
                        arglist[c] = rs.getTimestamp(c + 1);
                    } else {
                         excepcion = new Exception("Tipo no valido "+tipojava+"(javscazPersistence:Persistencia.java)");
                    }
                    // wasNull refers to the column just read and turns SQL NULL into a null
                    // argument; without it, getInt, getLong and getBoolean would pass 0 or false.
                    if (rs.wasNull()) {
                        arglist[c] = null;
                    }
                    
                    c = c + 1;
                }
                // c is reset so the next row fills arglist from position 0 again.
                c = 0;
                // The same arglist array is refilled for each row before each construction.
                Object retobj = ct.newInstance(arglist);
                listObject.add(retobj);
            } while (rs.next() == true);

            return listObject;

        } catch (Exception e) {
            excepcion = e;
            e.printStackTrace();

        } finally {
            // Closes the result set, statement and connection on every path, including the null
            // returns that happen after the connection is opened.
            Conexion.cerrar(rs, psquery, conn);
        }
        return null;
    }

    /**
     * El metodo getListaResultados
     *
     * @param sql | null sql
     * @return ResultSet
     */
    private static ResultSet getListaResultados(String sql) {
        Connection conn = null;
        try {
            conn = Conexion.getConexion();
            if (conn == null) {
                excepcion = Conexion.excepcion;
                return null;
            }
            PreparedStatement psquery = conn.prepareStatement(sql);

            ResultSet rs = psquery.executeQuery();
            rs.next();
            int x = rs.getRow();
            if (x == 0) {
                excepcion = new Exception("No existen registros de prioridades en esta facultad ");
                conn.close();
                return null;
            }
            rs.beforeFirst(); // inicializar

            while (rs.next() == true) {
            }
            rs.close();
            psquery.close();
            conn.close();
            // excepcion is cleared only after the rows have been walked and all three resources
            // closed without error.
            excepcion = null;

        } catch (Exception ex) {
            excepcion = ex;
        }
        return null;
    }

    /**
     * El metodo EjecutarUpdate
     *
     * @param sql, como String | null sql
     * @return Boolean
     */
    public static boolean EjecutarUpdate(String sql) {
        // Runs the SQL text as given, without parameters. true means only that it executed without
        // an exception, whatever the affected row count.
        excepcion = null;
        Connection conn = null;
        Statement sta = null;
        try {
            conn = Conexion.getConexion();
            if (conn == null) {
                excepcion = Conexion.excepcion;
                return false;
            }
            sta = conn.createStatement();
            sta.executeUpdate(sql);

            return true;
        } catch (Exception ex) {
            excepcion = ex;
            return false;
        } finally {
            // finally runs even after the return in the try, so the statement and connection are
            // closed in both outcomes.
            Conexion.cerrar(sta, conn);
        }
    }

    /**
     * Binds each value as a string to the placeholders in order, so valores must hold exactly one
     * entry per question mark in sql. insertar relies on this to send its values.
     */
    private static boolean ejecutarUpdateParametros(String sql, List<String> valores) {
        excepcion = null;
        Connection conn = null;
        PreparedStatement ps = null;
        try {
            conn = Conexion.getConexion();
            if (conn == null) {
                excepcion = Conexion.excepcion;
                return false;
            }
            ps = conn.prepareStatement(sql);
            for (int i = 0; i < valores.size(); i++) {
                // JDBC parameter indexes start at 1, hence i + 1.
                ps.setString(i + 1, valores.get(i));
            }
            ps.executeUpdate();

            return true;
        } catch (Exception ex) {
            excepcion = ex;
            return false;
        } finally {
            Conexion.cerrar(ps, conn);
        }
    }

}
