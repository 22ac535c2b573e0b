/*
 * Saves TT_VRT rows through gravavrt_ven and checks the whole table afterwards through a plain
 * JDBC query on a separate context. vrt always builds key A/1, so a second save hits an existing
 * row; saved renders every row as pipe-separated columns so one assertion compares the entire
 * table. Expected strings show CODFIL padded to 3, SEQUEN to 10 and the unset DATRET stored as
 * 0001-01-01 00:00:00.
 */
package unnamed;

import com.genexus.Application;
import com.genexus.ModelContext;

import java.sql.ResultSet;
import java.sql.Statement;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class gravavrt_venTest
{
   @Before
   public void empty( ) throws Exception
   {
      testdb.sql("DELETE FROM TT_VRT");
   }

   /**
    * DATRET and FLGCAN keep the constructor's values; FLGCAN is also left out of saved.
    */
   private static SdtTT_VRT vrt( int numimp )
   {
      SdtTT_VRT vrt = new SdtTT_VRT(-1) ;
      vrt.setgxTv_SdtTT_VRT_Codfil("A");
      vrt.setgxTv_SdtTT_VRT_Sequen("1");
      vrt.setgxTv_SdtTT_VRT_Numimp(numimp);
      vrt.setgxTv_SdtTT_VRT_Flgimp("S");
      vrt.setgxTv_SdtTT_VRT_Protoc(99L);
      return vrt ;
   }

   private static String saved( ) throws Exception
   {
      ModelContext other = new ModelContext(gravavrt_venTest.class);
      try (ResultSet r = other.getConnection().createStatement().executeQuery("SELECT CODFIL, SEQUEN, NUMIMP, DATRET, FLGIMP, PROTOC FROM TT_VRT"))
      {
         String rows = "" ;
         while ( r.next() )
         {
            rows += r.getString(1) + "|" + r.getString(2) + "|" + r.getInt(3) + "|" + r.getString(4) + "|" + r.getString(5) + "|" + r.getLong(6) + ";" ;
         }
         return rows ;
      }
      finally
      {
         // The reading context is released even when the query throws.
         Application.cleanup(other, null, -1);
      }
   }

   @Test
   public void savesANewRowThenUpdatesTheSameKey( ) throws Exception
   {
      // An empty returned message is what a successful save gives back.
      assertEquals("", new gravavrt_ven(-1).executeUdp(vrt(5)));
      assertEquals("A  |1         |5|0001-01-01 00:00:00|S|99;", saved());
      assertEquals("", new gravavrt_ven(-1).executeUdp(vrt(6)));
      assertEquals("A  |1         |6|0001-01-01 00:00:00|S|99;", saved());
   }

   @Test
   public void aRefusedSaveGivesTheMessageAndSavesNothing( ) throws Exception
   {
      new gravavrt_ven(-1).executeUdp(vrt(5));
      ModelContext other = new ModelContext(gravavrt_venTest.class);
      Statement lock = other.getConnection().createStatement();
      // FOR UPDATE holds a lock on the row through the other context until its cleanup, so the
      // second save is refused; next() being true confirms the row was there to lock.
      assertTrue(lock.executeQuery("SELECT NUMIMP FROM TT_VRT FOR UPDATE").next());
      String message = new gravavrt_ven(-1).executeUdp(vrt(6));
      Application.cleanup(other, null, -1);
      // The message is also passed as the failure text, so a wrong message shows up in the test
      // report.
      assertTrue(message, message.contains("lock"));
      // NUMIMP is still 5, so the refused update left nothing behind.
      assertEquals("A  |1         |5|0001-01-01 00:00:00|S|99;", saved());
   }
}
