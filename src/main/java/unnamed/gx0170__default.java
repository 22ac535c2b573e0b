/*
 * Supplies the SQL, parameter binding and row reading for four cursors over TD_FIL and TT_IVE.
 * Cursors 0 and 1 are fixed queries that return CODFIL. Cursors 2 and 3 are built on each call by
 * getDynamicStatement, which returns the SQL text together with a byte array of skip flags: cursor
 * 2 fetches one ROWNUM-bounded page of TT_IVE rows, and cursor 3 counts the rows that match the
 * same filter. setParameters receives those flags followed by the values and binds only the values
 * whose flag is 0, so the placeholder positions match the SQL that was actually built.
 */
package unnamed;

import com.genexus.DecimalUtil;
import com.genexus.GXutil;
import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

/**
 * Cursor numbers 0 to 3 are positions in the array returned by getCursors, and every switch in
 * this class relies on that numbering.
 */
final  class gx0170__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds the paged TT_IVE query for cursor 2. The CODFIL, SEQUEN and NUMITE conditions are
    * always present. The VLRISS, DUMMY, QTDMOV and IMPKIT conditions are appended only when their
    * filter value is set, and each one left out has its flag set to 1.
    */
   protected  Object[] conditional_H001R4( com.genexus.internet.HttpContext context ,
                                           java.math.BigDecimal AV49TFVrlISS ,
                                           String AV42TFDummy ,
                                           java.math.BigDecimal AV37TFQtdMov ,
                                           String AV33TFIMPKIT ,
                                           java.math.BigDecimal AV50TFVrlISS_To ,
                                           String AV43TFDummy_Sel ,
                                           java.math.BigDecimal AV38TFQtdMov_To ,
                                           String AV34TFIMPKIT_Sel ,
                                           String AV20TFCodFil_SelDsc ,
                                           String AV22TFCodFil_Sel ,
                                           String AV11TFCodFil ,
                                           String AV24TFSEQUEN_Sel ,
                                           int AV25TFNUMITE ,
                                           int AV26TFNUMITE_To )
   {
      String scmdbuf = "";
      // Holds one flag per placeholder in final SQL order: seven filter slots, then five paging
      // slots. A flag of 0 means bind the value and 1 means the placeholder was not emitted. Java
      // zero-fills the array, so slots never touched here, including all five paging slots, are
      // always bound.
      byte[] GXv_int31 = new byte[12];
      Object[] GXv_Object32 = new Object[2] ;
      String sSelectString ;
      sSelectString = " /*+ FIRST_ROWS(11) */ BASISS, IMPKIT, QTDMOV, DUMMY, VLRISS, NUMITE, SEQUEN, CODFIL AS TT_VEN_CODFIL" ;
      String sFromString ;
      sFromString = " FROM TT_IVE" ;
      String sOrderString ;
      sOrderString = "" ;
      // These three conditions are added unconditionally, so flags 0 to 2 stay 0 and setParameters
      // always binds them first, at positions 1 to 3.
      scmdbuf = scmdbuf + " WHERE (CODFIL like ?)" ;
      scmdbuf = scmdbuf + " and (SEQUEN like ?)" ;
      scmdbuf = scmdbuf + " and (NUMITE >= ?)" ;
      // The VLRISS filter applies only for a nonzero value, so an amount of zero means no filter.
      // compareTo is used rather than equals, which makes 0 and 0.00 both count as zero.
      if ( (DecimalUtil.ZERO.compareTo(AV49TFVrlISS) != 0) )
      {
         scmdbuf = scmdbuf + " and (VLRISS >= ?)" ;
      }
      else
      {
         // Flag slot 3 matches the fourth placeholder. Example: VLRISS is 0 and DUMMY is set, so
         // flag 3 is 1, setParameters skips the VLRISS value, and DUMMY binds at position 4
         // instead of 5.
         GXv_int31[3] = 1 ;
      }
      // DUMMY is filtered only when its text differs from the empty string under GXutil.strcmp. It
      // is matched with LIKE, so any pattern characters in the value take effect.
      if ( ( GXutil.strcmp("", AV42TFDummy) != 0 ) )
      {
         scmdbuf = scmdbuf + " and (DUMMY like ?)" ;
      }
      else
      {
         GXv_int31[4] = 1 ;
      }
      // QTDMOV follows the same zero-means-no-filter rule as VLRISS and uses flag slot 5.
      if ( (DecimalUtil.ZERO.compareTo(AV37TFQtdMov) != 0) )
      {
         scmdbuf = scmdbuf + " and (QTDMOV >= ?)" ;
      }
      else
      {
         GXv_int31[5] = 1 ;
      }
      // IMPKIT is optional like DUMMY and uses flag slot 6. The four optional flag slots must stay
      // in the same order as the conditions appended here.
      if ( ( GXutil.strcmp("", AV33TFIMPKIT) != 0 ) )
      {
         scmdbuf = scmdbuf + " and (IMPKIT like ?)" ;
      }
      else
      {
         GXv_int31[6] = 1 ;
      }
      // The sort sits inside the innermost select so that rows are ordered before ROWNUM numbers
      // them; numbering first would page over an unordered set.
      sOrderString = sOrderString + " ORDER BY CODFIL, SEQUEN, NUMITE" ;
      // Oracle assigns ROWNUM as rows are produced, so the ordered query is numbered in a middle
      // select and filtered in the outer one. AND binds tighter than OR, so the outer test reads
      // (row BETWEEN p1 AND p2) OR (p3 < p4 AND row >= p5). These five values fill flag slots 7 to
      // 11.
      GXv_Object32[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + sSelectString + sFromString + scmdbuf + sOrderString + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?";
      GXv_Object32[1] = GXv_int31;
      return GXv_Object32 ;
   }

   /**
    * Counts TT_IVE rows for cursor 3 with the same optional conditions and flag slots 3 to 6 as
    * conditional_H001R4, so the total agrees with the pages. This query has no sort and no paging,
    * hence only seven flags.
    */
   protected  Object[] conditional_H001R5( com.genexus.internet.HttpContext context ,
                                           java.math.BigDecimal AV49TFVrlISS ,
                                           String AV42TFDummy ,
                                           java.math.BigDecimal AV37TFQtdMov ,
                                           String AV33TFIMPKIT ,
                                           java.math.BigDecimal AV50TFVrlISS_To ,
                                           String AV43TFDummy_Sel ,
                                           java.math.BigDecimal AV38TFQtdMov_To ,
                                           String AV34TFIMPKIT_Sel ,
                                           String AV20TFCodFil_SelDsc ,
                                           String AV22TFCodFil_Sel ,
                                           String AV11TFCodFil ,
                                           String AV24TFSEQUEN_Sel ,
                                           int AV25TFNUMITE ,
                                           int AV26TFNUMITE_To )
   {
      String scmdbuf = "";
      byte[] GXv_int33 = new byte[7];
      Object[] GXv_Object34 = new Object[2] ;
      String sSelectString ;
      sSelectString = "SELECT COUNT(*) FROM TT_IVE" ;
      scmdbuf = scmdbuf + " WHERE (CODFIL like ?)" ;
      scmdbuf = scmdbuf + " and (SEQUEN like ?)" ;
      scmdbuf = scmdbuf + " and (NUMITE >= ?)" ;
      if ( (DecimalUtil.ZERO.compareTo(AV49TFVrlISS) != 0) )
      {
         scmdbuf = scmdbuf + " and (VLRISS >= ?)" ;
      }
      else
      {
         GXv_int33[3] = 1 ;
      }
      if ( ( GXutil.strcmp("", AV42TFDummy) != 0 ) )
      {
         scmdbuf = scmdbuf + " and (DUMMY like ?)" ;
      }
      else
      {
         GXv_int33[4] = 1 ;
      }
      if ( (DecimalUtil.ZERO.compareTo(AV37TFQtdMov) != 0) )
      {
         scmdbuf = scmdbuf + " and (QTDMOV >= ?)" ;
      }
      else
      {
         GXv_int33[5] = 1 ;
      }
      if ( ( GXutil.strcmp("", AV33TFIMPKIT) != 0 ) )
      {
         scmdbuf = scmdbuf + " and (IMPKIT like ?)" ;
      }
      else
      {
         GXv_int33[6] = 1 ;
      }
      // The statement is the bare select plus its conditions; an ORDER BY would not change a
      // count.
      GXv_Object34[0] = sSelectString + scmdbuf;
      GXv_Object34[1] = GXv_int33;
      return GXv_Object34 ;
   }

   /**
    * Maps cursor numbers to builders: 2 goes to the page query and 3 to the count query. Both
    * receive the same fourteen dynConstraints entries, matched by position. Any other cursor
    * number is passed to the base class.
    */
   public Object [] getDynamicStatement( int cursor ,
                                         com.genexus.internet.HttpContext context ,
                                         Object [] dynConstraints )
   {
      switch ( cursor )
      {
            case 2 :
                  // Entries 12 and 13 are read as Number and narrowed with intValue, so any
                  // numeric wrapper is accepted there. The casts on the other entries throw
                  // ClassCastException if the caller stores a different type in that slot.
                  return conditional_H001R4(context, (java.math.BigDecimal)dynConstraints[0] , (String)dynConstraints[1] , (java.math.BigDecimal)dynConstraints[2] , (String)dynConstraints[3] , (java.math.BigDecimal)dynConstraints[4] , (String)dynConstraints[5] , (java.math.BigDecimal)dynConstraints[6] , (String)dynConstraints[7] , (String)dynConstraints[8] , (String)dynConstraints[9] , (String)dynConstraints[10] , (String)dynConstraints[11] , ((Number) dynConstraints[12]).intValue() , ((Number) dynConstraints[13]).intValue() );
            case 3 :
                  return conditional_H001R5(context, (java.math.BigDecimal)dynConstraints[0] , (String)dynConstraints[1] , (java.math.BigDecimal)dynConstraints[2] , (String)dynConstraints[3] , (java.math.BigDecimal)dynConstraints[4] , (String)dynConstraints[5] , (java.math.BigDecimal)dynConstraints[6] , (String)dynConstraints[7] , (String)dynConstraints[8] , (String)dynConstraints[9] , (String)dynConstraints[10] , (String)dynConstraints[11] , ((Number) dynConstraints[12]).intValue() , ((Number) dynConstraints[13]).intValue() );
      }
      return super.getDynamicStatement(cursor, context, dynConstraints);
   }

   /**
    * Array positions are the cursor numbers used by getDynamicStatement, getResults and
    * setParameters, so reordering the entries would send each cursor to the wrong case. H001R4 and
    * H001R5 are the entries whose statements getDynamicStatement builds for cursors 2 and 3.
    */
   public  Cursor[] getCursors( )
   {
      return new Cursor[] {
       new ForEachCursor("H001R2", "SELECT CODFIL AS TD_FIL_CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16  , false, this,0,0,false )
      ,new ForEachCursor("H001R3", "SELECT CODFIL AS TT_VEN_CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16  , false, this,0,0,false )
      ,new ForEachCursor("H001R4", "scmdbuf", false, 16  , false, this,11,0,false )
      ,new ForEachCursor("H001R5", "scmdbuf", false, 16  , false, this,1,0,false )
      };
   }

   /**
    * Copies the current row into the caller's single-element arrays in buf, using a layout fixed
    * per cursor. Cursors 0 and 1 each read one CODFIL value of width 3, and cursor 3 reads the
    * single count.
    */
   public  void getResults( int cursor ,
                            IFieldGetter rslt ,
                            Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            case 0 :
                  ((String[]) buf[0])[0] = rslt.getString(1, 3);
                  return;
            case 1 :
                  ((String[]) buf[0])[0] = rslt.getString(1, 3);
                  return;
            // Reads the columns in select-list order, 1 to 8. Each wasNull call directly follows
            // the read it describes, because JDBC wasNull reports only the most recent get. Moving
            // a read between them would attach the null flag to the wrong column.
            case 2 :
                  ((java.math.BigDecimal[]) buf[0])[0] = rslt.getBigDecimal(1,2);
                  ((boolean[]) buf[1])[0] = rslt.wasNull();
                  ((String[]) buf[2])[0] = rslt.getString(2, 1);
                  ((java.math.BigDecimal[]) buf[3])[0] = rslt.getBigDecimal(3,4);
                  ((String[]) buf[4])[0] = rslt.getVarchar(4);
                  ((boolean[]) buf[5])[0] = rslt.wasNull();
                  ((java.math.BigDecimal[]) buf[6])[0] = rslt.getBigDecimal(5,2);
                  ((boolean[]) buf[7])[0] = rslt.wasNull();
                  ((int[]) buf[8])[0] = rslt.getInt(6);
                  ((String[]) buf[9])[0] = rslt.getString(7, 10);
                  ((String[]) buf[10])[0] = rslt.getString(8, 3);
                  return;
            case 3 :
                  ((int[]) buf[0])[0] = rslt.getInt(1);
                  return;
      }
   }

   /**
    * Binds values for the two dynamic cursors. buf holds the flag bytes returned by the builder,
    * followed by the values in the same order. A value is bound only when its flag is 0, and sIdx
    * advances only on a bind, so skipped conditions leave no gaps in the placeholder positions.
    */
   public  void setParameters( int cursor ,
                               IFieldSetter stmt ,
                               Object[] buf ) throws SQLException
   {
      short sIdx ;
      switch ( cursor )
      {
            case 2 :
               sIdx = 0 ;
               // For cursor 2, flag i sits at buf[i] and its value at buf[i+12]. Example: with
               // only flag 3 set, CODFIL, SEQUEN and NUMITE bind to positions 1 to 3, DUMMY goes
               // to 4, QTDMOV to 5, IMPKIT to 6, and the five paging values fill 7 to 11.
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setString(sIdx, (String)buf[12], 3);
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setString(sIdx, (String)buf[13], 10);
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[14]).intValue());
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  // The second arguments here (2 for VLRISS, 4 for QTDMOV) match the ones
                  // getResults passes when reading those same columns back.
                  stmt.setBigDecimal(sIdx, (java.math.BigDecimal)buf[15], 2);
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[16], 1);
               }
               if ( ((Number) buf[5]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (java.math.BigDecimal)buf[17], 4);
               }
               if ( ((Number) buf[6]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setString(sIdx, (String)buf[18], 1);
               }
               // The builder never sets flags 7 to 11, so the five paging values are always bound
               // in placeholder order: int, long, long, int, int.
               if ( ((Number) buf[7]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[19]).intValue());
               }
               if ( ((Number) buf[8]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[20]).longValue());
               }
               if ( ((Number) buf[9]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[21]).longValue());
               }
               if ( ((Number) buf[10]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[22]).intValue());
               }
               if ( ((Number) buf[11]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[23]).intValue());
               }
               return;
            case 3 :
               // For cursor 3 the count builder returns seven flags, so values start at buf[7]:
               // flag i pairs with buf[i+7], using the same types as the first seven slots of
               // cursor 2.
               sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setString(sIdx, (String)buf[7], 3);
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setString(sIdx, (String)buf[8], 10);
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[9]).intValue());
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (java.math.BigDecimal)buf[10], 2);
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[11], 1);
               }
               if ( ((Number) buf[5]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (java.math.BigDecimal)buf[12], 4);
               }
               if ( ((Number) buf[6]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setString(sIdx, (String)buf[13], 1);
               }
               return;
      }
   }

}
