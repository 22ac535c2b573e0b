/*
 * Supplies the statements for a paged TT_VEN lookup, plus two CODFIL lists read from TD_FIL. The
 * TT_VEN page and its row count are built at run time: getDynamicStatement sends cursors 2 and 3
 * to conditional_H00044 or conditional_H00045. Those add a filter only for a non-empty string or a
 * non-null date, and return the SQL with a byte array of skip flags. setParameters then reads
 * those flags from the start of buf and binds only the kept values, counting positions so each
 * value lines up with a placeholder that exists. getResults copies fetched columns into slot 0 of
 * the buf arrays.
 */
package unnamed;

import com.genexus.GXutil;
import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;
import com.genexus.internet.HttpContext;

import java.sql.SQLException;
import java.util.Date;

final  class gx0020__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{

   /**
    * The CODFIL and SEQUEN filters are always written, while NUMNOT, DATHOR, CODSER, FLGEST and
    * FLGNFE are added only when their value is present, with flag slots 2 to 6 matching them. For
    * example, with only the date set the WHERE clause becomes (CODFIL like ?) and (SEQUEN like ?)
    * and (DATHOR >= ?). The flags are then 0,0,1,0,1,1,1,0,0,0,0,0, and setParameters binds three
    * filter values at positions 1 to 3 and the paging values at 4 to 8.
    */
   protected Object[] conditional_H00044( HttpContext httpContext ,
                                          String A3TT_VENNUMNO ,
                                          Date A2TT_VENDATHO ,
                                          String A6TT_VENCODSE ,
                                          String AV13FlgEst ,
                                          String AV14FlgNfe ,
                                          String GX_SEL_2 ,
                                          Date GXGX_DTPHORS ,
                                          String GXGFL_PACIE_Z2PA_2_GXLVL1010 ,
                                          String GXGFL_PACIE_Z2PA_2_GXLVL1013 ,
                                          String GXGFL_FATOR_Z2FA_2_GXLVL1158 ,
                                          String GXGFL_FATOR_Z2FA_2_GXLVL1163 ,
                                          String GXGFL_FATOR_Z2FA_2_GXLVL1224 ,
                                          String AV29Pgmname ,
                                          String GXGFL_CHAVE_2_GXLVL705 )
   {
      String scmdbuf ;
      String sWhereString ;
      sWhereString = "" ;
      String sOrderString ;
      sOrderString = "" ;
      // A 1 marks a parameter that is left out of the statement
      byte[] GXValueWhr06 ;
      // Twelve slots, one per possible placeholder: the seven filters in WHERE order, then the
      // five paging placeholders. The paging slots stay 0, so those values are always bound.
      GXValueWhr06 = new byte[12];
      String sSelectString ;
      sSelectString = " /*+ FIRST_ROWS(11) */ FLGNFE, FLGEST, CODSER, DATHOR, NUMNOT, SEQUEN, CODFIL AS TT_VEN_CODFIL";
      String sFromString ;
      sFromString = " FROM TT_VEN";
      sWhereString = sWhereString + " WHERE (CODFIL like ?)";
      sWhereString = sWhereString + " and (SEQUEN like ?)";
      if ( ( GXutil.strcmp("", A3TT_VENNUMNO) != 0 ) )
      {
         sWhereString = sWhereString + " and (NUMNOT like ?)";
      }
      else
      {
         GXValueWhr06[2] = 1;
      }
      // An unset date equals GXutil.nullDate, so it leaves DATHOR unfiltered instead of being
      // compared against.
      if ( ! ( GXutil.nullDate().equals(A2TT_VENDATHO) ) )
      {
         sWhereString = sWhereString + " and (DATHOR >= ?)";
      }
      else
      {
         GXValueWhr06[3] = 1;
      }
      if ( ( GXutil.strcmp("", A6TT_VENCODSE) != 0 ) )
      {
         sWhereString = sWhereString + " and (CODSER like ?)";
      }
      else
      {
         GXValueWhr06[4] = 1;
      }
      if ( ( GXutil.strcmp("", AV13FlgEst) != 0 ) )
      {
         sWhereString = sWhereString + " and (FLGEST like ?)";
      }
      else
      {
         GXValueWhr06[5] = 1;
      }
      if ( ( GXutil.strcmp("", AV14FlgNfe) != 0 ) )
      {
         sWhereString = sWhereString + " and (FLGNFE like ?)";
      }
      else
      {
         GXValueWhr06[6] = 1;
      }
      sOrderString = sOrderString + " ORDER BY CODFIL, SEQUEN";
      // The ordered query is wrapped before ROWNUM is taken, because ROWNUM is assigned before an
      // ORDER BY in the same query. The outer test keeps rows between the first two bounds, or
      // every row from the last bound on when the third is less than the fourth.
      scmdbuf = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + sSelectString + sFromString + sWhereString + sOrderString + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?";
      // The result holds the SQL text first and the skip flags second, in that fixed order.
      Object[] GXv_Obj2 = new Object[2] ;
      GXv_Obj2[0] = scmdbuf ;
      GXv_Obj2[1] = GXValueWhr06 ;
      return GXv_Obj2;
   }

