// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// Drives the cursors of a data-store helper over the context's JDBC connection. Cursor n is the
// n-th entry of getCursors(), and buffers[n] holds the one-element arrays that its rows are read
// into.
package com.genexus.db;

import com.genexus.ModelContext;

import java.sql.SQLException;

public final class DataStoreProvider
{
   private final ModelContext context ;
   private final ILocalDataStoreHelper helper ;
   private final Object[] buffers ;
   private final Cursor[] cursors ;

   public DataStoreProvider( ModelContext context ,
                             int remoteHandle ,
                             ILocalDataStoreHelper helper ,
                             Object[] buffers )
   {
      this.context = context ;
      this.helper = helper ;
      this.buffers = buffers ;
      this.cursors = helper.getCursors() ;
   }

   /**
    * Builds the SQL of a cursor whose text is "scmdbuf" from the constraints; its skip flags go
    * before the values of the next execute.
    */
   public void dynParam( int cursor ,
                         Object[] constraints )
   {
      Object[] dyn = helper.getDynamicStatement(cursor, null, constraints);
      cursors[cursor].sql = (String) dyn[0] ;
      cursors[cursor].skip = (byte[]) dyn[1] ;
   }

   /**
    * Runs the cursor with these values. A query reads its first row into buffers[cursor].
    */
   public void execute( int cursor ,
                        Object[] parms )
   {
      Cursor c = cursors[cursor] ;
      Object[] buf = parms ;
      if ( c.skip != null )
      {
         buf = new Object[c.skip.length + parms.length] ;
         for ( int i = 0 ; i < c.skip.length ; i++ )
         {
            buf[i] = c.skip[i] ;
         }
         System.arraycopy(parms, 0, buf, c.skip.length, parms.length);
      }
      try
      {
         c.close();
         c.statement = context.getConnection().prepareStatement(c.sql) ;
         helper.setParameters(cursor, c, buf);
         c.run(helper, cursor, (Object[]) buffers[cursor]);
      }
      catch (SQLException e)
      {
         throw new RuntimeException(e.getMessage(), e);
      }
   }

   public void readNext( int cursor )
   {
      try
      {
         ((ForEachCursor) cursors[cursor]).fetch(helper, cursor, (Object[]) buffers[cursor]);
      }
      catch (SQLException e)
      {
         throw new RuntimeException(e.getMessage(), e);
      }
   }

   /**
    * 0; 101 when there is no (further) row; 1 when an INSERT met a key that is already there;
    * 103 when a NOWAIT lock met a row that another connection holds.
    */
   public int getStatus( int cursor )
   {
      return cursors[cursor].status ;
   }

   public void close( int cursor )
   {
      try
      {
         cursors[cursor].close();
      }
      catch (SQLException e)
      {
         throw new RuntimeException(e.getMessage(), e);
      }
   }
}
