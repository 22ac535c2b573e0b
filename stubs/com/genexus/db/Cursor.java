// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// One statement of a data-store helper. While it runs, it is the IFieldSetter that binds its
// parameters and the IFieldGetter that reads its current row.
package com.genexus.db;

import com.genexus.GXutil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;

public abstract class Cursor implements IFieldGetter, IFieldSetter
{
   String sql ;
   // The skip flags of a dynamic statement, handed to setParameters before the values
   byte[] skip ;
   PreparedStatement statement ;
   ResultSet resultSet ;
   int status ;

   Cursor( String sql )
   {
      this.sql = sql ;
   }

   /**
    * Runs the bound statement and sets the status. A refusal that no status tells is thrown.
    */
   abstract void run( ILocalDataStoreHelper helper ,
                      int cursor ,
                      Object[] buf ) throws SQLException;

   void close( ) throws SQLException
   {
      if ( statement != null )
      {
         statement.close();
      }
      statement = null ;
      resultSet = null ;
   }

   // Pads v with blanks, or cuts it, to len characters
   private static String fit( String v ,
                              int len )
   {
      return v.length() >= len ? v.substring(0, len) : v + " ".repeat(len - v.length());
   }

   public String getString( int col ,
                            int len ) throws SQLException
   {
      String v = resultSet.getString(col);
      return v == null ? "" : fit(v, len);
   }

   public String getVarchar( int col ) throws SQLException
   {
      String v = resultSet.getString(col);
      return v == null ? "" : v;
   }

   public long getLong( int col ) throws SQLException
   {
      return resultSet.getLong(col);
   }

   public int getInt( int col ) throws SQLException
   {
      return resultSet.getInt(col);
   }

   public short getShort( int col ) throws SQLException
   {
      return resultSet.getShort(col);
   }

   public byte getByte( int col ) throws SQLException
   {
      return resultSet.getByte(col);
   }

   public boolean getBoolean( int col ) throws SQLException
   {
      return resultSet.getBoolean(col);
   }

   public BigDecimal getBigDecimal( int col ,
                                    int scale ) throws SQLException
   {
      BigDecimal v = resultSet.getBigDecimal(col);
      return v == null ? BigDecimal.ZERO.setScale(scale) : v.setScale(scale, RoundingMode.HALF_UP);
   }

   public Date getGXDateTime( int col ) throws SQLException
   {
      Timestamp v = resultSet.getTimestamp(col);
      return v == null ? GXutil.nullDate() : new Date(v.getTime());
   }

   public boolean wasNull( ) throws SQLException
   {
      return resultSet.wasNull();
   }

   public void setString( int idx ,
                          String value ,
                          int len ) throws SQLException
   {
      statement.setString(idx, value == null ? null : fit(value, len));
   }

   public void setVarchar( int idx ,
                           String value ,
                           int len ) throws SQLException
   {
      statement.setString(idx, value == null || value.length() <= len ? value : value.substring(0, len));
   }

   public void setLong( int idx ,
                        long value ) throws SQLException
   {
      statement.setLong(idx, value);
   }

   public void setInt( int idx ,
                       int value ) throws SQLException
   {
      statement.setInt(idx, value);
   }

   public void setShort( int idx ,
                         short value ) throws SQLException
   {
      statement.setShort(idx, value);
   }

   public void setByte( int idx ,
                        byte value ) throws SQLException
   {
      statement.setByte(idx, value);
   }

   public void setBoolean( int idx ,
                           boolean value ) throws SQLException
   {
      statement.setBoolean(idx, value);
   }

   public void setBigDecimal( int idx ,
                              BigDecimal value ,
                              int scale ) throws SQLException
   {
      statement.setBigDecimal(idx, value.setScale(scale, RoundingMode.HALF_UP));
   }

   public void setDateTime( int idx ,
                            Date value ,
                            boolean option ) throws SQLException
   {
      statement.setTimestamp(idx, new Timestamp(value.getTime()));
   }

   public void setNull( int idx ,
                        int sqlType ) throws SQLException
   {
      statement.setNull(idx, sqlType);
   }
}
