/*
 * Demonstrates both helper sets against the configured database in one run. Two rows are upserted
 * through cursors 4 and 5 of tt_cfg_bc__default and committed together, then gx01g0__default pages
 * through TT_CFG with cursor 0 and counts it with cursor 1. Each provider writes results into the
 * arrays handed to it, which main then reads directly, so those arrays must exist before the
 * provider is built.
 */
package unnamed;

import com.genexus.Application;
import com.genexus.ModelContext;
import com.genexus.db.DataStoreProvider;

/**
 * Example: does the owning objects' part. It saves two TT_CFG rows through tt_cfg_bc__default,
 * then prints the first page of the list and the count through gx01g0__default.
 */
public final  class tt_cfg_example
{
   public static void main( String args[] )
   {
      Application.init(unnamed.GXcfg.class);
      ModelContext context = new ModelContext(tt_cfg_example.class);
      // Eight buffer entries, one per cursor in index order; save uses only cursors 4 and 5, whose
      // entries are empty because they return no columns.
      DataStoreProvider pr_default = new DataStoreProvider(context, -1, new tt_cfg_bc__default(),
         new Object[] {
             new Object[] {new int[1], new byte[1]}
            , new Object[] {new int[1], new byte[1]}
            , new Object[] {new int[1], new byte[1]}
            , new Object[] {new int[1]}
            , new Object[] {}
            , new Object[] {}
            , new Object[] {}
            , new Object[] {new int[1], new byte[1]}
         }
      );
      save(pr_default, 1, (byte)(10));
      save(pr_default, 2, (byte)(20));
      // A single commit makes both upserts durable together.
      context.commit();
      int[] H00222_A1CODTAB = new int[1] ;
      byte[] H00222_A2REGRA_CODFIS = new byte[1] ;
      int[] H00223_AGRID_nRecordCount = new int[1] ;
      // Cursor 0's buffers go in REGRA_CODFIS, CODTAB order; each holds only slot 0, so every
      // readNext overwrites the previous row.
      DataStoreProvider pr_list = new DataStoreProvider(context, -1, new gx01g0__default(),
         new Object[] {
             new Object[] {H00222_A2REGRA_CODFIS, H00222_A1CODTAB}
            , new Object[] {H00223_AGRID_nRecordCount}
         }
      );
      // No REGRA_CODFIS filter (0); rows 1 to 10, since 10 < 0 is false
      pr_list.dynParam(0, new Object[] {Byte.valueOf((byte)(0)), Byte.valueOf((byte)(0)), Integer.valueOf(0)});
      pr_list.execute(0, new Object[] {Integer.valueOf(0), Byte.valueOf((byte)(0)), Integer.valueOf(1), Long.valueOf(10), Long.valueOf(10), Integer.valueOf(0), Integer.valueOf(1)});
      // 101 is the no-more-rows status, so an empty table prints nothing and skips straight to
      // close.
      while ( pr_list.getStatus(0) != 101 )
      {
         System.out.println("CODTAB " + H00222_A1CODTAB[0] + " REGRA_CODFIS " + H00222_A2REGRA_CODFIS[0]);
         pr_list.readNext(0);
      }
      pr_list.close(0);
      // The count cursor gets the same all-zero constraints as cursor 0, so it counts the same
      // unfiltered set that was listed.
      pr_list.dynParam(1, new Object[] {Byte.valueOf((byte)(0)), Byte.valueOf((byte)(0)), Integer.valueOf(0)});
      pr_list.execute(1, new Object[] {Integer.valueOf(0), Byte.valueOf((byte)(0))});
      System.out.println("count " + H00223_AGRID_nRecordCount[0]);
      pr_list.close(1);
      Application.cleanup(context, null, -1);
   }

   // Inserts the row, or updates it when its CODTAB is already there
   private static void save( DataStoreProvider pr_default ,
                             int A1CODTAB ,
                             byte A2REGRA_CODFIS )
   {
      pr_default.execute(4, new Object[] {Integer.valueOf(A1CODTAB), Byte.valueOf(A2REGRA_CODFIS)});
      // Status 1 means CODTAB already exists; cursor 5 then takes the new value first and the key
      // second.
      if ( pr_default.getStatus(4) == 1 )
      {
         pr_default.execute(5, new Object[] {Byte.valueOf(A2REGRA_CODFIS), Integer.valueOf(A1CODTAB)});
      }
   }
}
