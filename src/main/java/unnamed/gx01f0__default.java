/*
 * Builds the SQL for a filtered, paged listing of TT_INF rows and a matching row count, then binds
 * their parameters and reads their results. getDynamicStatement unpacks the boxed constraint
 * values and sends cursor 0 to the list builder and cursor 1 to the count builder. Each builder
 * returns the SQL text plus a byte array in which a 1 marks a placeholder that was left out.
 * setParameters walks the same placeholder positions in order and binds only those whose flag in
 * buf is zero, and getResults copies row columns into one-element holder arrays. Both builders
 * apply the same optional filters, so the count matches the listed rows only while the two stay in
 * step.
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

import java.math.BigDecimal;
import java.sql.SQLException;

/**
 * Cursor numbers 0 (list) and 1 (count) are shared by getDynamicStatement, getCursors, getResults
 * and setParameters, and they must keep meaning the same statement in all four.
 */
final  class gx01f0__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds the list query and returns {sql, flags}. The query has fixed lower bounds on
    * inf_id_item and nfe_id_Doc, adds one optional filter for each search value that is nonblank
    * or nonzero, sorts by the two key columns and wraps the result for row-number paging.
    */
   protected Object[] conditional_H001Y2(HttpContext context
                                    , String AV8E_Inf_ds_cProd ,
                                    BigDecimal AV9E_Inf_vl_prod ,
                                    BigDecimal AV10Inf_nu_qCom ,
                                    BigDecimal AV12Inf_vl_vUnCom ,
                                    BigDecimal AV13Inf_nu_qTrib ,
                                    String A_Inf_ds_cProd ,
                                    BigDecimal A2357Inf_vl_prod ,
                                    BigDecimal A2305Inf_nu_qCom ,
                                    BigDecimal A2314Inf_vl_vUnCom ,
                                    BigDecimal A_Inf_nu_qTrib ,
                                    int A_Inf_id_item ,
                                    int A_Nfe_id_Doc )
   {
      String sWhereString = "";
      // Twelve flags, one per possible placeholder: the two key bounds (0–1), five optional
      // filters (2–6) and five paging placeholders (7–11). Entries left at 0 are bound, so the key
      // and paging placeholders are always bound.
      byte GXv_int11[] = new byte[12] ;
      Object[] GXv_Object12 = new Object[2] ;
      String scmdbuf ;
      scmdbuf = " /*+ FIRST_ROWS(11) */ inf_nu_qTrib, inf_vl_vUnCom, inf_nu_NCM, inf_nu_qCom, inf_vl_prod, inf_ds_cProd, nfe_id_Doc, inf_id_item" ;
      // sWhereString is still empty here, so this appends nothing; the WHERE clause is added only
      // after every filter has been decided.
      scmdbuf = scmdbuf + " FROM TT_INF" + sWhereString ;
      sWhereString = " WHERE (inf_id_item >= ? and nfe_id_Doc >= ?)" ;
      // The description filter is added only when the value compares unequal to an empty string
      // through GXutil.strcmp. Otherwise flag 2 marks the like placeholder as absent. The value is
      // bound as the like pattern unchanged, so any wildcards must already be in it.
      if ( ! (GXutil.strcmp("", AV8E_Inf_ds_cProd)==0) )
      {
         sWhereString += " and (inf_ds_cProd like ?)" ;
      }
      else
      {
         GXv_int11[2] = 1 ;
      }
      // A zero amount means no filter. For example, 0 sets flag 3 and drops the inf_vl_prod
      // clause, while 5 adds inf_vl_prod >= ? as the next placeholder.
      if ( ! (DecimalUtil.ZERO.compareTo(AV9E_Inf_vl_prod)==0) )
      {
         sWhereString += " and (inf_vl_prod >= ?)" ;
      }
      else
      {
         GXv_int11[3] = 1 ;
      }
      // The last three filters follow the same rule that zero means absent, using flags 4, 5 and 6
      // in the order their clauses are appended. That order must match the bind order in
      // setParameters.
      if ( ! (DecimalUtil.ZERO.compareTo(AV10Inf_nu_qCom)==0) )
      {
         sWhereString += " and (inf_nu_qCom >= ?)" ;
      }
      else
      {
         GXv_int11[4] = 1 ;
      }
      if ( ! (DecimalUtil.ZERO.compareTo(AV12Inf_vl_vUnCom)==0) )
      {
         sWhereString += " and (inf_vl_vUnCom >= ?)" ;
      }
      else
      {
         GXv_int11[5] = 1 ;
      }
      if ( ! (DecimalUtil.ZERO.compareTo(AV13Inf_nu_qTrib)==0) )
      {
         sWhereString += " and (inf_nu_qTrib >= ?)" ;
      }
      else
      {
         GXv_int11[6] = 1 ;
      }
      scmdbuf = scmdbuf + sWhereString ;
      // The ORDER BY sits in the innermost select, so ROWNUM in the wrapper numbers rows after
      // they are sorted by inf_id_item and then nfe_id_Doc.
      scmdbuf = scmdbuf + " ORDER BY inf_id_item, nfe_id_Doc" ;
      // The paging wrapper keeps rows whose GX_ROW_NUMBER lies between the first two bound values;
      // for example, 11 and 20 keep rows 11 to 20. Because AND binds tighter than OR, rows at or
      // after the fifth value also qualify whenever the third bound value is less than the fourth.
      // GX_ROW_NUMBER is an extra column that getResults never reads.
      GXv_Object12[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + scmdbuf + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?" ;
      GXv_Object12[1] = GXv_int11 ;
      return GXv_Object12 ;
   }

   /**
    * Builds the count query over the same filters, with no ordering or paging. Its seven flags use
    * the same indices as the first seven flags of the list query.
    */
   protected Object[] conditional_H001Y3(HttpContext context
                                    , String AV8E_Inf_ds_cProd ,
                                    BigDecimal AV9E_Inf_vl_prod ,
                                    BigDecimal AV10Inf_nu_qCom ,
                                    BigDecimal AV12Inf_vl_vUnCom ,
                                    BigDecimal AV13Inf_nu_qTrib ,
                                    String A_Inf_ds_cProd ,
                                    BigDecimal A2357Inf_vl_prod ,
                                    BigDecimal A2305Inf_nu_qCom ,
                                    BigDecimal A2314Inf_vl_vUnCom ,
                                    BigDecimal A_Inf_nu_qTrib ,
                                    int A_Inf_id_item ,
                                    int A_Nfe_id_Doc )
   {
      String sWhereString = "";
      byte GXv_int13[] = new byte[7] ;
      Object[] GXv_Object14 = new Object[2] ;
      String scmdbuf ;
      scmdbuf = "SELECT COUNT(*) FROM TT_INF" ;
      sWhereString = " WHERE (inf_id_item >= ? and nfe_id_Doc >= ?)" ;
      if ( ! (GXutil.strcmp("", AV8E_Inf_ds_cProd)==0) )
      {
         sWhereString += " and (inf_ds_cProd like ?)" ;
      }
      else
      {
         GXv_int13[2] = 1 ;
      }
      if ( ! (DecimalUtil.ZERO.compareTo(AV9E_Inf_vl_prod)==0) )
      {
         sWhereString += " and (inf_vl_prod >= ?)" ;
      }
      else
      {
         GXv_int13[3] = 1 ;
      }
      if ( ! (DecimalUtil.ZERO.compareTo(AV10Inf_nu_qCom)==0) )
      {
         sWhereString += " and (inf_nu_qCom >= ?)" ;
      }
      else
      {
         GXv_int13[4] = 1 ;
      }
      if ( ! (DecimalUtil.ZERO.compareTo(AV12Inf_vl_vUnCom)==0) )
      {
         sWhereString += " and (inf_vl_vUnCom >= ?)" ;
      }
      else
      {
         GXv_int13[5] = 1 ;
      }
      if ( ! (DecimalUtil.ZERO.compareTo(AV13Inf_nu_qTrib)==0) )
      {
         sWhereString += " and (inf_nu_qTrib >= ?)" ;
      }
      else
      {
         GXv_int13[6] = 1 ;
      }
      scmdbuf = scmdbuf + sWhereString ;
      GXv_Object14[0] = scmdbuf ;
      GXv_Object14[1] = GXv_int13 ;
      return GXv_Object14 ;
   }

   /**
    * Reads dynConstraints by position: 0 is the description, 1–4 are the four decimal filters, and
    * the rest are passed through. Strings and decimals are cast directly, and the last two values
    * are read through Number so that any numeric box is accepted. A value of the wrong type at a
    * position throws ClassCastException. Any other cursor number is handed to the base class.
    */
   @Override
   public Object[] getDynamicStatement( int cursor ,
                                        HttpContext context ,
                                        Object[] dynConstraints )
   {
      switch ( cursor )
      {
            case 0 :
                  return conditional_H001Y2(context, (String)dynConstraints[0] , (BigDecimal)dynConstraints[1] , (BigDecimal)dynConstraints[2] , (BigDecimal)dynConstraints[3] , (BigDecimal)dynConstraints[4] , (String)dynConstraints[5] , (BigDecimal)dynConstraints[6] , (BigDecimal)dynConstraints[7] , (BigDecimal)dynConstraints[8] , (BigDecimal)dynConstraints[9] , ((Number) dynConstraints[10]).intValue() , ((Number) dynConstraints[11]).intValue() );
            case 1 :
                  return conditional_H001Y3(context, (String)dynConstraints[0] , (BigDecimal)dynConstraints[1] , (BigDecimal)dynConstraints[2] , (BigDecimal)dynConstraints[3] , (BigDecimal)dynConstraints[4] , (String)dynConstraints[5] , (BigDecimal)dynConstraints[6] , (BigDecimal)dynConstraints[7] , (BigDecimal)dynConstraints[8] , (BigDecimal)dynConstraints[9] , ((Number) dynConstraints[10]).intValue() , ((Number) dynConstraints[11]).intValue() );
      }
      return super.getDynamicStatement(cursor, context, dynConstraints);
   }

   /**
    * The array index of each cursor is the cursor number switched on elsewhere, so reordering
    * these entries would pair each statement with the wrong binder and reader.
    */
   public Cursor[] getCursors( )
   {
      return new Cursor[] {
       new ForEachCursor("H001Y2", "scmdbuf", false, 16, false, this,11,0,false )
      ,new ForEachCursor("H001Y3", "scmdbuf", false, 16, false, this,1,0,false )
      };
   }

   /**
    * Each buf slot is a one-element array owned by the caller and overwritten for every row.
    * Column numbers follow the SELECT list order, from inf_nu_qTrib as 1 to inf_id_item as 8, so
    * any change to that list means renumbering here.
    */
   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            case 0 :
            {
               ((BigDecimal[]) buf[0])[0] = rslt.getBigDecimal(1, 4) ;
               ((BigDecimal[]) buf[1])[0] = rslt.getBigDecimal(2, 4) ;
               ((String[]) buf[2])[0] = rslt.getVarchar(3) ;
               ((BigDecimal[]) buf[3])[0] = rslt.getBigDecimal(4, 4) ;
               ((BigDecimal[]) buf[4])[0] = rslt.getBigDecimal(5, 4) ;
               ((String[]) buf[5])[0] = rslt.getVarchar(6) ;
               ((int[]) buf[6])[0] = rslt.getInt(7) ;
               ((int[]) buf[7])[0] = rslt.getInt(8) ;
               return;
            }
            // The count query returns a single int column.
            case 1 :
            {
               ((int[]) buf[0])[0] = rslt.getInt(1) ;
               return;
            }
      }
   }

   /**
    * Placeholders are numbered by sIdx, which advances only for bound values, so skipped filters
    * pull later ones forward. With flags 2 and 3 set, for example, inf_nu_qCom becomes placeholder
    * 3 instead of 5. For cursor 0, flag buf[i] guards value buf[i+12].
    */
   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            case 0 :
            {
               short sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[12]).intValue());
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[13]).intValue());
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[14], 60);
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[15], 4);
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[16], 4);
               }
               if ( ((Number) buf[5]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[17], 4);
               }
               if ( ((Number) buf[6]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[18], 4);
               }
               // Flags 7–11 cover the five paging placeholders, which are bound as int, long,
               // long, int and int in the order they appear in the wrapper text.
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
            }
            // For the count cursor the seven flags are in buf[0..6] and their values in
            // buf[7..13], an offset of seven.
            case 1 :
            {
               short sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[7]).intValue());
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[8]).intValue());
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[9], 60);
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[10], 4);
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[11], 4);
               }
               if ( ((Number) buf[5]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[12], 4);
               }
               if ( ((Number) buf[6]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBigDecimal(sIdx, (BigDecimal)buf[13], 4);
               }
               return;
            }
      }
   }

}
