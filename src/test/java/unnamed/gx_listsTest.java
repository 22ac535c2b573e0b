/*
 * Checks the selection-list cursor helpers against three loaded rows each. The usual shape is to
 * set all-empty constraints with dynParam, read a two-row page through the list cursor using the
 * window values that firstTwo appends, count everything through the count cursor, then set one
 * constraint in a clone together with its filter and check the smaller count. Lookup cursors that
 * only list codes are run with no parameters. The last two tests pin the window rule and the
 * binding of many constraints at once.
 */
package unnamed;

import com.genexus.Application;
import com.genexus.GXutil;
import com.genexus.ModelContext;
import com.genexus.db.DataStoreProvider;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static unnamed.testdb.firsts;
import static unnamed.testdb.list;
import static unnamed.testdb.rows;
import static unnamed.testdb.slots;

/**
 * The selection lists: rows put in, one page read and the count, with empty filters (their clauses
 * drop out) and with a filter set after the dropped ones.
 */
public class gx_listsTest
{
   private ModelContext context ;

   @Before
   public void open( )
   {
      // Must run before any ModelContext is created, since the contexts connect through the
      // configuration it loads.
      Application.init(GXcfg.class);
      context = new ModelContext(gx_listsTest.class) ;
   }

   @After
   public void close( )
   {
      Application.cleanup(context, null, -1);
   }

   // The filter values, then the window of rows 1 to 2 (2 < 0, so the "? < ?" branch is off)
   static Object[] firstTwo( Object... filters )
   {
      // For example firstTwo("%%%", 0) gives ["%%%", 0, 1, 2, 2, 0, 1]: the filters keep their
      // positions and the five window values follow.
      Object[] parms = Arrays.copyOf(filters, filters.length + 5) ;
      System.arraycopy(new Object[] {1, 2, 2, 0, 1}, 0, parms, filters.length, 5);
      return parms ;
   }

   private static int count( DataStoreProvider pr ,
                             int cursor ,
                             Object[] cnt ,
                             Object[] constraints ,
                             Object... filters )
   {
      // null skips dynParam, for gx0010 whose count cursor is used without constraints.
      if ( constraints != null )
      {
         pr.dynParam(cursor, constraints);
      }
      pr.execute(cursor, filters);
      pr.close(cursor);
      // The count is read after close; cnt[0] is the int[] the cursor wrote into, and its value
      // stays there.
      return ((int[]) cnt[0])[0] ;
   }

   static Date at( String timestamp )
   {
      // Timestamp.valueOf needs yyyy-[m]m-[d]d hh:mm:ss form and throws IllegalArgumentException
      // otherwise; the result is rewrapped as a plain Date with the same milliseconds.
      return new Date(java.sql.Timestamp.valueOf(timestamp).getTime());
   }

   @Test
   public void gx0010ListsTT_VRT( ) throws Exception
   {
      testdb.sql("DELETE FROM TT_VRT",
         "INSERT INTO TT_VRT VALUES ('A', '1', 5, TIMESTAMP '2026-01-01 00:00:00', 'S', 100, 'N')",
         "INSERT INTO TT_VRT VALUES ('A', '2', 6, TIMESTAMP '2026-02-01 00:00:00', 'N', 200, 'N')",
         "INSERT INTO TT_VRT VALUES ('B', '1', 7, TIMESTAMP '2026-03-01 00:00:00', 'S', 300, 'S')");
      Object[] page = slots(long.class, boolean.class, String.class, boolean.class, String.class, boolean.class, Date.class, int.class, boolean.class, String.class, String.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0010__default(), new Object[] {page, cnt});
      // The % strings are as long as CODFIL (3) and SEQUEN (10).
      pr.execute(0, firstTwo("%%%", "%%%%%%%%%%", 0, GXutil.nullDate(), "%", 0, "%"));
      // A/1 and A/2 come first; B/1 falls outside the two-row window.
      assertEquals(list(list(100L, false, "N", false, "S", false, at("2026-01-01 00:00:00"), 5, false, "1         ", "A  "),
                        list(200L, false, "N", false, "N", false, at("2026-02-01 00:00:00"), 6, false, "2         ", "A  ")), rows(pr, 0, page));
      assertEquals(3, count(pr, 1, cnt, null, "%%%", "%%%%%%%%%%", 0, GXutil.nullDate(), "%", 0, "%"));
      // Only B/1 has FLGCAN S, so the count drops from 3 to 1.
      assertEquals(1, count(pr, 1, cnt, null, "%%%", "%%%%%%%%%%", 0, GXutil.nullDate(), "%", 0, "S"));
   }

