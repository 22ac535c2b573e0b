/*
 * Produces a filtered, paged listing of TT_CFG ordered by CODTAB and a matching count, and handles
 * binding and result reading for both. getDynamicStatement sends cursor 0 to the list builder and
 * cursor 1 to the count builder. Each builder returns SQL plus a byte array that marks absent
 * placeholders, and setParameters uses those marks to bind only the remaining values, in order.
 * getResults fills one-element holder arrays from each row.
 */
package unnamed;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;
import com.genexus.internet.HttpContext;

import java.sql.SQLException;

final  class gx01g0__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds the list query. It always has a CODTAB lower bound, adds a REGRA_CODFIS lower bound
    * only when AV19lc_regcofins is nonzero, and sorts by CODTAB inside a ROWNUM paging wrapper.
    */
   protected Object[] conditional_H00222(HttpContext context
                                    , byte AV19lc_regcofins ,
                                    byte A_regcofins ,
                                    int A_Cfg_Codtab )
   {
      String sWhereString = "";
      // Seven flags: the CODTAB bound (0), the REGRA_CODFIS filter (1) and five paging
      // placeholders (2–6). The paging flags are never set, so those placeholders are always
      // bound.
      byte GXv_int15[] = new byte[7] ;
      Object[] GXv_Object16 = new Object[2] ;
      String scmdbuf ;
      scmdbuf = " /*+ FIRST_ROWS(11) */ REGRA_CODFIS, CODTAB" ;
      scmdbuf = scmdbuf + " FROM TT_CFG" + sWhereString ;
      sWhereString = " WHERE (CODTAB >= ?)" ;
      // A zero value drops the REGRA_CODFIS clause and sets flag 1; a value such as 3 adds
      // REGRA_CODFIS >= ? as placeholder 2.
      if ( ! (0==AV19lc_regcofins) )
      {
         sWhereString += " and (REGRA_CODFIS >= ?)" ;
      }
      else
      {
         GXv_int15[1] = 1 ;
      }
      scmdbuf = scmdbuf + sWhereString ;
      scmdbuf = scmdbuf + " ORDER BY CODTAB" ;
      // Rows are numbered after the inner ORDER BY. A row is kept when its number lies between the
      // first two bound values, or when it is at or after the fifth value and the third bound
      // value is less than the fourth.
      GXv_Object16[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + scmdbuf + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?" ;
      GXv_Object16[1] = GXv_int15 ;
      return GXv_Object16 ;
   }

   /**
    * The count query uses the same two conditions, so its two flags match the first two flags of
    * the list query.
    */
   protected Object[] conditional_H00223(HttpContext context
                                    , byte AV19lc_regcofins ,
                                    byte A_regcofins ,
                                    int A_Cfg_Codtab )
   {
      String sWhereString = "";
      byte GXv_int17[] = new byte[2] ;
      Object[] GXv_Object18 = new Object[2] ;
      String scmdbuf ;
      scmdbuf = "SELECT COUNT(*) FROM TT_CFG" ;
      sWhereString = " WHERE (CODTAB >= ?)" ;
      if ( ! (0==AV19lc_regcofins) )
      {
         sWhereString += " and (REGRA_CODFIS >= ?)" ;
      }
      else
      {
         GXv_int17[1] = 1 ;
      }
      scmdbuf = scmdbuf + sWhereString ;
      GXv_Object18[0] = scmdbuf ;
      GXv_Object18[1] = GXv_int17 ;
      return GXv_Object18 ;
   }

   @Override
   public Object[] getDynamicStatement( int cursor ,
                                        HttpContext context ,
                                        Object[] dynConstraints )
   {
      // Constraint values arrive boxed and are narrowed through Number, so an int outside the byte
      // range is truncated when passed as a byte argument.
      switch ( cursor )
      {
            case 0 :
                  return conditional_H00222(context, ((Number) dynConstraints[0]).byteValue() , ((Number) dynConstraints[1]).byteValue() , ((Number) dynConstraints[2]).intValue() );
            case 1 :
                  return conditional_H00223(context, ((Number) dynConstraints[0]).byteValue() , ((Number) dynConstraints[1]).byteValue() , ((Number) dynConstraints[2]).intValue() );
      }
      return super.getDynamicStatement(cursor, context, dynConstraints);
   }

   public Cursor[] getCursors( )
   {
      // The array index of each cursor is the cursor number used in the switch statements of the
      // other methods.
      return new Cursor[] {
       new ForEachCursor("H00222", "scmdbuf", false, 16, false, this,11,0,false )
      ,new ForEachCursor("H00223", "scmdbuf", false, 16, false, this,1,0,false )
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // Columns are read in SELECT order: REGRA_CODFIS as a byte, then CODTAB as an int.
            case 0 :
            {
               ((byte[]) buf[0])[0] = rslt.getByte(1) ;
               ((int[]) buf[1])[0] = rslt.getInt(2) ;
               return;
            }
            case 1 :
            {
               ((int[]) buf[0])[0] = rslt.getInt(1) ;
               return;
            }
      }
   }

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // For cursor 0 the flags are in buf[0..6] and the values in buf[7..13]. sIdx advances
            // only for bound values, so with flag 1 set the first paging value becomes placeholder
            // 2.
            case 0 :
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
                  stmt.setByte(sIdx, ((Number) buf[8]).byteValue());
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[9]).intValue());
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[10]).longValue());
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[11]).longValue());
               }
               if ( ((Number) buf[5]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[12]).intValue());
               }
               if ( ((Number) buf[6]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[13]).intValue());
               }
               return;
            }
            // For the count cursor the flags are in buf[0..1] and the values in buf[2..3].
            case 1 :
            {
               short sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[2]).intValue());
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setByte(sIdx, ((Number) buf[3]).byteValue());
               }
               return;
            }
      }
   }

}
