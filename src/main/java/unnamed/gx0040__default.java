/*
 * Supplies SQL, binding and row reading for two run-time cursors over the TD_SER table, both
 * reached through getDynamicStatement. Index 0 is a paged row query built by conditional_H00062,
 * and index 1 is a row count built by conditional_H00063. Each builder returns its SQL with a byte
 * array of skip flags. setParameters reads a matching run of flags at the front of parms and binds
 * only the values whose flag is 0, packing them into consecutive positions. getResults copies a
 * fetched row into the caller's one-element arrays in buf.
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

/**
 * Indexes 0 and 1 must mean the same cursor in getCursors, getDynamicStatement, getResults and
 * setParameters.
 */
final class gx0040__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * CODSER like ? is always placed. OBSLIN and MODNOT add a >= bound when non-zero, and SERMAN,
    * RESTRI, SERUTL and TITAVU add a like condition unless they compare equal to "" under
    * GXutil.strcmp. Of the twelve flags, 0 is for CODSER, 1 to 6 are for these filters in that
    * order, and 7 to 11 are for the paging placeholders, which stay 0.
    */
   protected Object[] conditional_H00062( HttpContext context ,
                                          short AV39TFOBSLIN ,
                                          byte AV41TFMODNOT ,
                                          String AV43TFSERMAN ,
                                          String AV47TFRESTRI ,
                                          String AV51TFSERUTL ,
                                          String AV55TFTITAVU ,
                                          short AV40TFOBSLIN_TO ,
                                          byte AV42TFMODNOT_TO ,
                                          String AV45TFSERMAN_SEL ,
                                          String AV49TFRESTRI_SEL ,
                                          String AV53TFSERUTL_SEL ,
                                          String AV57TFTITAVU_SEL ,
                                          String AV102Td_serdserwlikestr ,
                                          String A120SERWEB )
   {
      String sWhereString = "" ;
      String scmdbuf ;
      // A flag of 1 marks a parameter whose filter is left out of the statement
      byte[] GXv_int12 = new byte[12] ;
      Object[] GXv_Object13 = new Object[2] ;
      // The hint comes first because the wrapper prefixes "SELECT ", which puts the hint directly
      // after the inner SELECT keyword. The column order here fixes the positions that getResults
      // reads.
      scmdbuf = " /*+ FIRST_ROWS(11) */ TITAVU, RESTRI, SERUTL, SERMAN, MODNOT, OBSLIN, CODSER" ;
      scmdbuf += " FROM TD_SER" ;
      scmdbuf += sWhereString ;
      scmdbuf += " WHERE (CODSER like ?)" ;
      // For OBSLIN and MODNOT, zero is the only off value, so any non-zero value, negative ones
      // included, adds the bound.
      if ( ! (0==AV39TFOBSLIN) )
      {
         sWhereString = sWhereString + " and (OBSLIN >= ?)" ;
      }
      else
      {
         GXv_int12[1] = 1 ;
      }
      if ( ! (0==AV41TFMODNOT) )
      {
         sWhereString = sWhereString + " and (MODNOT >= ?)" ;
      }
      else
      {
         GXv_int12[2] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV43TFSERMAN)==0) )
      {
         sWhereString = sWhereString + " and (SERMAN like ?)" ;
      }
      else
      {
         GXv_int12[3] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV47TFRESTRI)==0) )
      {
         sWhereString = sWhereString + " and (RESTRI like ?)" ;
      }
      else
      {
         GXv_int12[4] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV51TFSERUTL)==0) )
      {
         sWhereString = sWhereString + " and (SERUTL like ?)" ;
      }
      else
      {
         GXv_int12[5] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV55TFTITAVU)==0) )
      {
         sWhereString = sWhereString + " and (TITAVU like ?)" ;
      }
      else
      {
         GXv_int12[6] = 1 ;
      }
      // Ordering inside the innermost select means rows are sorted before ROWNUM numbers them in
      // the wrapper.
      sWhereString += " ORDER BY CODSER" ;
      // Because AND binds before OR, a row is kept when its number lies between the first two
      // paging values, or when the third value is less than the fourth and the number is at least
      // the fifth. For example, with only SERMAN set, the statement holds seven placeholders.
      GXv_Object13[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + scmdbuf + sWhereString + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?" + "";
      GXv_Object13[1] = GXv_int12;
      return GXv_Object13 ;
   }

   /**
    * Uses the same CODSER condition and the same six tests as conditional_H00062, without ordering
    * or paging, so the total matches the rows the paged query pages through. Its seven flags cover
    * CODSER and the six filters.
    */
   protected Object[] conditional_H00063( HttpContext context ,
                                          short AV39TFOBSLIN ,
                                          byte AV41TFMODNOT ,
                                          String AV43TFSERMAN ,
                                          String AV47TFRESTRI ,
                                          String AV51TFSERUTL ,
                                          String AV55TFTITAVU ,
                                          short AV40TFOBSLIN_TO ,
                                          byte AV42TFMODNOT_TO ,
                                          String AV45TFSERMAN_SEL ,
                                          String AV49TFRESTRI_SEL ,
                                          String AV53TFSERUTL_SEL ,
                                          String AV57TFTITAVU_SEL ,
                                          String AV102Td_serdserwlikestr ,
                                          String A120SERWEB )
   {
      String sWhereString = "" ;
      String scmdbuf ;
      byte[] GXv_int14 = new byte[7] ;
      Object[] GXv_Object15 = new Object[2] ;
      scmdbuf = "SELECT COUNT(*) FROM TD_SER" ;
      scmdbuf += sWhereString ;
      scmdbuf += " WHERE (CODSER like ?)" ;
      if ( ! (0==AV39TFOBSLIN) )
      {
         sWhereString = sWhereString + " and (OBSLIN >= ?)" ;
      }
      else
      {
         GXv_int14[1] = 1 ;
      }
      if ( ! (0==AV41TFMODNOT) )
      {
         sWhereString = sWhereString + " and (MODNOT >= ?)" ;
      }
      else
      {
         GXv_int14[2] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV43TFSERMAN)==0) )
      {
         sWhereString = sWhereString + " and (SERMAN like ?)" ;
      }
      else
      {
         GXv_int14[3] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV47TFRESTRI)==0) )
      {
         sWhereString = sWhereString + " and (RESTRI like ?)" ;
      }
      else
      {
         GXv_int14[4] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV51TFSERUTL)==0) )
      {
         sWhereString = sWhereString + " and (SERUTL like ?)" ;
      }
      else
      {
         GXv_int14[5] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV55TFTITAVU)==0) )
      {
         sWhereString = sWhereString + " and (TITAVU like ?)" ;
      }
      else
      {
         GXv_int14[6] = 1 ;
      }
      // The conditions go directly onto scmdbuf after the WHERE clause, since no wrapper follows.
      scmdbuf += sWhereString ;
      GXv_Object15[0] = scmdbuf ;
      GXv_Object15[1] = GXv_int14 ;
      return GXv_Object15 ;
   }

   /**
    * Unpacks fourteen constraints in the builders' parameter order. The short and byte arguments
    * go through Number, so any boxed numeric type works, while the rest are cast directly. Any
    * other index falls to the base class.
    */
   @Override
   public Object[] getDynamicStatement( int cursor ,
                                        HttpContext context ,
                                        Object[] dynConstraints )
   {
      switch ( cursor )
      {
                  case 0 :
                        return conditional_H00062(context, ((Number) dynConstraints[0]).shortValue() , ((Number) dynConstraints[1]).byteValue() , (String)dynConstraints[2] , (String)dynConstraints[3] , (String)dynConstraints[4] , (String)dynConstraints[5] , ((Number) dynConstraints[6]).shortValue() , ((Number) dynConstraints[7]).byteValue() , (String)dynConstraints[8] , (String)dynConstraints[9] , (String)dynConstraints[10] , (String)dynConstraints[11] , (String)dynConstraints[12] , (String)dynConstraints[13] );
            case 1 :
                        return conditional_H00063(context, ((Number) dynConstraints[0]).shortValue() , ((Number) dynConstraints[1]).byteValue() , (String)dynConstraints[2] , (String)dynConstraints[3] , (String)dynConstraints[4] , (String)dynConstraints[5] , ((Number) dynConstraints[6]).shortValue() , ((Number) dynConstraints[7]).byteValue() , (String)dynConstraints[8] , (String)dynConstraints[9] , (String)dynConstraints[10] , (String)dynConstraints[11] , (String)dynConstraints[12] , (String)dynConstraints[13] );
      }
      return super.getDynamicStatement(cursor, context, dynConstraints);
   }

   /**
    * Both statements hold only the text "scmdbuf"; their real SQL comes from getDynamicStatement
    * at run time.
    */
   public Cursor[] getCursors( )
   {
      return new Cursor[] {
       new ForEachCursor("H00062", "scmdbuf", false, 16, false, this,11,0,false )
      ,new ForEachCursor("H00063", "scmdbuf", false, 16, false, this,1,0,false )
      };
   }

   /**
    * Writes into buf by position, so each buf entry must be a one-element array of exactly the
    * type cast here.
    */
   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // Positions follow the select list TITAVU, RESTRI, SERUTL, SERMAN, MODNOT, OBSLIN,
            // CODSER, and the wrapper's GX_ROW_NUMBER column is eighth and not read. Only OBSLIN
            // gets a null flag, and its wasNull call sits right after getShort(6) so that it
            // refers to that column.
            case 0 :
               ((String[]) buf[0])[0] = rslt.getVarchar(1);
               ((String[]) buf[1])[0] = rslt.getVarchar(2);
               ((String[]) buf[2])[0] = rslt.getVarchar(3);
               ((String[]) buf[3])[0] = rslt.getVarchar(4);
               ((byte[]) buf[4])[0] = rslt.getByte(5);
               ((short[]) buf[5])[0] = rslt.getShort(6);
               ((boolean[]) buf[6])[0] = rslt.wasNull();
               ((String[]) buf[7])[0] = rslt.getString(7, 2);
               break;
            case 1 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               break;
      }
   }

   /**
    * sIdx counts the values bound so far, so each present value goes to position sIdx+1 and
    * skipped filters leave no gap.
    */
   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] parms ) throws SQLException
   {
      short sIdx ;
      switch ( cursor )
      {
            // Flag parms[i] guards parms[i+12]. For example, with OBSLIN and TITAVU set, flags are
            // {0,0,1,1,1,1,0,0,0,0,0,0}: parms[12], parms[13], parms[18] and parms[19] to
            // parms[23] fill positions 1 to 8.
            case 0 :
               sIdx = 0 ;
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[12], 2);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  stmt.setShort((short)(sIdx+1), ((Number) parms[13]).shortValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[2]).byteValue() == 0 )
               {
                  stmt.setByte((short)(sIdx+1), ((Number) parms[14]).byteValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[3]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[15], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[4]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[16], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[5]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[17], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[6]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[18], 1);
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
               // sIdx is not advanced after the last bind because no placeholder follows it.
               if ( ((Number) parms[11]).byteValue() == 0 )
               {
                  stmt.setInt((short)(sIdx+1), ((Number) parms[23]).intValue());
               }
               break;
            // The seven flags guard parms[7] to parms[13] in the same order as cursor 0, without
            // paging values. A call with every filter present binds positions 1 to 7.
            case 1 :
               sIdx = 0 ;
               if ( ((Number) parms[0]).byteValue() == 0 )
               {
                  stmt.setString((short)(sIdx+1), (String)parms[7], 2);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[1]).byteValue() == 0 )
               {
                  stmt.setShort((short)(sIdx+1), ((Number) parms[8]).shortValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[2]).byteValue() == 0 )
               {
                  stmt.setByte((short)(sIdx+1), ((Number) parms[9]).byteValue());
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[3]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[10], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[4]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[11], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[5]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[12], 1);
                  sIdx = (short)(sIdx+1) ;
               }
               if ( ((Number) parms[6]).byteValue() == 0 )
               {
                  stmt.setVarchar((short)(sIdx+1), (String)parms[13], 1);
               }
               break;
      }
   }

}