   @Test
   public void gx0020ListsTT_VEN( ) throws Exception
   {
      testdb.sql("DELETE FROM TT_VEN", "DELETE FROM TD_FIL", "INSERT INTO TD_FIL (CODFIL) VALUES ('F2')", "INSERT INTO TD_FIL (CODFIL) VALUES ('F1')",
         "INSERT INTO TT_VEN VALUES ('A', '1', '000001', TIMESTAMP '2026-01-01 00:00:00', '01', 'A', 'S')",
         "INSERT INTO TT_VEN VALUES ('A', '2', '000002', TIMESTAMP '2026-02-01 00:00:00', NULL, 'A', 'N')",
         "INSERT INTO TT_VEN VALUES ('B', '1', '000003', TIMESTAMP '2026-03-01 00:00:00', '03', 'C', 'S')");
      Object[] fil = slots(String.class) ;
      Object[] page = slots(String.class, boolean.class, String.class, String.class, boolean.class, Date.class, String.class, String.class, String.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0020__default(), new Object[] {fil, fil, page, cnt});
      for ( int cursor = 0 ; cursor <= 1 ; cursor++ )
      {
         pr.execute(cursor, new Object[] {});
         // F2 was inserted before F1, yet both lookups return F1 first.
         assertEquals(list("F1 ", "F2 "), firsts(pr, cursor, fil));
      }
      // Fourteen constraint values, all empty or the null date.
      Object[] none = {"", GXutil.nullDate(), "", "", "", "", GXutil.nullDate(), "", "", "", "", "", "", ""} ;
      pr.dynParam(2, none);
      pr.execute(2, firstTwo("%%%", "%%%%%%%%%%", "", GXutil.nullDate(), "", "", ""));
      // A/2's NULL column reads back as "" followed by true.
      assertEquals(list(list("S", false, "A", "01", false, at("2026-01-01 00:00:00"), "000001", "1         ", "A  "),
                        list("N", false, "A", "", true, at("2026-02-01 00:00:00"), "000002", "2         ", "A  ")), rows(pr, 2, page));
      assertEquals(3, count(pr, 3, cnt, none, "%%%", "%%%%%%%%%%", "", GXutil.nullDate(), "", "", ""));
      Object[] nfe = none.clone() ;
      nfe[4] = "S" ;
      // The constraint and the matching filter must both be S; A/1 and B/1 have it, giving 2.
      assertEquals(2, count(pr, 3, cnt, nfe, "%%%", "%%%%%%%%%%", "", GXutil.nullDate(), "", "", "S"));
   }

   /**
    * Shared by gx0030 and the binding test; the seventh column holds 1, 2 and 3.
    */
   private static final String[] TD_FIL_ROWS = {"DELETE FROM TD_FIL",
      "INSERT INTO TD_FIL VALUES ('F1', TIMESTAMP '2026-01-01 00:00:00', 1.5, 'V1', 'A', 'C00001', 1, 'web1', 'X')",
      "INSERT INTO TD_FIL VALUES ('F2', TIMESTAMP '2026-02-01 00:00:00', 2.5, 'V2', 'B', 'C00002', 2, NULL, 'Y')",
      "INSERT INTO TD_FIL VALUES ('F3', TIMESTAMP '2026-03-01 00:00:00', 3.5, 'V3', 'A', 'C00003', 3, 'web3', 'Z')"} ;

