// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// Reads the columns of the current row; a SQL NULL reads as "", 0, zero, false or nullDate().
package com.genexus.db;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

public interface IFieldGetter
{
   String getString( int col , int len ) throws SQLException;
   String getVarchar( int col ) throws SQLException;
   long getLong( int col ) throws SQLException;
   int getInt( int col ) throws SQLException;
   short getShort( int col ) throws SQLException;
   byte getByte( int col ) throws SQLException;
   boolean getBoolean( int col ) throws SQLException;
   BigDecimal getBigDecimal( int col , int scale ) throws SQLException;
   Date getGXDateTime( int col ) throws SQLException;
   boolean wasNull( ) throws SQLException;
}
