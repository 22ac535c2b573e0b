// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// An INSERT, UPDATE or DELETE.
package com.genexus.db;

import java.sql.SQLException;

public class UpdateCursor extends Cursor
{
   public UpdateCursor( String name ,
                        String sql ,
                        int errorMask ,
                        String table )
   {
      super(sql);
   }

   void run( ILocalDataStoreHelper helper ,
             int cursor ,
             Object[] buf ) throws SQLException
   {
      try
      {
         statement.executeUpdate();
         status = 0 ;
      }
      catch (SQLException e)
      {
         // 23505: the key is already there
         if ( ! "23505".equals(e.getSQLState()) )
         {
            throw e;
         }
         status = 1 ;
      }
      finally
      {
         close();
      }
   }
}