   /**
    * Counts the rows the page query filters, using the same five optional conditions and the same
    * flag slots 2 to 6. It needs only seven slots because it has no ordering or paging.
    */
   protected Object[] conditional_H00045( HttpContext httpContext ,
                                          String A3TT_VENNUMNO ,
                                          Date A2TT_VENDATHO ,
                                          String A6TT_VENCODSE ,
                                          String AV13FlgEst ,
                                          String AV14FlgNfe ,
                                          String GX_SEL_2 ,
                                          Date GXGX_DTPHORS ,
                                          String GXGFL_PACIE_Z2PA_2_GXLVL1010 ,
                                          String GXGFL_PACIE_Z2PA_2_GXLVL1013 ,
                                          String GXGFL_FATOR_Z2FA_2_GXLVL1158 ,
                                          String GXGFL_FATOR_Z2FA_2_GXLVL1163 ,
                                          String GXGFL_FATOR_Z2FA_2_GXLVL1224 ,
                                          String AV29Pgmname ,
                                          String GXGFL_CHAVE_2_GXLVL705 )
   {
      String scmdbuf ;
      String sWhereString ;
      sWhereString = "" ;
      // A 1 marks a parameter that is left out of the statement
      byte[] GXValueWhr012 ;
      GXValueWhr012 = new byte[7];
      // The two fixed filters go straight into scmdbuf, while optional ones gather in sWhereString
      // and are appended after all checks.
      scmdbuf = "SELECT COUNT(*) FROM TT_VEN";
      scmdbuf = scmdbuf + " WHERE (CODFIL like ?)";
      scmdbuf = scmdbuf + " and (SEQUEN like ?)";
      if ( ( GXutil.strcmp("", A3TT_VENNUMNO) != 0 ) )
      {
         sWhereString = sWhereString + " and (NUMNOT like ?)";
      }
      else
      {
         GXValueWhr012[2] = 1;
      }
      if ( ! ( GXutil.nullDate().equals(A2TT_VENDATHO) ) )
      {
         sWhereString = sWhereString + " and (DATHOR >= ?)";
      }
      else
      {
         GXValueWhr012[3] = 1;
      }
      if ( ( GXutil.strcmp("", A6TT_VENCODSE) != 0 ) )
      {
         sWhereString = sWhereString + " and (CODSER like ?)";
      }
      else
      {
         GXValueWhr012[4] = 1;
      }
      if ( ( GXutil.strcmp("", AV13FlgEst) != 0 ) )
      {
         sWhereString = sWhereString + " and (FLGEST like ?)";
      }
      else
      {
         GXValueWhr012[5] = 1;
      }
      if ( ( GXutil.strcmp("", AV14FlgNfe) != 0 ) )
      {
         sWhereString = sWhereString + " and (FLGNFE like ?)";
      }
      else
      {
         GXValueWhr012[6] = 1;
      }
      scmdbuf = scmdbuf + sWhereString;
      Object[] GXv_Obj4 = new Object[2] ;
      GXv_Obj4[0] = scmdbuf ;
      GXv_Obj4[1] = GXValueWhr012 ;
      return GXv_Obj4;
   }

   /**
    * Only cursors 2 and 3 are built here, and any other index falls to the base class. The casts
    * fix buf's layout: the NUMNOT value, the date, CODSER, FlgEst and FlgNfe, then nine further
    * values in the listed order.
    */
   public Object[] getDynamicStatement( int cursor ,
                                        HttpContext httpContext ,
                                        Object[] buf )
   {
      switch ( cursor )
      {
            case 2 :
                  return conditional_H00044(httpContext, (String)buf[0], (Date)buf[1], (String)buf[2], (String)buf[3], (String)buf[4], (String)buf[5], (Date)buf[6], (String)buf[7], (String)buf[8], (String)buf[9], (String)buf[10], (String)buf[11], (String)buf[12], (String)buf[13]);
            case 3 :
                  return conditional_H00045(httpContext, (String)buf[0], (Date)buf[1], (String)buf[2], (String)buf[3], (String)buf[4], (String)buf[5], (Date)buf[6], (String)buf[7], (String)buf[8], (String)buf[9], (String)buf[10], (String)buf[11], (String)buf[12], (String)buf[13]);
      }
      return super.getDynamicStatement(cursor, httpContext, buf);
   }

