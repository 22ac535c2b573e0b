package unnamed;

import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.db.DataStoreProvider;

import java.lang.reflect.Array;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the tests share: the settings, rows put in through a connection of their own, and the
 * buffers and rows of a cursor.
 */
final  class testdb
{
   /**
    * Rows go in and are committed on a connection of their own, apart from the context under test.
    */
   static void sql( String... statements ) throws SQLException
   {
      // getConnection reads the settings that are loaded here.
      Application.init(GXcfg.class);
      ModelContext other = new ModelContext(testdb.class);
      try (Statement s = other.getConnection().createStatement())
      {
         for ( String statement : statements )
         {
            s.execute(statement);
         }
      }
      // Autocommit is off, so without this the close in cleanup would lose the rows.
      other.commit();
      Application.cleanup(other, null, -1);
   }

   // One one-element array a column, as getResults fills them
   static Object[] slots( Class<?>... types )
   {
      Object[] buf = new Object[types.length] ;
      for ( int i = 0 ; i < types.length ; i++ )
      {
         buf[i] = Array.newInstance(types[i], 1) ;
      }
      return buf ;
   }

   // Every row that the cursor gives from here on, a list of its slots
   static List<List<Object>> rows( DataStoreProvider pr ,
                                   int cursor ,
                                   Object[] buf )
   {
      List<List<Object>> rows = new ArrayList<>();
      // Expects an executed cursor with its first row in buf; stops at any nonzero status, then
      // closes it.
      while ( pr.getStatus(cursor) == 0 )
      {
         List<Object> row = new ArrayList<>();
         for ( Object slot : buf )
         {
            // Read before readNext overwrites the slots.
            row.add(Array.get(slot, 0));
         }
         rows.add(row);
         pr.readNext(cursor);
      }
      pr.close(cursor);
      return rows ;
   }

   // The first slot of each row
   static List<Object> firsts( DataStoreProvider pr ,
                               int cursor ,
                               Object[] buf )
   {
      List<Object> firsts = new ArrayList<>();
      for ( List<Object> row : rows(pr, cursor, buf) )
      {
         firsts.add(row.get(0));
      }
      return firsts ;
   }

   static List<Object> list( Object... values )
   {
      return Arrays.asList(values);
   }
}
