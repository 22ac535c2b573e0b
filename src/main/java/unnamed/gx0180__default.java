/*
 * Builds and runs two dynamic queries over GX_CFG. Cursor 0 returns one ROWNUM-bounded page of
 * rows ordered by GX_CFGId, and cursor 1 counts the rows that match the same filter.
 * getDynamicStatement returns each SQL string together with a byte array of skip flags.
 * setParameters expects those flags followed by the values and binds only the values whose flag is
 * 0, keeping placeholder positions contiguous. getResults then copies each fetched row into the
 * caller's buffers.
 */
package unnamed;

import com.genexus.GXutil;
import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;

/**
 * Cursor numbers 0 and 1 are positions in the getCursors array, and every switch below keys on
 * them.
 */
final  class gx0180__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds the page query. The GX_CFGId condition is always present. The GX_CFGNfeAtu condition
    * is added only for a date other than GXutil.nullDate(), and the GX_CFGNfeLog condition only
    * when the boolean selector is true.
    */
   protected  Object[] conditional_H001T2( com.genexus.internet.HttpContext context ,
                                           java.util.Date AV71TFGXDataDe ,
                                           boolean AV54TFGXErro_Sel ,
                                           java.util.Date AV70TFGXDataAte ,
                                           boolean AV57TFGXMensagem_Sel ,
                                           long AV53TFGXId_To )
   {
      String scmdbuf = "";
      // Holds eight flags: three filter slots, then five paging slots. The paging slots are never
      // set, so their values are always bound.
      byte[] GXv_int35 = new byte[8];
      Object[] GXv_Object36 = new Object[2] ;
      String sSelectString ;
      sSelectString = " /*+ FIRST_ROWS(11) */ GX_CFGNfeLog, GX_CFGNfeAtu, GX_CFGId" ;
      String sFromString ;
      sFromString = " FROM GX_CFG" ;
      String sOrderString ;
      sOrderString = "" ;
      scmdbuf = scmdbuf + " WHERE (GX_CFGId >= ?)" ;
      // A date equal to GXutil.nullDate() means no lower bound on GX_CFGNfeAtu; flag 1 then makes
      // setParameters skip buf[9].
      if ( ! (GXutil.nullDate().equals(AV71TFGXDataDe)) )
      {
         scmdbuf = scmdbuf + " and (GX_CFGNfeAtu >= ?)" ;
      }
      else
      {
         GXv_int35[1] = 1 ;
      }
      // When the selector is false, the GX_CFGNfeLog condition is left out and flag 2 skips its
      // value. Example: with no date and the selector false, flags 1 and 2 are set, so only the id
      // and the five paging values are bound, at positions 1 to 6.
      if ( AV54TFGXErro_Sel )
      {
         scmdbuf = scmdbuf + " and (GX_CFGNfeLog >= ?)" ;
      }
      else
      {
         GXv_int35[2] = 1 ;
      }
      sOrderString = sOrderString + " ORDER BY GX_CFGId" ;
      // Sorting inside the innermost select lets ROWNUM number the rows already ordered. The outer
      // test groups as (row BETWEEN p1 AND p2) OR (p3 < p4 AND row >= p5).
      GXv_Object36[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + sSelectString + sFromString + scmdbuf + sOrderString + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?";
      GXv_Object36[1] = GXv_int35;
      return GXv_Object36 ;
   }

   /**
    * Counts rows with the same conditions and flag slots 0 to 2 as conditional_H001T2, so the
    * total matches the pages. Without paging, only three flags are needed.
    */
   protected  Object[] conditional_H001T3( com.genexus.internet.HttpContext context ,
                                           java.util.Date AV71TFGXDataDe ,
                                           boolean AV54TFGXErro_Sel ,
                                           java.util.Date AV70TFGXDataAte ,
                                           boolean AV57TFGXMensagem_Sel ,
                                           long AV53TFGXId_To )
   {
      String scmdbuf = "";
      byte[] GXv_int37 = new byte[3];
      Object[] GXv_Object38 = new Object[2] ;
      String sSelectString ;
      sSelectString = "SELECT COUNT(*) FROM GX_CFG" ;
      scmdbuf = scmdbuf + " WHERE (GX_CFGId >= ?)" ;
      if ( ! (GXutil.nullDate().equals(AV71TFGXDataDe)) )
      {
         scmdbuf = scmdbuf + " and (GX_CFGNfeAtu >= ?)" ;
      }
      else
      {
         GXv_int37[1] = 1 ;
      }
      if ( AV54TFGXErro_Sel )
      {
         scmdbuf = scmdbuf + " and (GX_CFGNfeLog >= ?)" ;
      }
      else
      {
         GXv_int37[2] = 1 ;
      }
      GXv_Object38[0] = sSelectString + scmdbuf;
      GXv_Object38[1] = GXv_int37;
      return GXv_Object38 ;
   }

   /**
    * Cursor 0 builds the page query and cursor 1 the count, each from the same five dynConstraints
    * entries taken by position; any other cursor number is passed to the base class.
    */
   public Object [] getDynamicStatement( int cursor ,
                                         com.genexus.internet.HttpContext context ,
                                         Object [] dynConstraints )
   {
      switch ( cursor )
      {
            case 0 :
                  return conditional_H001T2(context, (java.util.Date)dynConstraints[0] , ((Boolean) dynConstraints[1]).booleanValue() , (java.util.Date)dynConstraints[2] , ((Boolean) dynConstraints[3]).booleanValue() , ((Number) dynConstraints[4]).longValue() );
            case 1 :
                  return conditional_H001T3(context, (java.util.Date)dynConstraints[0] , ((Boolean) dynConstraints[1]).booleanValue() , (java.util.Date)dynConstraints[2] , ((Boolean) dynConstraints[3]).booleanValue() , ((Number) dynConstraints[4]).longValue() );
      }
      return super.getDynamicStatement(cursor, context, dynConstraints);
   }

   /**
    * Positions in this array are the cursor numbers switched on elsewhere in the class, so the
    * page cursor must stay first and the count cursor second.
    */
   public  Cursor[] getCursors( )
   {
      return new Cursor[] {
       new ForEachCursor("H001T2", "scmdbuf", false, 16  , false, this,11,0,false )
      ,new ForEachCursor("H001T3", "scmdbuf", false, 16  , false, this,1,0,false )
      };
   }

   public  void getResults( int cursor ,
                            IFieldGetter rslt ,
                            Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // Column order is GX_CFGNfeLog, GX_CFGNfeAtu, GX_CFGId. wasNull must follow the date
            // read directly, because it reports only the most recent get.
            case 0 :
                  ((boolean[]) buf[0])[0] = rslt.getBoolean(1);
                  ((java.util.Date[]) buf[1])[0] = rslt.getGXDateTime(2);
                  ((boolean[]) buf[2])[0] = rslt.wasNull();
                  ((long[]) buf[3])[0] = rslt.getLong(3);
                  return;
            case 1 :
                  ((int[]) buf[0])[0] = rslt.getInt(1);
                  return;
      }
   }

   /**
    * For cursor 0, flag i is at buf[i] and its value at buf[i+8]. For cursor 1, the value is at
    * buf[i+3]. sIdx rises only on a bind, so omitted conditions shift later values down.
    */
   public  void setParameters( int cursor ,
                               IFieldSetter stmt ,
                               Object[] buf ) throws SQLException
   {
      short sIdx ;
      switch ( cursor )
      {
            case 0 :
               sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[8]).longValue());
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setDateTime(sIdx, (java.util.Date)buf[9], false);
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBoolean(sIdx, ((Boolean) buf[10]).booleanValue());
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  // Slots 3 to 7 fill the paging placeholders in order, with types int, long,
                  // long, int, int.
                  stmt.setInt(sIdx, ((Number) buf[11]).intValue());
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[12]).longValue());
               }
               if ( ((Number) buf[5]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[13]).longValue());
               }
               if ( ((Number) buf[6]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[14]).intValue());
               }
               if ( ((Number) buf[7]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[15]).intValue());
               }
               return;
            case 1 :
               // Cursor 1 has no paging slots, so only the id, the date and the boolean can be
               // bound.
               sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[3]).longValue());
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setDateTime(sIdx, (java.util.Date)buf[4], false);
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setBoolean(sIdx, ((Boolean) buf[5]).booleanValue());
               }
               return;
      }
   }

}
