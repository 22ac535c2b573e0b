/*
 * Drives the numbered cursors of three business-component helpers directly through
 * DataStoreProvider and checks statuses and read-back rows. Every test writes with one context
 * and, after committing, uses a second context to try a locking read on a row the first still
 * holds. The statuses relied on are 0 for a new insert, 1 for an insert whose key exists, 101 for
 * no row and 103 for a lock refused.
 */
package unnamed;

import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.db.DataStoreProvider;

import java.math.BigDecimal;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static unnamed.testdb.firsts;
import static unnamed.testdb.list;
import static unnamed.testdb.rows;
import static unnamed.testdb.slots;

/**
 * tt_cfg_bc, tt_cod and tv_ive_agr_bc: insert, read back, update, an insert of a key that is
 * already there, a NOWAIT lock against another connection, delete.
 */
public class business_componentsTest
{
   private ModelContext context ;
   private ModelContext other ;

   @Before
   public void open( ) throws Exception
   {
      // TD_FIL and TD_SER are emptied as well, since the TT_COD test inserts F1 and S1 there and
      // its lookups expect exactly those rows.
      testdb.sql("DELETE FROM TT_CFG", "DELETE FROM TT_COD", "DELETE FROM TV_IVE_AGR", "DELETE FROM TD_FIL", "DELETE FROM TD_SER");
      context = new ModelContext(business_componentsTest.class) ;
      other = new ModelContext(business_componentsTest.class) ;
   }

   @After
   public void close( )
   {
      // @After runs even when a test fails, so both contexts are released each time.
      Application.cleanup(context, null, -1);
      Application.cleanup(other, null, -1);
   }