   public Cursor[] getCursors( )
   {
      // The index in this array is the cursor number used by the switches below. The first two run
      // the same TD_FIL query under different column aliases. The text "scmdbuf" given for indexes
      // 2 and 3 is not SQL; their statements come from getDynamicStatement.
      return new Cursor[] {
       new ForEachCursor("H00042", "SELECT CODFIL AS TD_FIL_CODFIL FROM TD_FIL ORDER BY CODFIL ",false, 16, false, this, 0, 0, false)
      ,new ForEachCursor("H00043", "SELECT CODFIL AS TT_VEN_CODFIL FROM TD_FIL ORDER BY CODFIL ",false, 16, false, this, 0, 0, false)
      ,new ForEachCursor("H00044", "scmdbuf",false, 16, false, this, 11, 0, false)
      ,new ForEachCursor("H00045", "scmdbuf",false, 16, false, this, 1, 0, false)
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf )
                           throws SQLException
   {
      switch ( cursor )
      {
            // Cursors 0 and 1 each return a single three-character CODFIL per row.
            case 0 :
                  ((String[]) buf[0])[0] = rslt.getString(1, 3) ;
                  return;
            case 1 :
                  ((String[]) buf[0])[0] = rslt.getString(1, 3) ;
                  return;
            // Reads in select order. FLGNFE and CODSER each get a null flag taken right after the
            // read, and the widths 1, 1, 2, 6, 10 and 3 match the lengths setParameters uses for
            // the same columns.
            case 2 :
                  ((String[]) buf[0])[0] = rslt.getString(1, 1) ;
                  ((boolean[]) buf[1])[0] = rslt.wasNull();
                  ((String[]) buf[2])[0] = rslt.getString(2, 1) ;
                  ((String[]) buf[3])[0] = rslt.getString(3, 2) ;
                  ((boolean[]) buf[4])[0] = rslt.wasNull();
                  ((Date[]) buf[5])[0] = rslt.getGXDateTime(4) ;
                  ((String[]) buf[6])[0] = rslt.getString(5, 6) ;
                  ((String[]) buf[7])[0] = rslt.getString(6, 10) ;
                  ((String[]) buf[8])[0] = rslt.getString(7, 3) ;
                  return;
            case 3 :
                  ((int[]) buf[0])[0] = rslt.getInt(1) ;
                  return;
      }
   }

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] buf )
                              throws SQLException
   {
      switch ( cursor )
      {
            case 2 :
                  {
                     // gxdynstmtpos counts only bound values, so each kept value takes the next
                     // placeholder. Binding at a fixed position would shift every value after a
                     // skipped filter.
                     short gxdynstmtpos = 0;
                     // buf[0] to buf[11] hold the skip flags and buf[12] to buf[23] hold the
                     // values in the same order. A flag of 0 means the placeholder exists.
                     if ( ((Number) buf[0]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[12], 3);
                     }
                     if ( ((Number) buf[1]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[13], 10);
                     }
                     if ( ((Number) buf[2]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[14], 6);
                     }
                     if ( ((Number) buf[3]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setDateTime(gxdynstmtpos, (Date)buf[15], false);
                     }
                     if ( ((Number) buf[4]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[16], 2);
                     }
                     if ( ((Number) buf[5]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[17], 1);
                     }
                     if ( ((Number) buf[6]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[18], 1);
                     }
                     // Slots 7 to 11 are the paging values. The statement builder never sets their
                     // flags, so they are bound on every page request.
                     if ( ((Number) buf[7]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setInt(gxdynstmtpos, ((Number) buf[19]).intValue());
                     }
                     if ( ((Number) buf[8]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setLong(gxdynstmtpos, ((Number) buf[20]).longValue());
                     }
                     if ( ((Number) buf[9]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setLong(gxdynstmtpos, ((Number) buf[21]).longValue());
                     }
                     if ( ((Number) buf[10]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setInt(gxdynstmtpos, ((Number) buf[22]).intValue());
                     }
                     if ( ((Number) buf[11]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setInt(gxdynstmtpos, ((Number) buf[23]).intValue());
                     }
                     return;
                  }
            case 3 :
                  {
                     // The count has only seven flags, so flags sit in buf[0] to buf[6] and values
                     // in buf[7] to buf[13].
                     short gxdynstmtpos = 0;
                     if ( ((Number) buf[0]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[7], 3);
                     }
                     if ( ((Number) buf[1]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[8], 10);
                     }
                     if ( ((Number) buf[2]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[9], 6);
                     }
                     if ( ((Number) buf[3]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setDateTime(gxdynstmtpos, (Date)buf[10], false);
                     }
                     if ( ((Number) buf[4]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[11], 2);
                     }
                     if ( ((Number) buf[5]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[12], 1);
                     }
                     if ( ((Number) buf[6]).byteValue() == 0 )
                     {
                        gxdynstmtpos++;
                        stmt.setString(gxdynstmtpos, (String)buf[13], 1);
                     }
                     return;
                  }
      }
   }

}