   /**
    * Cloned before any change, so the shared constraints stay all empty.
    */
   private static final Object[] TD_FIL_NONE = {GXutil.nullDate(), BigDecimal.ZERO, "", "", "", 0, GXutil.nullDate(), BigDecimal.ZERO, "", "", "", 0, "", ""} ;

   @Test
   public void gx0030ListsTD_FIL( ) throws Exception
   {
      testdb.sql(TD_FIL_ROWS);
      Object[] fil = slots(String.class) ;
      Object[] page = slots(int.class, boolean.class, String.class, String.class, boolean.class, String.class, boolean.class, String.class, boolean.class, String.class, boolean.class, BigDecimal.class, boolean.class, Date.class, boolean.class, String.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0030__default(), new Object[] {fil, fil, fil, fil, fil, page, cnt, fil});
      for ( int cursor : new int[] {0, 1, 2, 3, 4, 7} )
      {
         pr.execute(cursor, new Object[] {});
         assertEquals(list("F1 ", "F2 ", "F3 "), firsts(pr, cursor, fil));
      }
      pr.dynParam(5, TD_FIL_NONE);
      pr.execute(5, firstTwo("%%%", GXutil.nullDate(), BigDecimal.ZERO, "", "", "", 0));
      // F2's NULL column reads as "", and 1.5 comes back with scale 2 as 1.50.
      assertEquals(list(list(1, false, "web1", "X", false, "C00001", false, "A", false, "V1", false, new BigDecimal("1.50"), false, at("2026-01-01 00:00:00"), false, "F1 "),
                        list(2, false, "", "Y", false, "C00002", false, "B", false, "V2", false, new BigDecimal("2.50"), false, at("2026-02-01 00:00:00"), false, "F2 ")), rows(pr, 5, page));
      assertEquals(3, count(pr, 6, cnt, TD_FIL_NONE, "%%%", GXutil.nullDate(), BigDecimal.ZERO, "", "", "", 0));
      Object[] tipent = TD_FIL_NONE.clone() ;
      tipent[5] = 2 ;
      // With 2 set, the expected 2 comes from the seventh-column values 1, 2 and 3.
      assertEquals(2, count(pr, 6, cnt, tipent, "%%%", GXutil.nullDate(), BigDecimal.ZERO, "", "", "", 2));
   }

   @Test
   public void gx0040ListsTD_SER( ) throws Exception
   {
      testdb.sql("DELETE FROM TD_SER", "INSERT INTO TD_SER VALUES ('01', 1, 1, 'A', 'B', 'C', 'S')", "INSERT INTO TD_SER VALUES ('02', NULL, 2, 'A', 'B', 'C', 'N')", "INSERT INTO TD_SER VALUES ('03', 3, 3, 'A', 'B', 'C', 'S')");
      Object[] page = slots(String.class, String.class, String.class, String.class, byte.class, short.class, boolean.class, String.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0040__default(), new Object[] {page, cnt});
      Object[] none = {0, 0, "", "", "", "", 0, 0, "", "", "", "", "", ""} ;
      pr.dynParam(0, none);
      // "%%" matches the two-character CODSER codes such as 01.
      pr.execute(0, firstTwo("%%", 0, 0, "", "", "", ""));
      // Row 02's NULL column reads as (short) 0 followed by true.
      assertEquals(list(list("S", "B", "C", "A", (byte) 1, (short) 1, false, "01"), list("N", "B", "C", "A", (byte) 2, (short) 0, true, "02")), rows(pr, 0, page));
      assertEquals(3, count(pr, 1, cnt, none, "%%", 0, 0, "", "", "", ""));
      Object[] titavu = none.clone() ;
      titavu[5] = "S" ;
      // S, N, S in the last column gives 2.
      assertEquals(2, count(pr, 1, cnt, titavu, "%%", 0, 0, "", "", "", "S"));
   }

