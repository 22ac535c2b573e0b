/*
 * Supplies SQL text, parameter binding and row reading for the cursors over the TD_FIL table,
 * addressed by their index in the array getCursors returns. Six cursors run a fixed CODFIL
 * listing, while cursors 5 and 6 get their SQL at run time from getDynamicStatement, which hands
 * the filter values to conditional_H00057 (a paged row query) or conditional_H00058 (a row count).
 * Each builder returns the SQL together with a byte array of skip flags, one per placeholder.
 * setParameters reads a matching run of flags at the front of its parms array and binds only the
 * values whose flag is 0, in consecutive positions. getResults copies each fetched column, and for
 * most columns a null flag, into the caller's one-element arrays in buf.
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
import com.genexus.internet.HttpContext;

import java.sql.SQLException;

/**
 * Cursor numbers are positions in the getCursors array, so indexes 5 and 6 must stay in step
 * across getCursors, getDynamicStatement, getResults and setParameters.
 */
final class gx0030__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * The CODFIL like ? condition is always present and its flag 0 is never raised. Each of the
    * next six arguments adds one condition when it differs from its off value (GXutil.nullDate(),
    * zero, or a string equal to "" under GXutil.strcmp), and otherwise raises its flag, 1 to 6 in
    * argument order. Flags 7 to 11 belong to the five paging placeholders and stay 0.
    */
   protected Object[] conditional_H00057( HttpContext context ,
                                          java.util.Date AV16TFEXP_NC ,
                                          java.math.BigDecimal AV18TFVENPIS ,
                                          String AV20TFHOMVER ,
                                          String AV22TFTIPTRN ,
                                          String AV24TFCODCNT ,
                                          int AV26TFMUL_TIPENT4 ,
                                          java.util.Date AV17TFEXP_NC_TO ,
                                          java.math.BigDecimal AV19TFVENPIS_TO ,
                                          String AV21TFHOMVER_SEL ,
                                          String AV23TFTIPTRN_SEL ,
                                          String AV25TFCODCNT_SEL ,
                                          int AV27TFMUL_TIPENT4_SEL ,
                                          String AV37Td_filtdfilfilwlikestr ,
                                          String A94FILWEB )
   {
      String sWhereString = "" ;
      String scmdbuf ;
      // A flag of 1 marks a parameter whose filter is left out of the statement
      byte[] GXv_int8 = new byte[12] ;
      Object[] GXv_Object9 = new Object[2] ;
      // The hint leads the column list because the wrapper built at the end puts "SELECT "
      // directly in front of scmdbuf, which leaves the hint right after the inner SELECT keyword.
      scmdbuf = " /*+ FIRST_ROWS(11) */ MUL_TIPENT4, FILWEB, TESTIP, CODCNT, TIPTRN, HOMVER, VENPIS," ;
      scmdbuf += " EXP_NC, CODFIL" ;
      scmdbuf += " FROM TD_FIL" ;
      scmdbuf += sWhereString ;
      scmdbuf += " WHERE (CODFIL like ?)" ;
      // The test is against GXutil.nullDate() rather than Java null. A date equal to that value
      // means no EXP_NC bound, so flag 1 is raised and no date is bound.
      if ( ! GXutil.nullDate().equals(AV16TFEXP_NC) )
      {
         sWhereString = sWhereString + " and (EXP_NC >= ?)" ;
      }
      else
      {
         GXv_int8[1] = 1 ;
      }
      // Any value comparing equal to DecimalUtil.ZERO leaves out the VENPIS bound and raises flag
      // 2.
      if ( DecimalUtil.ZERO.compareTo(AV18TFVENPIS) != 0 )
      {
         sWhereString = sWhereString + " and (VENPIS >= ?)" ;
      }
      else
      {
         GXv_int8[2] = 1 ;
      }
      // The text filters use like, so any wildcards inside the argument reach the database
      // unchanged.
      if ( ! (GXutil.strcmp("", AV20TFHOMVER)==0) )
      {
         sWhereString = sWhereString + " and (HOMVER like ?)" ;
      }
      else
      {
         GXv_int8[3] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV22TFTIPTRN)==0) )
      {
         sWhereString = sWhereString + " and (TIPTRN like ?)" ;
      }
      else
      {
         GXv_int8[4] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV24TFCODCNT)==0) )
      {
         sWhereString = sWhereString + " and (CODCNT like ?)" ;
      }
      else
      {
         GXv_int8[5] = 1 ;
      }
      if ( ! (0==AV26TFMUL_TIPENT4) )
      {
         sWhereString = sWhereString + " and (MUL_TIPENT4 >= ?)" ;
      }
      else
      {
         GXv_int8[6] = 1 ;
      }
      // ORDER BY stays in the innermost select so that rows are already sorted when the wrapper
      // numbers them with ROWNUM.
      sWhereString += " ORDER BY CODFIL" ;
      // Rows are kept when GX_ROW_NUMBER lies between the first two paging values. Because AND
      // binds tighter than OR, rows are also kept when the third value is less than the fourth and
      // the row number is at least the fifth.
      GXv_Object9[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + scmdbuf + sWhereString + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?" + "";
      GXv_Object9[1] = GXv_int8;
      return GXv_Object9 ;
   }

   /**
    * Counts rows using the same CODFIL condition and the same six tests as conditional_H00057,
    * without ordering or paging, so its flag array has seven entries. The tests must stay
    * identical, or the count would not match the rows the paged query returns.
    */
   protected Object[] conditional_H00058( HttpContext context ,
                                          java.util.Date AV16TFEXP_NC ,
                                          java.math.BigDecimal AV18TFVENPIS ,
                                          String AV20TFHOMVER ,
                                          String AV22TFTIPTRN ,
                                          String AV24TFCODCNT ,
                                          int AV26TFMUL_TIPENT4 ,
                                          java.util.Date AV17TFEXP_NC_TO ,
                                          java.math.BigDecimal AV19TFVENPIS_TO ,
                                          String AV21TFHOMVER_SEL ,
                                          String AV23TFTIPTRN_SEL ,
                                          String AV25TFCODCNT_SEL ,
                                          int AV27TFMUL_TIPENT4_SEL ,
                                          String AV37Td_filtdfilfilwlikestr ,
                                          String A94FILWEB )
   {
      String sWhereString = "" ;
      String scmdbuf ;
      byte[] GXv_int10 = new byte[7] ;
      Object[] GXv_Object11 = new Object[2] ;
      scmdbuf = "SELECT COUNT(*) FROM TD_FIL" ;
      scmdbuf += sWhereString ;
      scmdbuf += " WHERE (CODFIL like ?)" ;
      if ( ! GXutil.nullDate().equals(AV16TFEXP_NC) )
      {
         sWhereString = sWhereString + " and (EXP_NC >= ?)" ;
      }
      else
      {
         GXv_int10[1] = 1 ;
      }
      if ( DecimalUtil.ZERO.compareTo(AV18TFVENPIS) != 0 )
      {
         sWhereString = sWhereString + " and (VENPIS >= ?)" ;
      }
      else
      {
         GXv_int10[2] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV20TFHOMVER)==0) )
      {
         sWhereString = sWhereString + " and (HOMVER like ?)" ;
      }
      else
      {
         GXv_int10[3] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV22TFTIPTRN)==0) )
      {
         sWhereString = sWhereString + " and (TIPTRN like ?)" ;
      }
      else
      {
         GXv_int10[4] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV24TFCODCNT)==0) )
      {
         sWhereString = sWhereString + " and (CODCNT like ?)" ;
      }
      else
      {
         GXv_int10[5] = 1 ;
      }
      if ( ! (0==AV26TFMUL_TIPENT4) )
      {
         sWhereString = sWhereString + " and (MUL_TIPENT4 >= ?)" ;
      }
      else
      {
         GXv_int10[6] = 1 ;
      }
      // Here the conditions are appended to scmdbuf itself. For example, with only TIPTRN set the
      // result is "SELECT COUNT(*) FROM TD_FIL WHERE (CODFIL like ?) and (TIPTRN like ?)" with
      // flags {0,1,1,1,0,1,1}.
      scmdbuf += sWhereString ;
      GXv_Object11[0] = scmdbuf ;
      GXv_Object11[1] = GXv_int10 ;
      return GXv_Object11 ;
   }

   /**
    * dynConstraints must hold fourteen entries in the builders' parameter order. Entries 5 and 11
    * go through Number, so any boxed numeric type works. The other entries are cast directly and
    * throw ClassCastException on a type mismatch.
    */
   @Override
   public Object[] getDynamicStatement( int cursor ,
                                        HttpContext context ,
                                        Object[] dynConstraints )
   {
      switch ( cursor )
      {
                  case 5 :
                        return conditional_H00057(context, (java.util.Date)dynConstraints[0] , (java.math.BigDecimal)dynConstraints[1] , (String)dynConstraints[2] , (String)dynConstraints[3] , (String)dynConstraints[4] , ((Number) dynConstraints[5]).intValue() , (java.util.Date)dynConstraints[6] , (java.math.BigDecimal)dynConstraints[7] , (String)dynConstraints[8] , (String)dynConstraints[9] , (String)dynConstraints[10] , ((Number) dynConstraints[11]).intValue() , (String)dynConstraints[12] , (String)dynConstraints[13] );
            case 6 :
                        return conditional_H00058(context, (java.util.Date)dynConstraints[0] , (java.math.BigDecimal)dynConstraints[1] , (String)dynConstraints[2] , (String)dynConstraints[3] , (String)dynConstraints[4] , ((Number) dynConstraints[5]).intValue() , (java.util.Date)dynConstraints[6] , (java.math.BigDecimal)dynConstraints[7] , (String)dynConstraints[8] , (String)dynConstraints[9] , (String)dynConstraints[10] , ((Number) dynConstraints[11]).intValue() , (String)dynConstraints[12] , (String)dynConstraints[13] );
      }
      return super.getDynamicStatement(cursor, context, dynConstraints);
   }

   /**
    * The two entries with the text "scmdbuf" are the ones whose SQL comes from
    * getDynamicStatement. Reordering this array renumbers every cursor.
    */
   public Cursor[] getCursors( )
   {
      return new Cursor[] {
       new ForEachCursor("H00052", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16, false, this,0,0,false )
      ,new ForEachCursor("H00053", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16, false, this,0,0,false )
      ,new ForEachCursor("H00054", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16, false, this,0,0,false )
      ,new ForEachCursor("H00055", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16, false, this,0,0,false )
      ,new ForEachCursor("H00056", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16, false, this,0,0,false )
      ,new ForEachCursor("H00057", "scmdbuf", false, 16, false, this,11,0,false )
      ,new ForEachCursor("H00058", "scmdbuf", false, 16, false, this,1,0,false )
      ,new ForEachCursor("H00059", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ", false, 16, false, this,0,0,false )
      };
   }

   /**
    * Each wasNull call comes directly after the getter it belongs to, so each flag describes the
    * column just fetched. Putting another read between the two would attach the flag to the wrong
    * column.
    */
   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // Cursors 0 to 4 and 7 run the same fixed CODFIL listing and read it the same way.
            case 0 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 1 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 2 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 3 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 4 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            // Positions 1 to 9 follow the select list of conditional_H00057. The GX_ROW_NUMBER
            // column added by the wrapper is the tenth and is not read. FILWEB and CODFIL get no
            // null flag.
            case 5 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((boolean[]) buf[1])[0] = rslt.wasNull();
               ((String[]) buf[2])[0] = rslt.getVarchar(2);
               ((String[]) buf[3])[0] = rslt.getString(3, 1);
               ((boolean[]) buf[4])[0] = rslt.wasNull();
               ((String[]) buf[5])[0] = rslt.getString(4, 6);
               ((boolean[]) buf[6])[0] = rslt.wasNull();
               ((String[]) buf[7])[0] = rslt.getString(5, 1);
               ((boolean[]) buf[8])[0] = rslt.wasNull();
               ((String[]) buf[9])[0] = rslt.getVarchar(6);
               ((boolean[]) buf[10])[0] = rslt.wasNull();
               ((java.math.BigDecimal[]) buf[11])[0] = rslt.getBigDecimal(7, 2);
               ((boolean[]) buf[12])[0] = rslt.wasNull();
               ((java.util.Date[]) buf[13])[0] = rslt.getGXDateTime(8);
               ((boolean[]) buf[14])[0] = rslt.wasNull();
               ((String[]) buf[15])[0] = rslt.getString(9, 3);
               break;
            case 6 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               break;
            case 7 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
      }
   }

   /**
    * sIdx counts the placeholders bound so far, so the next value goes to position sIdx+1. Without
    * this count, a skipped filter would leave a gap and shift every later value onto the wrong
    * placeholder.
    */
   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] parms ) throws SQLException
   {
      short sIdx ;
      switch ( cursor )
      {
            // Flag parms[i] guards value parms[i+12]. For example, with only HOMVER set, flags 1,
            // 2, 4, 5 and 6 are raised: parms[12] binds to position 1, parms[15] to 2, and
            // parms[19] to parms[23] to 3 through 7, matching the seven placeholders.
            case 5 :
               sIdx = 0 ;
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[12], 3);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  stmt.setDateTime((short)(sIdx+1), (java.util.Date)parms[13], false);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[2]).byteValue() == 0 )
               {
                  stmt.setBigDecimal((short)(sIdx+1), (java.math.BigDecimal)parms[14], 2);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[3]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[15], 10);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[4]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[16], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[5]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[17], 6);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[6]).byteValue() == 0 )
               {
                  // The five binds after MUL_TIPENT4 fill the paging placeholders in the order
                  // they appear in the outer WHERE.
                  stmt.setInt((short)(sIdx+1), ((Number) parms[18]).intValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[7]).byteValue() == 0 )
               {
                  stmt.setInt((short)(sIdx+1), ((Number) parms[19]).intValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[8]).byteValue() == 0 )
               {
                  stmt.setLong((short)(sIdx+1), ((Number) parms[20]).longValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[9]).byteValue() == 0 )
               {
                  stmt.setLong((short)(sIdx+1), ((Number) parms[21]).longValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[10]).byteValue() == 0 )
               {
                  stmt.setInt((short)(sIdx+1), ((Number) parms[22]).intValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[11]).byteValue() == 0 )
               {
                  stmt.setInt((short)(sIdx+1), ((Number) parms[23]).intValue());
               }
               break;
            // Flag parms[i] guards parms[i+7], with the same types and lengths as cursor 5 but no
            // paging values.
            case 6 :
               sIdx = 0 ;
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[7], 3);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  stmt.setDateTime((short)(sIdx+1), (java.util.Date)parms[8], false);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[2]).byteValue() == 0 )
               {
                  stmt.setBigDecimal((short)(sIdx+1), (java.math.BigDecimal)parms[9], 2);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[3]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[10], 10);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[4]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[11], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[5]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[12], 6);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[6]).byteValue() == 0 )
               {
                  stmt.setInt((short)(sIdx+1), ((Number) parms[13]).intValue());
               }
               break;
      }
   }

}
