// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// Binds the parameters of a statement by position.
package com.genexus.db;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.util.Date;

public interface IFieldSetter
{
   void setString( int idx , String value , int len ) throws SQLException;
   void setVarchar( int idx , String value , int len ) throws SQLException;
   void setLong( int idx , long value ) throws SQLException;
   void setInt( int idx , int value ) throws SQLException;
   void setShort( int idx , short value ) throws SQLException;
   void setByte( int idx , byte value ) throws SQLException;
   void setBoolean( int idx , boolean value ) throws SQLException;
   void setBigDecimal( int idx , BigDecimal value , int scale ) throws SQLException;
   void setDateTime( int idx , Date value , boolean option ) throws SQLException;
   void setNull( int idx , int sqlType ) throws SQLException;
}