   @Test
   public void gx0170ListsTT_IVE( ) throws Exception
   {
      testdb.sql("DELETE FROM TT_IVE", "DELETE FROM TD_FIL", "INSERT INTO TD_FIL (CODFIL) VALUES ('F1')",
         "INSERT INTO TT_IVE VALUES ('A', '1', 1, 1, 'K', 2, 'D', 3)", "INSERT INTO TT_IVE VALUES ('A', '1', 2, NULL, 'N', 1, NULL, 1)", "INSERT INTO TT_IVE VALUES ('B', '1', 1, 5, 'K', 1, 'D', 1)");
      Object[] fil = slots(String.class) ;
      Object[] page = slots(BigDecimal.class, boolean.class, String.class, BigDecimal.class, String.class, boolean.class, BigDecimal.class, boolean.class, int.class, String.class, String.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0170__default(), new Object[] {fil, fil, page, cnt});
      for ( int cursor = 0 ; cursor <= 1 ; cursor++ )
      {
         pr.execute(cursor, new Object[] {});
         assertEquals(list("F1 "), firsts(pr, cursor, fil));
      }
      BigDecimal zero = BigDecimal.ZERO ;
      Object[] none = {zero, "", zero, "", zero, "", zero, "", "", "", "", "", 0, 0} ;
      pr.dynParam(2, none);
      pr.execute(2, firstTwo("%%%", "%%%%%%%%%%", 0, zero, "", zero, ""));
      // The second row's NULL columns read as 0.00 and "", each followed by true.
      assertEquals(list(list(new BigDecimal("1.00"), false, "K", new BigDecimal("2.0000"), "D", false, new BigDecimal("3.00"), false, 1, "1         ", "A  "),
                        list(new BigDecimal("0.00"), true, "N", new BigDecimal("1.0000"), "", true, new BigDecimal("1.00"), false, 2, "1         ", "A  ")), rows(pr, 2, page));
      assertEquals(3, count(pr, 3, cnt, none, "%%%", "%%%%%%%%%%", 0, zero, "", zero, ""));
      Object[] impkit = none.clone() ;
      impkit[3] = "K" ;
      // K, N, K in that column gives 2.
      assertEquals(2, count(pr, 3, cnt, impkit, "%%%", "%%%%%%%%%%", 0, zero, "", zero, "K"));
   }

   @Test
   public void gx0180ListsGX_CFG( ) throws Exception
   {
      testdb.sql("DELETE FROM GX_CFG", "INSERT INTO GX_CFG VALUES (1, TIMESTAMP '2026-01-01 00:00:00', TRUE)", "INSERT INTO GX_CFG VALUES (2, NULL, FALSE)", "INSERT INTO GX_CFG VALUES (3, TIMESTAMP '2026-03-01 00:00:00', TRUE)");
      Object[] page = slots(boolean.class, Date.class, boolean.class, long.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0180__default(), new Object[] {page, cnt});
      Object[] none = {GXutil.nullDate(), false, GXutil.nullDate(), false, 0} ;
      pr.dynParam(0, none);
      pr.execute(0, firstTwo(0, GXutil.nullDate(), false));
      // The NULL date of row 2 reads back as GXutil.nullDate(), followed by true.
      assertEquals(list(list(true, at("2026-01-01 00:00:00"), false, 1L), list(false, GXutil.nullDate(), true, 2L)), rows(pr, 0, page));
      assertEquals(3, count(pr, 1, cnt, none, 0, GXutil.nullDate(), false));
      // Setting the second constraint to true with the filter true counts the two TRUE rows out of
      // TRUE, FALSE, TRUE.
      assertEquals(2, count(pr, 1, cnt, new Object[] {GXutil.nullDate(), true, GXutil.nullDate(), false, 0}, 0, GXutil.nullDate(), true));
   }

