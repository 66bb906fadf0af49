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
     * @param tipojava Tipo de dato SQL
     * @return String Tipo Java
     */
    public static String ConvertirTipoSQLtoJava(String tipojava){
        try{
            excepcion=null;
            if( tipojava.equals("ARRAY")) return "Array";
            if( tipojava.equals("BIGINT")) return "Long";
            if( tipojava.equals("BIGINT UNSIGNED")) return "Long";
            if( tipojava.equals("BIGINT ZEROFILL")) return "Long";
            if( tipojava.equals("BIGINT UNSIGNED ZEROFILL")) return "Long";
            if( tipojava.equals("BINARY")) return "byte[]";
            if( tipojava.equals("BIT")) return "Boolean";
            if( tipojava.equals("BLOB")) return "Blob";
            if( tipojava.equals("BOOL")) return "Boolean";
            if( tipojava.equals("BOOLEAN")) return "Boolean";
            if( tipojava.equals("CHAR")) return "String";
            if( tipojava.equals("CLOB")) return "Clob";
            if( tipojava.equals("DATALINK")) return "URL";
            if( tipojava.equals("DATE")) return "Date";
            if( tipojava.equals("DECIMAL")) return "BigDecimal";
            if( tipojava.equals("DECIMAL UNSIGNED")) return "BigDecimal";
            if( tipojava.equals("DECIMAL ZEROFILL")) return "BigDecimal";
            if( tipojava.equals("DECIMAL UNSIGNED ZEROFILL")) return "BigDecimal";
            if( tipojava.equals("DISTINCT")){ excepcion = new Exception("Tipo DISTINCT no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("DOUBLE")) return "Double";
            if( tipojava.equals("DOUBLE UNSIGNED")) return "Double";
            if( tipojava.equals("DOUBLE ZEROFILL")) return "Double";
            if( tipojava.equals("DOUBLE UNSIGNED ZEROFILL")) return "Double";
            if( tipojava.equals("FLOAT")) return "Double";
            if( tipojava.equals("FLOAT UNSIGNED")) return "Double";
            if( tipojava.equals("FLOAT ZEROFILL")) return "Double";
            if( tipojava.equals("FLOAT UNSIGNED ZEROFILL")) return "Double";
            if( tipojava.equals("INTEGER")) return "Integer";
            if( tipojava.equals("INTEGER UNSIGNED")) return "Integer";
            if( tipojava.equals("INTEGER ZEROFILL")) return "Integer";
            if( tipojava.equals("INTEGER UNSIGNED ZEROFILL")) return "Integer";
            if( tipojava.equals("INT")) return "Integer";
            if( tipojava.equals("INT UNSIGNED")) return "Integer";
            if( tipojava.equals("INT ZEROFILL")) return "Integer";
            if( tipojava.equals("INT UNSIGNED ZEROFILL")) return "Integer";
            if( tipojava.equals("INT2")) return "Integer";
            if( tipojava.equals("INT2 UNSIGNED")) return "Integer";
            if( tipojava.equals("INT2 ZEROFILL")) return "Integer";
            if( tipojava.equals("INT2 UNSIGNED ZEROFILL")) return "Integer";
            if( tipojava.equals("INT4")) return "Integer";
            if( tipojava.equals("INT4 UNSIGNED")) return "Integer";
            if( tipojava.equals("INT4 ZEROFILL")) return "Integer";
            if( tipojava.equals("INT4 UNSIGNED ZEROFILL")) return "Integer";
            if( tipojava.equals("INT8")) return "Long";
            if( tipojava.equals("INT8 UNSIGNED")) return "Long";
            if( tipojava.equals("INT8 ZEROFILL")) return "Long";
            if( tipojava.equals("INT8 UNSIGNED ZEROFILL")) return "Long";
            if( tipojava.equals("JAVA_OBJECT")) return "";
            if( tipojava.equals("LONGNVARCHAR")) return "String";
            if( tipojava.equals("LONGVARBINARY")) return "byte[]";
            if( tipojava.equals("LONGVARCHAR")) return "String";
            if( tipojava.equals("MEDIUMINT")) return "Integer";
            if( tipojava.equals("MEDIUMINT UNSIGNED")) return "Integer";
            if( tipojava.equals("MEDIUMINT ZEROFILL")) return "Integer";
            if( tipojava.equals("MEDIUMINT UNSIGNED ZEROFILL")) return "Integer";
            if( tipojava.equals("NCHAR")){ excepcion = new Exception("Tipo NCHAR no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("NCLOB")){ excepcion = new Exception("Tipo NCLOB no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("NULL")){ excepcion = new Exception("Tipo NULL no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("NUMERIC")) return "BigDecimal";
            if( tipojava.equals("NUMERIC UNSIGNED")) return "BigDecimal";
            if( tipojava.equals("NUMERIC ZEROFILL")) return "BigDecimal";
            if( tipojava.equals("NUMERIC UNSIGNED ZEROFILL")) return "BigDecimal";
            if( tipojava.equals("NVARCHAR")) return "String";
            if( tipojava.equals("OTHER")){ excepcion = new Exception("Tipo OTHER no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("REAL")) return "Float";
            if( tipojava.equals("REF")){ excepcion = new Exception("Tipo REF no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("ROWID")){ excepcion = new Exception("Tipo ROWID no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("SMALLINT")) return "Integer";
            if( tipojava.equals("SMALLINT UNSIGNED")) return "Integer";
            if( tipojava.equals("SMALLINT ZEROFILL")) return "Integer";
            if( tipojava.equals("SMALLINT UNSIGNED ZEROFILL")) return "Integer";
            if( tipojava.equals("SERIAL")) return "Integer";
            if( tipojava.equals("SERIAL UNSIGNED")) return "Integer";
            if( tipojava.equals("SERIAL ZEROFILL")) return "Integer";
            if( tipojava.equals("SERIAL UNSIGNED ZEROFILL")) return "Integer";
            if( tipojava.equals("SQLXML")){ excepcion = new Exception("Tipo SQLXML no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("STRUCT")){ excepcion = new Exception("Tipo STRUCT no soportado. (javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("TEXT")) return "String";
            if( tipojava.equals("TIME")) return "Time";
            if( tipojava.equals("TIMESTAMP")) return "Timestamp";
            if( tipojava.equals("TINYINT")) return "Integer";
            if( tipojava.equals("VARBINARY")) return "byte[]";
            if( tipojava.equals("VARCHAR")) return "String";
            if( tipojava.equals("VARCHAR BINARY")) return "String";
            excepcion = new Exception("Tipo no valido "+tipojava+"(javscazPersistence:ManejoSQL.java)");
            return "";
        }catch(Exception ex){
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
            excepcion=null;
            if( tipojava.equals("Array")) return "Array";
            if( tipojava.equals("Long")) return "Long";
            if( tipojava.equals("byte[]")) return "Bytes";
            if( tipojava.equals("Boolean")) return "Boolean";
            if( tipojava.equals("Blob")) return "Blob";
            if( tipojava.equals("String")) return "String";
            if( tipojava.equals("Clob")) return "Clob";
            if( tipojava.equals("URL")) return "URL";
            if( tipojava.equals("Date")) return "Date";
            if( tipojava.equals("BigDecimal")) return "BigDecimal";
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
            if( tipojava.equals("Ref")){ excepcion = new Exception("Tipo Ref no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("ROWID")){ excepcion = new Exception("Tipo ROWID no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("SQLXML")){ excepcion = new Exception("Tipo SQLXML no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("STRUCT")){ excepcion = new Exception("Tipo STRUCT no soportado.(javscazPersistence:ManejoSQL.java)"); return "";}
            if( tipojava.equals("TEXT")) return "String";
            if( tipojava.equals("Time")) return "Time";
            if( tipojava.equals("Timestamp")) return "Timestamp";
            excepcion = new Exception("Tipo no valido "+tipojava+"(javscazPersistence:ManejoSQL.java)");
            return null;
        }catch(Exception ex){
            System.out.println("Error "+ex);
            excepcion=ex;
            return null;
        }
    }
    
}