   @Test
   public void tt_cfg_bcSavesTT_CFGByCODTAB( )
   {
      Object[] row = slots(int.class, byte.class) ;
      // One shared row buffer serves cursors 0, 1, 2 and 7, which read the same two columns;
      // cursor 3 reads the key alone; 4 to 6 write and so get null.
      Object[] buffers = {row, row, row, slots(int.class), null, null, null, row} ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new tt_cfg_bc__default(), buffers);
      pr.execute(4, new Object[] {1, 10});
      assertEquals(0, pr.getStatus(4));
      // Same CODTAB again: status 1 and no change, which is what save in tt_cfg_example relies on
      // before it updates.
      pr.execute(4, new Object[] {1, 11});
      assertEquals(1, pr.getStatus(4));
      // Update binds the value first and the key last, turning REGRA_CODFIS 10 into 20.
      pr.execute(5, new Object[] {20, 1});
      context.commit();
      for ( int cursor : new int[] {0, 1, 2, 3, 7} )
      {
         pr.execute(cursor, new Object[] {1});
         // Cursor 3 returns only CODTAB, so its expected list is cut to the first element with
         // subList(0, 1).
         assertEquals(list(1, (byte) 20).subList(0, cursor == 3 ? 1 : 2), rows(pr, cursor, (Object[]) buffers[cursor]).get(0));
      }
      DataStoreProvider locker = new DataStoreProvider(other, -1, new tt_cfg_bc__default(), buffers);
      // The loop's reads on context have not been committed, so a lock they took is still held and
      // cursor 0 on the other context is refused at once with 103 instead of waiting.
      locker.execute(0, new Object[] {1});
      assertEquals(103, locker.getStatus(0));
      // Releases that lock before the delete through cursor 6.
      context.commit();
      pr.execute(6, new Object[] {1});
      pr.execute(1, new Object[] {1});
      assertEquals(101, pr.getStatus(1));
   }

   @Test
   public void tt_codLooksUpStepsThroughAndSavesTT_COD( ) throws Exception
   {
      testdb.sql("INSERT INTO TD_FIL (CODFIL) VALUES ('F1')", "INSERT INTO TD_SER (CODSER) VALUES ('S1')");
      // Seven columns read by cursors 0, 1 and 5; code buffers serve the single-column lookups and
      // key buffers the two-column key lists; 12 to 14 write and get null.
      Object[] row = slots(String.class, long.class, String.class, boolean.class, String.class, String.class, boolean.class) ;
      Object[] code = slots(String.class) ;
      Object[] key = slots(String.class, String.class) ;
      Object[] buffers = {row, row, code, code, code, row, code, code, code, key, key, key, null, null, null, key, code, code, code, code} ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new tt_cod__default(), buffers);
      // Written values put each boolean before the value it goes with, while read rows put it
      // after; T2's true flags come back as "" followed by true.
      pr.execute(12, new Object[] {"T1", 5, false, "1", "F1", false, "S1"});
      pr.execute(12, new Object[] {"T2", 6, true, "", "F1", true, ""});
      // A repeated T1/F1 insert gives status 1 and leaves the row alone; the reads below still
      // show 5, not 7.
      pr.execute(12, new Object[] {"T1", 7, true, "", "F1", true, ""});
      assertEquals(1, pr.getStatus(12));
      context.commit();
      for ( int cursor : new int[] {1, 5, 0} )
      {
         pr.execute(cursor, new Object[] {"T1", "F1"});
         // The padded "1         " shows that column is 10 wide, like the key columns 3 wide.
         assertEquals(list(list("T1 ", 5L, "1         ", false, "F1 ", "S1", false)), rows(pr, cursor, row));
      }
      DataStoreProvider locker = new DataStoreProvider(other, -1, new tt_cod__default(), buffers);
      locker.execute(0, new Object[] {"T1", "F1"});
      assertEquals(103, locker.getStatus(0));
      context.commit();
      pr.execute(1, new Object[] {"T2", "F1"});
      assertEquals(list(list("T2 ", 6L, "", true, "F1 ", "", true)), rows(pr, 1, row));
      // Cursors 2, 7 and 17 look a code up in TD_FIL and return it padded to 3.
      for ( int cursor : new int[] {2, 7, 17} )
      {
         pr.execute(cursor, new Object[] {"F1"});
         assertEquals(list("F1 "), firsts(pr, cursor, code));
      }
      for ( int cursor : new int[] {3, 8, 18} )
      {
         // These cursors take a flag before the code: false with S1 finds S1, true with "" finds
         // nothing.
         pr.execute(cursor, new Object[] {false, "S1"});
         assertEquals(list("S1"), firsts(pr, cursor, code));
         pr.execute(cursor, new Object[] {true, ""});
         assertEquals(101, pr.getStatus(cursor));
      }
      // Cursors 4 and 16 take no parameters and list TD_FIL, which holds only F1 here.
      for ( int cursor : new int[] {4, 16} )
      {
         pr.execute(cursor, new Object[] {});
         assertEquals(list("F1 "), firsts(pr, cursor, code));
      }
      pr.execute(9, new Object[] {"T1", "F1"});
      assertEquals(list(list("T1 ", "F1 ")), rows(pr, 9, key));
      pr.execute(15, new Object[] {});
      assertEquals(list(list("T1 ", "F1 "), list("T2 ", "F1 ")), rows(pr, 15, key));
      // Cursor 10 given T1 yields T2 and cursor 11 given T2 yields T1; each takes the code twice
      // before the filial.
      pr.execute(10, new Object[] {"T1", "T1", "F1"});
      assertEquals(list(list("T2 ", "F1 ")), rows(pr, 10, key));
      pr.execute(11, new Object[] {"T2", "T2", "F1"});
      assertEquals(list(list("T1 ", "F1 ")), rows(pr, 11, key));
      for ( int cursor : new int[] {6, 19} )
      {
         // The last two values are a key: with T1/F1 itself nothing is found, with T9/F1 row T1
         // is, so a match counts only when its key differs from the given one.
         pr.execute(cursor, new Object[] {"T1", "F1", false, "S1", "T1", "F1"});
         assertEquals(101, pr.getStatus(cursor));
         pr.execute(cursor, new Object[] {"T1", "F1", false, "S1", "T9", "F1"});
         assertEquals(list("T1 "), firsts(pr, cursor, code));
      }
      // Update binds data first and the key last, using the same flag-before-value order as
      // inserts.
      pr.execute(13, new Object[] {8, false, "2", false, "S1", "T2", "F1"});
      pr.execute(1, new Object[] {"T2", "F1"});
      assertEquals(list(list("T2 ", 8L, "2         ", false, "F1 ", "S1", false)), rows(pr, 1, row));
      pr.execute(14, new Object[] {"T2", "F1"});
      pr.execute(1, new Object[] {"T2", "F1"});
      assertEquals(101, pr.getStatus(1));
   }

   @Test
   public void tv_ive_agr_bcSavesTV_IVE_AGRWithItsNullColumns( )
   {
      Object[] row = slots(String.class, String.class, int.class, String.class, String.class, int.class, int.class, BigDecimal.class, BigDecimal.class, int.class, boolean.class, BigDecimal.class, boolean.class, String.class, String.class) ;
      Object[] buffers = {row, row, row, slots(String.class, String.class, int.class), null, null, null, row} ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new tv_ive_agr_bc__default(), buffers);
      Object[] key = {"A", "1", 1} ;
      // Fifteen values in write order; the read below shows the scales the columns impose, 1.5
      // becoming 1.5000 and 2.5 becoming 2.50, and the text columns padded to 3, 10, 3 and 5.
      pr.execute(4, new Object[] {"A", "1", 1, "F", "M1", 2, 3, new BigDecimal("1.5"), new BigDecimal("2.5"), true, 0, true, BigDecimal.ZERO, "S", "K"});
      assertEquals(0, pr.getStatus(4));
      pr.execute(1, key);
      assertEquals(list(list("A  ", "1         ", 1, "F  ", "M1   ", 2, 3, new BigDecimal("1.5000"), new BigDecimal("2.50"), 0, true, new BigDecimal("0.0000"), true, "S", "K")), rows(pr, 1, row));
      // Status 1 again, and the values 1 and 1 are not stored: after the update every read shows
      // 3.0000 and 4.00.
      pr.execute(4, new Object[] {"A", "1", 1, "F", "M1", 2, 3, BigDecimal.ONE, BigDecimal.ONE, true, 0, true, BigDecimal.ZERO, "S", "K"});
      assertEquals(1, pr.getStatus(4));
      pr.execute(5, new Object[] {"G", "M2", 4, 5, new BigDecimal("3"), new BigDecimal("4"), false, 7, false, new BigDecimal("8"), "N", "L", "A", "1", 1});
      context.commit();
      for ( int cursor : new int[] {0, 1, 2, 7} )
      {
         pr.execute(cursor, key);
         assertEquals(list(list("A  ", "1         ", 1, "G  ", "M2   ", 4, 5, new BigDecimal("3.0000"), new BigDecimal("4.00"), 7, false, new BigDecimal("8.0000"), false, "N", "L")), rows(pr, cursor, row));
      }
      pr.execute(3, key);
      assertEquals(list("A  ", "1         ", 1), rows(pr, 3, (Object[]) buffers[3]).get(0));
      // This locking read is not committed, so the other context gets 103 and the delete through
      // cursor 6 runs while context still holds the row.
      pr.execute(0, key);
      DataStoreProvider locker = new DataStoreProvider(other, -1, new tv_ive_agr_bc__default(), buffers);
      locker.execute(0, key);
      assertEquals(103, locker.getStatus(0));
      pr.execute(6, key);
      pr.execute(1, key);
      assertEquals(101, pr.getStatus(1));
   }
}