   @Test
   public void gx0190ListsGX_LOG( ) throws Exception
   {
      testdb.sql("DELETE FROM GX_LOG", "INSERT INTO GX_LOG VALUES (1, TIMESTAMP '2026-01-01 00:00:00', TRUE)", "INSERT INTO GX_LOG VALUES (2, TIMESTAMP '2026-02-01 00:00:00', FALSE)", "INSERT INTO GX_LOG VALUES (3, TIMESTAMP '2026-03-01 00:00:00', FALSE)");
      Object[] page = slots(boolean.class, Date.class, long.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0190__default(), new Object[] {page, cnt});
      Object[] none = {GXutil.nullDate(), false, GXutil.nullDate(), false, 0} ;
      pr.dynParam(0, none);
      pr.execute(0, firstTwo(0, GXutil.nullDate(), false));
      assertEquals(list(list(true, at("2026-01-01 00:00:00"), 1L), list(false, at("2026-02-01 00:00:00"), 2L)), rows(pr, 0, page));
      assertEquals(3, count(pr, 1, cnt, none, 0, GXutil.nullDate(), false));
      // With 2026-02-01 set, the expected 2 comes from the January, February and March rows.
      assertEquals(2, count(pr, 1, cnt, new Object[] {at("2026-02-01 00:00:00"), false, GXutil.nullDate(), false, 0}, 0, at("2026-02-01 00:00:00"), false));
   }

   @Test
   public void gx01f0ListsTT_INF( ) throws Exception
   {
      testdb.sql("DELETE FROM TT_INF", "INSERT INTO TT_INF VALUES (1, 10, 'P1', 1, 1, 1, 1, 'N1')", "INSERT INTO TT_INF VALUES (2, 10, 'P2', 2, 2, 2, 2, 'N2')", "INSERT INTO TT_INF VALUES (3, 10, 'P3', 3, 3, 3, 3, 'N3')");
      Object[] page = slots(BigDecimal.class, BigDecimal.class, String.class, BigDecimal.class, BigDecimal.class, String.class, int.class, int.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx01f0__default(), new Object[] {page, cnt});
      BigDecimal zero = BigDecimal.ZERO ;
      Object[] none = {"", zero, zero, zero, zero, "", zero, zero, zero, zero, 0, 0} ;
      pr.dynParam(0, none);
      pr.execute(0, firstTwo(0, 0, "", zero, zero, zero, zero));
      BigDecimal one = new BigDecimal("1.0000") ;
      BigDecimal two = new BigDecimal("2.0000") ;
      // Decimal columns come back with scale 4, so 1 reads as 1.0000.
      assertEquals(list(list(one, one, "N1", one, one, "P1", 10, 1), list(two, two, "N2", two, two, "P2", 10, 2)), rows(pr, 0, page));
      assertEquals(3, count(pr, 1, cnt, none, 0, 0, "", zero, zero, zero, zero));
      Object[] qtrib = none.clone() ;
      qtrib[4] = two ;
      // Set to 2.0000, the expected 2 comes from the values 1, 2 and 3.
      assertEquals(2, count(pr, 1, cnt, qtrib, 0, 0, "", zero, zero, zero, two));
   }

   /**
    * Shared by gx01g0 and the window test: CODTAB 1 to 3 with REGRA_CODFIS 10, 20, 30.
    */
   private static final String[] TT_CFG_ROWS = {"DELETE FROM TT_CFG", "INSERT INTO TT_CFG VALUES (1, 10)", "INSERT INTO TT_CFG VALUES (2, 20)", "INSERT INTO TT_CFG VALUES (3, 30)"} ;

