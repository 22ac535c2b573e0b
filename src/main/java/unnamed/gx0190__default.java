/*
 * Builds and runs two dynamic queries over GX_LOG. Cursor 0 returns one ROWNUM-bounded page of
 * rows ordered by GX_LOGId, and cursor 1 counts the rows that match the same filter.
 * getDynamicStatement returns each SQL string together with a byte array of skip flags.
 * setParameters takes those flags followed by the values and binds only the values whose flag is
 * 0, so placeholder positions stay contiguous. getResults copies each fetched row into the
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
final  class gx0190__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds the page query. The GX_LOGId condition is always present. The GX_LOGData condition is
    * added only for a date other than GXutil.nullDate(), and the GX_LOGErro condition only when
    * the boolean selector is true.
    */
   protected  Object[] conditional_H001U2( com.genexus.internet.HttpContext context ,
                                           java.util.Date AV89TFGXData ,
                                           boolean AV72TFGXErro_Sel ,
                                           java.util.Date AV88TFGXData_To ,
                                           boolean AV75TFGXMensagem_Sel ,
                                           long AV71TFGXId_To )
   {
      String scmdbuf = "";
      // Holds eight flags: three filter slots, then five paging slots left at 0, so the paging
      // values are always bound.
      byte[] GXv_int39 = new byte[8];
      Object[] GXv_Object40 = new Object[2] ;
      String sSelectString ;
      sSelectString = " /*+ FIRST_ROWS(11) */ GX_LOGErro, GX_LOGData, GX_LOGId" ;
      String sFromString ;
      sFromString = " FROM GX_LOG" ;
      String sOrderString ;
      sOrderString = "" ;
      scmdbuf = scmdbuf + " WHERE (GX_LOGId >= ?)" ;
      // A date equal to GXutil.nullDate() means no lower bound on GX_LOGData; flag 1 then makes
      // setParameters skip buf[9].
      if ( ! (GXutil.nullDate().equals(AV89TFGXData)) )
      {
         scmdbuf = scmdbuf + " and (GX_LOGData >= ?)" ;
      }
      else
      {
         GXv_int39[1] = 1 ;
      }
      // With the selector false, flag 2 drops the GX_LOGErro value. Example: a date is given and
      // the selector is false, so the id binds at 1, the date at 2, and the paging values at 3 to
      // 7.
      if ( AV72TFGXErro_Sel )
      {
         scmdbuf = scmdbuf + " and (GX_LOGErro >= ?)" ;
      }
      else
      {
         GXv_int39[2] = 1 ;
      }
      sOrderString = sOrderString + " ORDER BY GX_LOGId" ;
      // The sort stays inside the innermost select so that ROWNUM numbers rows in GX_LOGId order.
      // AND binds tighter than OR in the outer test, giving (row BETWEEN p1 AND p2) OR (p3 < p4
      // AND row >= p5).
      GXv_Object40[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + sSelectString + sFromString + scmdbuf + sOrderString + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?";
      GXv_Object40[1] = GXv_int39;
      return GXv_Object40 ;
   }

   /**
    * Counts rows with the same conditions and flag slots 0 to 2 as conditional_H001U2, so the
    * total agrees with the pages. Without paging, only three flags are needed.
    */
   protected  Object[] conditional_H001U3( com.genexus.internet.HttpContext context ,
                                           java.util.Date AV89TFGXData ,
                                           boolean AV72TFGXErro_Sel ,
                                           java.util.Date AV88TFGXData_To ,
                                           boolean AV75TFGXMensagem_Sel ,
                                           long AV71TFGXId_To )
   {
      String scmdbuf = "";
      byte[] GXv_int41 = new byte[3];
      Object[] GXv_Object42 = new Object[2] ;
      String sSelectString ;
      sSelectString = "SELECT COUNT(*) FROM GX_LOG" ;
      scmdbuf = scmdbuf + " WHERE (GX_LOGId >= ?)" ;
      if ( ! (GXutil.nullDate().equals(AV89TFGXData)) )
      {
         scmdbuf = scmdbuf + " and (GX_LOGData >= ?)" ;
      }
      else
      {
         GXv_int41[1] = 1 ;
      }
      if ( AV72TFGXErro_Sel )
      {
         scmdbuf = scmdbuf + " and (GX_LOGErro >= ?)" ;
      }
      else
      {
         GXv_int41[2] = 1 ;
      }
      GXv_Object42[0] = sSelectString + scmdbuf;
      GXv_Object42[1] = GXv_int41;
      return GXv_Object42 ;
   }

   /**
    * Cursor 0 builds the page query and cursor 1 the count, both from the same five dynConstraints
    * entries taken by position; any other cursor number is passed to the base class.
    */
   public Object [] getDynamicStatement( int cursor ,
                                         com.genexus.internet.HttpContext context ,
                                         Object [] dynConstraints )
   {
      switch ( cursor )
      {
            case 0 :
                  return conditional_H001U2(context, (java.util.Date)dynConstraints[0] , ((Boolean) dynConstraints[1]).booleanValue() , (java.util.Date)dynConstraints[2] , ((Boolean) dynConstraints[3]).booleanValue() , ((Number) dynConstraints[4]).longValue() );
            case 1 :
                  return conditional_H001U3(context, (java.util.Date)dynConstraints[0] , ((Boolean) dynConstraints[1]).booleanValue() , (java.util.Date)dynConstraints[2] , ((Boolean) dynConstraints[3]).booleanValue() , ((Number) dynConstraints[4]).longValue() );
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
       new ForEachCursor("H001U2", "scmdbuf", false, 16  , false, this,11,0,false )
      ,new ForEachCursor("H001U3", "scmdbuf", false, 16  , false, this,1,0,false )
      };
   }

   public  void getResults( int cursor ,
                            IFieldGetter rslt ,
                            Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // Reads GX_LOGErro, GX_LOGData and GX_LOGId in select order into buf[0] to buf[2]; no
            // null flag is recorded for the date.
            case 0 :
                  ((boolean[]) buf[0])[0] = rslt.getBoolean(1);
                  ((java.util.Date[]) buf[1])[0] = rslt.getGXDateTime(2);
                  ((long[]) buf[2])[0] = rslt.getLong(3);
                  return;
            case 1 :
                  ((int[]) buf[0])[0] = rslt.getInt(1);
                  return;
      }
   }

   /**
    * For cursor 0, flag i is at buf[i] and its value at buf[i+8]. For cursor 1, the value is at
    * buf[i+3]. sIdx grows only when a value is bound, so each value lands on the next emitted
    * placeholder.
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
               // Cursor 1 has no paging slots, so at most the id, the date and the boolean are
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
