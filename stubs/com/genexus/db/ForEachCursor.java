// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// A query: its rows are read one at a time into the helper's buffers.
package com.genexus.db;

import java.sql.SQLException;

public class ForEachCursor extends Cursor
{
   private final int fetchSize ;

   public ForEachCursor( String name ,
                         String sql ,
                         boolean inTransaction ,
                         int errorMask ,
                         boolean hold ,
                         ILocalDataStoreHelper parent ,
                         int fetchSize ,
                         int blockSize ,
                         boolean firstOnly )
   {
      super(sql);
      this.fetchSize = fetchSize ;
   }

   void run( ILocalDataStoreHelper helper ,
             int cursor ,
             Object[] buf ) throws SQLException
   {
      statement.setFetchSize(fetchSize);
      try
      {
         resultSet = statement.executeQuery();
      }
      catch (SQLException e)
      {
         // HYT00: a lock (FOR UPDATE ... NOWAIT) met a row that another connection holds
         if ( ! "HYT00".equals(e.getSQLState()) )
         {
            throw e;
         }
         close();
         status = 103 ;
         return;
      }
      fetch(helper, cursor, buf);
   }

   void fetch( ILocalDataStoreHelper helper ,
               int cursor ,
               Object[] buf ) throws SQLException
   {
      if ( resultSet.next() )
      {
         helper.getResults(cursor, this, buf);
         status = 0 ;
      }
      else
      {
         status = 101 ;
      }
   }
}