   @Test
   public void gx01g0ListsTT_CFG( ) throws Exception
   {
      testdb.sql(TT_CFG_ROWS);
      Object[] page = slots(byte.class, int.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx01g0__default(), new Object[] {page, cnt});
      Object[] none = {0, 0, 0} ;
      pr.dynParam(0, none);
      pr.execute(0, firstTwo(0, 0));
      assertEquals(list(list((byte) 10, 1), list((byte) 20, 2)), rows(pr, 0, page));
      assertEquals(3, count(pr, 1, cnt, none, 0, 0));
      // First constraint 20 with filter 20: the expected 2 comes from the values 10, 20 and 30.
      assertEquals(2, count(pr, 1, cnt, new Object[] {20, 0, 0}, 0, 20));
   }

   @Test
   public void gx01h0ListsTD_GRA( ) throws Exception
   {
      testdb.sql("DELETE FROM TD_GRA", "INSERT INTO TD_GRA VALUES (1, 'S', 1, 1, 'ALFA')", "INSERT INTO TD_GRA VALUES (2, 'N', NULL, NULL, NULL)", "INSERT INTO TD_GRA VALUES (3, 'S', 3, 3, 'BETA')");
      Object[] page = slots(String.class, boolean.class, int.class, boolean.class, int.class, boolean.class, String.class, int.class) ;
      Object[] cnt = slots(int.class) ;
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx01h0__default(), new Object[] {page, cnt});
      Object[] none = {"", 0, 0, "", "", 0, 0, "", 0} ;
      pr.dynParam(0, none);
      pr.execute(0, firstTwo(0, "", 0, 0, ""));
      // Row 2's NULLs read as "" and 0, each followed by true.
      assertEquals(list(list("ALFA", false, 1, false, 1, false, "S", 1), list("", true, 0, true, 0, true, "N", 2)), rows(pr, 0, page));
      assertEquals(3, count(pr, 1, cnt, none, 0, "", 0, 0, ""));
      Object[] nomgra = none.clone() ;
      nomgra[3] = "B%" ;
      // "B%" leaves only BETA, so 1.
      assertEquals(1, count(pr, 1, cnt, nomgra, 0, "", 0, 0, "B%"));
   }

   // The rules that the lists rest on

   @Test
   public void theWindowKeepsEveryRowFromItsStartWhenTheThirdBoundIsBelowTheFourth( ) throws Exception
   {
      testdb.sql(TT_CFG_ROWS);
      Object[] page = slots(byte.class, int.class) ;
      // Only the page cursor runs, so the count buffer is null.
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx01g0__default(), new Object[] {page, null});
      pr.dynParam(0, new Object[] {0, 0, 0});
      // Rows 0 to 0 hold nothing; 0 < 1, so every row from the second on
      pr.execute(0, new Object[] {0, 0, 0, 0, 0, 1, 2});
      // Table has three rows, so the open-ended window returns CODTAB 2 and 3 and nothing is cut
      // off at the top.
      assertEquals(list(list((byte) 20, 2), list((byte) 30, 3)), rows(pr, 0, page));
   }

   @Test
   public void everyFilterSetBindsEachValueToItsOwnClause( ) throws Exception
   {
      testdb.sql(TD_FIL_ROWS);
      Object[] cnt = slots(int.class) ;
      // Only count cursor 6 runs; every other buffer is null.
      DataStoreProvider pr = new DataStoreProvider(context, -1, new gx0030__default(), new Object[] {null, null, null, null, null, null, cnt, null});
      // Six of the fourteen constraints are set, and the same six values follow "%%%" as filters;
      // exactly one of the three TD_FIL rows must pass them all to give the count of 1.
      Object[] all = {at("2026-02-01 00:00:00"), new BigDecimal("2.5"), "V%", "A", "C%%%%%", 3, GXutil.nullDate(), BigDecimal.ZERO, "", "", "", 0, "", ""} ;
      assertEquals(1, count(pr, 6, cnt, all, "%%%", at("2026-02-01 00:00:00"), new BigDecimal("2.5"), "V%", "A", "C%%%%%", 3));
   }
}
