/*
 * Maps SQL type names to Java type names, and Java type names to short type labels, by comparing
 * the input against fixed strings one after another. Both static methods first clear and then may
 * set the shared static excepcion field. A caller therefore reads that field right after a call,
 * before any later conversion by either method overwrites it. A recognized type returns a
 * non-empty name and leaves excepcion null. Types named as not supported usually return an empty
 * string and store an exception; the cases that differ from this are noted on their lines.
 */
package com.cysatia.tablas;

/**
 * Clase para conversion de tipos java y SQL
 * <br><b>Variables:</b>
 *  <ul><li>excepcion excepcion de la ultima conversion</li></ul>
 * <br><b>Elementos:</b>
 *  <ul>
 *    <li>ConvertirTipoSQLtoJava: Convierte el tipo de dato de SQL a Java</li>
 *    <li>ConvertirTipoJavaToSQL: Convierte el tipo de dato de Java a SQL </li>
 *  </ul>
 */
public class ManejoSQL {
    /** Excepcion del metodo */
    public static Exception excepcion = null;
    
    /**
     * Convierte el tipo de dato de SQL a Java
     * @param tiposql Tipo de dato SQL
     * @return String Tipo Java
     */
    public static String ConvertirTipoSQLtoJava(String tiposql){
        try{
            // Resetting here means a stale error from an earlier call never sticks to a conversion
            // that succeeds.
            excepcion=null;
            // Matching is exact and case-sensitive, and the first equal string wins. For example
            // "INT UNSIGNED ZEROFILL" returns "Integer", but "int" or "INT  UNSIGNED" with two
            // spaces matches nothing and reaches the fallback. UNSIGNED and ZEROFILL variants map
            // to the same Java type as their base type, and no wider type is chosen.
            if( tiposql.equals("ARRAY")) return "Array";
            if( tiposql.equals("BIGINT")) return "Long";
            if( tiposql.equals("BIGINT UNSIGNED")) return "Long";
            if( tiposql.equals("BIGINT ZEROFILL")) return "Long";
            if( tiposql.equals("BIGINT UNSIGNED ZEROFILL")) return "Long";
            if( tiposql.equals("BINARY")) return "byte[]";
            if( tiposql.equals("BIT")) return "Boolean";
            if( tiposql.equals("BLOB")) return "Blob";
            if( tiposql.equals("BOOL")) return "Boolean";
            if( tiposql.equals("BOOLEAN")) return "Boolean";
            if( tiposql.equals("CHAR")) return "String";
            if( tiposql.equals("CLOB")) return "Clob";
            if( tiposql.equals("DATALINK")) return "URL";
            if( tiposql.equals("DATE")) return "Date";
            if( tiposql.equals("DECIMAL")) return "BigDecimal";
            if( tiposql.equals("DECIMAL UNSIGNED")) return "BigDecimal";
            if( tiposql.equals("DECIMAL ZEROFILL")) return "BigDecimal";
            if( tiposql.equals("DECIMAL UNSIGNED ZEROFILL")) return "BigDecimal";
            // Unsupported types return an empty string, not null, and the reason is stored in
            // excepcion. Callers must therefore check excepcion, because an empty result alone
            // does not tell this case apart from JAVA_OBJECT below.
            if( tiposql.equals("DISTINCT")){ excepcion = new Exception("Tipo DISTINCT no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("DOUBLE")) return "Double";
            if( tiposql.equals("DOUBLE UNSIGNED")) return "Double";
            if( tiposql.equals("DOUBLE ZEROFILL")) return "Double";
            if( tiposql.equals("DOUBLE UNSIGNED ZEROFILL")) return "Double";
            if( tiposql.equals("FLOAT")) return "Double";
            if( tiposql.equals("FLOAT UNSIGNED")) return "Double";
            if( tiposql.equals("FLOAT ZEROFILL")) return "Double";
            if( tiposql.equals("FLOAT UNSIGNED ZEROFILL")) return "Double";
            if( tiposql.equals("INTEGER")) return "Integer";
            if( tiposql.equals("INTEGER UNSIGNED")) return "Integer";
            if( tiposql.equals("INTEGER ZEROFILL")) return "Integer";
            if( tiposql.equals("INTEGER UNSIGNED ZEROFILL")) return "Integer";
            if( tiposql.equals("INT")) return "Integer";
            if( tiposql.equals("INT UNSIGNED")) return "Integer";
            if( tiposql.equals("INT ZEROFILL")) return "Integer";
            if( tiposql.equals("INT UNSIGNED ZEROFILL")) return "Integer";
            if( tiposql.equals("INT2")) return "Integer";
            if( tiposql.equals("INT2 UNSIGNED")) return "Integer";
            if( tiposql.equals("INT2 ZEROFILL")) return "Integer";
            if( tiposql.equals("INT2 UNSIGNED ZEROFILL")) return "Integer";
            if( tiposql.equals("INT4")) return "Integer";
            if( tiposql.equals("INT4 UNSIGNED")) return "Integer";
            if( tiposql.equals("INT4 ZEROFILL")) return "Integer";
            if( tiposql.equals("INT4 UNSIGNED ZEROFILL")) return "Integer";
            if( tiposql.equals("INT8")) return "Long";
            if( tiposql.equals("INT8 UNSIGNED")) return "Long";
            if( tiposql.equals("INT8 ZEROFILL")) return "Long";
            if( tiposql.equals("INT8 UNSIGNED ZEROFILL")) return "Long";
            // Unlike the unsupported types around it, this returns an empty string but leaves
            // excepcion null, so it looks like a success that has no Java type.
            if( tiposql.equals("JAVA_OBJECT")) return "";
            if( tiposql.equals("LONGNVARCHAR")) return "String";
            if( tiposql.equals("LONGVARBINARY")) return "byte[]";
            if( tiposql.equals("LONGVARCHAR")) return "String";
            if( tiposql.equals("MEDIUMINT")) return "Integer";
            if( tiposql.equals("MEDIUMINT UNSIGNED")) return "Integer";
            if( tiposql.equals("MEDIUMINT ZEROFILL")) return "Integer";
            if( tiposql.equals("MEDIUMINT UNSIGNED ZEROFILL")) return "Integer";
            if( tiposql.equals("NCHAR")){ excepcion = new Exception("Tipo NCHAR no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("NCLOB")){ excepcion = new Exception("Tipo NCLOB no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("NULL")){ excepcion = new Exception("Tipo NULL no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("NUMERIC")) return "BigDecimal";
            if( tiposql.equals("NUMERIC UNSIGNED")) return "BigDecimal";
            if( tiposql.equals("NUMERIC ZEROFILL")) return "BigDecimal";
            if( tiposql.equals("NUMERIC UNSIGNED ZEROFILL")) return "BigDecimal";
            if( tiposql.equals("NVARCHAR")) return "String";
            if( tiposql.equals("OTHER")){ excepcion = new Exception("Tipo OTHER no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            // REAL is the only SQL name here that gives "Float". FLOAT and DOUBLE, with all their
            // variants, give "Double".
            if( tiposql.equals("REAL")) return "Float";
            if( tiposql.equals("REF")){ excepcion = new Exception("Tipo REF no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("ROWID")){ excepcion = new Exception("Tipo ROWID no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("SMALLINT")) return "Integer";
            if( tiposql.equals("SMALLINT UNSIGNED")) return "Integer";
            if( tiposql.equals("SMALLINT ZEROFILL")) return "Integer";
            if( tiposql.equals("SMALLINT UNSIGNED ZEROFILL")) return "Integer";
            if( tiposql.equals("SERIAL")) return "Integer";
            if( tiposql.equals("SERIAL UNSIGNED")) return "Integer";
            if( tiposql.equals("SERIAL ZEROFILL")) return "Integer";
            if( tiposql.equals("SERIAL UNSIGNED ZEROFILL")) return "Integer";
            if( tiposql.equals("SQLXML")){ excepcion = new Exception("Tipo SQLXML no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("STRUCT")){ excepcion = new Exception("Tipo STRUCT no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tiposql.equals("TEXT")) return "String";
            if( tiposql.equals("TIME")) return "Time";
            if( tiposql.equals("TIMESTAMP")) return "Timestamp";
            if( tiposql.equals("TINYINT")) return "Integer";
            if( tiposql.equals("VARBINARY")) return "byte[]";
            if( tiposql.equals("VARCHAR")) return "String";
            if( tiposql.equals("VARCHAR BINARY")) return "String";
            // Any name not listed above, including the empty string, ends here with an empty
            // result and an exception whose message includes the rejected name.
            excepcion = new Exception("Tipo no valido "+tiposql+"(javscazPersistence:ManejoSQL.java)");
            return "";
        }catch(Exception ex){
            // A null argument makes the first equals call throw NullPointerException, which is
            // caught here. Null is returned only on this path, so null means the input itself
            // could not be compared, while an empty string means a comparison ran but the type was
            // not accepted.
            System.out.println("Error "+ex);
            excepcion = ex;
            return null;
        }
    }
    
    /**
     * Convierte el tipo de dato de Java a SQL
     * @param tipojava Tipo de dato java
     * @return String Tipo SQL
     */
    public static String ConvertirTipoJavaToSQL(String tipojava){
        try{
            // As in the SQL-to-Java direction, the shared field is cleared first. A successful
            // call here wipes out any error left by an earlier ConvertirTipoSQLtoJava call.
            excepcion=null;
            // The keys are the Java names that ConvertirTipoSQLtoJava produces, so the two calls
            // can be chained. For example "INTEGER" becomes "Integer", which then becomes "Int",
            // and "REAL" becomes "Float", which stays "Float". Most keys map to themselves. Only
            // byte[] and Integer change form, into "Bytes" and "Int", and TEXT further down
            // becomes "String".
            if( tipojava.equals("Array")) return "Array";
            if( tipojava.equals("Long")) return "Long";
            // Every byte[] result of the SQL-to-Java direction (BINARY, LONGVARBINARY, VARBINARY)
            // ends up as the single label "Bytes" here.
            if( tipojava.equals("byte[]")) return "Bytes";
            if( tipojava.equals("Boolean")) return "Boolean";
            if( tipojava.equals("Blob")) return "Blob";
            if( tipojava.equals("String")) return "String";
            if( tipojava.equals("Clob")) return "Clob";
            if( tipojava.equals("URL")) return "URL";
            if( tipojava.equals("Date")) return "Date";
            if( tipojava.equals("BigDecimal")) return "BigDecimal";
            // Some checks use SQL spellings such as DISTINCT, NCHAR and ROWID rather than Java
            // names. Each one stores an exception and returns an empty string, the same way the
            // SQL-to-Java direction rejects them.
            if( tipojava.equals("DISTINCT")){ excepcion = new Exception("Tipo DISTINCT no soportado"); return "";}
            if( tipojava.equals("Double")) return "Double";
            if( tipojava.equals("Integer")) return "Int";
            if( tipojava.equals("JAVA_OBJECT")){ excepcion = new Exception("Tipo JAVA_OBJECT no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("NCHAR")){ excepcion = new Exception("Tipo NCHAR no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("NCLOB")){ excepcion = new Exception("Tipo NCLOB no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("NULL")){ excepcion = new Exception("Tipo NULL no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("BigDecimal")) return "BigDecimal";
            if( tipojava.equals("OTHER")){ excepcion = new Exception("Tipo Other no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("Float")) return "Float";
            // This key is spelled "Ref", while the SQL-to-Java method rejects "REF". Because
            // matching is case-sensitive, an input of "REF" does not stop here and instead reaches
            // the fallback.
            if( tipojava.equals("Ref")){ excepcion = new Exception("Tipo Ref no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("ROWID")){ excepcion = new Exception("Tipo ROWID no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("SQLXML")){ excepcion = new Exception("Tipo SQLXML no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("STRUCT")){ excepcion = new Exception("Tipo STRUCT no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            // TEXT is accepted here as an alias and gives the same label as String.
            if( tipojava.equals("TEXT")) return "String";
            if( tipojava.equals("Time")) return "Time";
            if( tipojava.equals("Timestamp")) return "Timestamp";
            // Unlike the other method, an unknown name returns null here, not an empty string. So
            // null comes back both for unknown names and for a null argument, and only the stored
            // exception's type and message tell the two apart.
            excepcion = new Exception("Tipo no valido "+tipojava+"(javscazPersistence:ManejoSQL.java)");
            return null;
        }catch(Exception ex){
            // A null tipojava throws on the first equals call. The exception is printed to
            // standard output, kept in excepcion, and null is returned.
            System.out.println("Error "+ex);
            excepcion=ex;
            return null;
        }
    }
    
}
