/*
 * Builds a paged, filtered listing of TD_GRA ordered by CODTAB and a count over the same filters,
 * then binds parameters and reads rows for both. getDynamicStatement picks the builder by cursor
 * number. Each builder returns SQL plus a byte array whose 1 entries mark filters that were left
 * out, and setParameters binds the remaining values in placeholder order. getResults copies each
 * row into one-element holder arrays and records which nullable columns came back null.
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

final  class gx01h0__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds the list query, which has a CODTAB lower bound and four optional filters. GRAATI and
    * NOMGRA are matched by like pattern when their text compares unequal to an empty string, and
    * CODDIV and CODSUB get a lower bound when nonzero.
    */
   protected Object[] conditional_H00212(HttpContext context
                                    , String AV20lc_graati ,
                                    int AV_lc_coddiv ,
                                    int AV_lc_codsub ,
                                    String AV21lc_nomgra ,
                                    String A_graati ,
                                    int A_coddiv ,
                                    int A_codsub ,
                                    String A_nomgra ,
                                    int A_codtab )
   {
      String sWhereString = "";
      // Ten flags: the CODTAB bound (0), the four optional filters (1–4) in the order their
      // clauses are appended, and the five paging placeholders (5–9).
      byte GXv_int19[] = new byte[10] ;
      Object[] GXv_Object20 = new Object[2] ;
      String scmdbuf ;
      scmdbuf = " /*+ FIRST_ROWS(11) */ NOMGRA, CODSUB, CODDIV, GRAATI, CODTAB" ;
      scmdbuf = scmdbuf + " FROM TD_GRA" + sWhereString ;
      sWhereString = " WHERE (CODTAB >= ?)" ;
      // Suppose only AV_lc_coddiv is set, to 4. Then flags 1, 3 and 4 are set, the WHERE clause
      // becomes CODTAB >= ? and CODDIV >= ?, and CODDIV is bound as placeholder 2.
      if ( ! (GXutil.strcmp("", AV20lc_graati)==0) )
      {
         sWhereString += " and (GRAATI like ?)" ;
      }
      else
      {
         GXv_int19[1] = 1 ;
      }
      if ( ! (0==AV_lc_coddiv) )
      {
         sWhereString += " and (CODDIV >= ?)" ;
      }
      else
      {
         GXv_int19[2] = 1 ;
      }
      if ( ! (0==AV_lc_codsub) )
      {
         sWhereString += " and (CODSUB >= ?)" ;
      }
      else
      {
         GXv_int19[3] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV21lc_nomgra)==0) )
      {
         sWhereString += " and (NOMGRA like ?)" ;
      }
      else
      {
         GXv_int19[4] = 1 ;
      }
      scmdbuf = scmdbuf + sWhereString ;
      // Sorting inside the inner select lets ROWNUM in the wrapper number rows in CODTAB order.
      scmdbuf = scmdbuf + " ORDER BY CODTAB" ;
      // The same paging wrapper as the other list queries: a range between the first two bound
      // values, or from the fifth value onward when the third bound value is less than the fourth.
      GXv_Object20[0] = "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT " + scmdbuf + ") GX_CTE) WHERE GX_ROW_NUMBER" + " BETWEEN " + "?" + " AND " + "?" + " OR " + "?" + " < " + "?" + " AND GX_ROW_NUMBER >= " + "?" ;
      GXv_Object20[1] = GXv_int19 ;
      return GXv_Object20 ;
   }

   /**
    * Builds the count query with the same four optional filters and no paging. Its five flags line
    * up with the first five flags of the list query.
    */
   protected Object[] conditional_H00213(HttpContext context
                                    , String AV20lc_graati ,
                                    int AV_lc_coddiv ,
                                    int AV_lc_codsub ,
                                    String AV21lc_nomgra ,
                                    String A_graati ,
                                    int A_coddiv ,
                                    int A_codsub ,
                                    String A_nomgra ,
                                    int A_codtab )
   {
      String sWhereString = "";
      byte GXv_int21[] = new byte[5] ;
      Object[] GXv_Object22 = new Object[2] ;
      String scmdbuf ;
      scmdbuf = "SELECT COUNT(*) FROM TD_GRA" ;
      sWhereString = " WHERE (CODTAB >= ?)" ;
      if ( ! (GXutil.strcmp("", AV20lc_graati)==0) )
      {
         sWhereString += " and (GRAATI like ?)" ;
      }
      else
      {
         GXv_int21[1] = 1 ;
      }
      if ( ! (0==AV_lc_coddiv) )
      {
         sWhereString += " and (CODDIV >= ?)" ;
      }
      else
      {
         GXv_int21[2] = 1 ;
      }
      if ( ! (0==AV_lc_codsub) )
      {
         sWhereString += " and (CODSUB >= ?)" ;
      }
      else
      {
         GXv_int21[3] = 1 ;
      }
      if ( ! (GXutil.strcmp("", AV21lc_nomgra)==0) )
      {
         sWhereString += " and (NOMGRA like ?)" ;
      }
      else
      {
         GXv_int21[4] = 1 ;
      }
      scmdbuf = scmdbuf + sWhereString ;
      GXv_Object22[0] = scmdbuf ;
      GXv_Object22[1] = GXv_int21 ;
      return GXv_Object22 ;
   }

   @Override
   public Object[] getDynamicStatement( int cursor ,
                                        HttpContext context ,
                                        Object[] dynConstraints )
   {
      // Positions 0, 3, 4 and 7 are cast to String, and the others are read through Number. A
      // string slot holding another type throws ClassCastException.
      switch ( cursor )
      {
            case 0 :
                  return conditional_H00212(context, (String)dynConstraints[0] , ((Number) dynConstraints[1]).intValue() , ((Number) dynConstraints[2]).intValue() , (String)dynConstraints[3] , (String)dynConstraints[4] , ((Number) dynConstraints[5]).intValue() , ((Number) dynConstraints[6]).intValue() , (String)dynConstraints[7] , ((Number) dynConstraints[8]).intValue() );
            case 1 :
                  return conditional_H00213(context, (String)dynConstraints[0] , ((Number) dynConstraints[1]).intValue() , ((Number) dynConstraints[2]).intValue() , (String)dynConstraints[3] , (String)dynConstraints[4] , ((Number) dynConstraints[5]).intValue() , ((Number) dynConstraints[6]).intValue() , (String)dynConstraints[7] , ((Number) dynConstraints[8]).intValue() );
      }
      return super.getDynamicStatement(cursor, context, dynConstraints);
   }

   public Cursor[] getCursors( )
   {
      // The array index of each cursor is the cursor number switched on in the other methods.
      return new Cursor[] {
       new ForEachCursor("H00212", "scmdbuf", false, 16, false, this,11,0,false )
      ,new ForEachCursor("H00213", "scmdbuf", false, 16, false, this,1,0,false )
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // wasNull reports on the column read just before it, so each call must stay directly
            // after its getter. NOMGRA, CODSUB and CODDIV get null flags in buf[1], buf[3] and
            // buf[5], while GRAATI and CODTAB are read without one.
            case 0 :
            {
               ((String[]) buf[0])[0] = rslt.getVarchar(1) ;
               ((boolean[]) buf[1])[0] = rslt.wasNull();
               ((int[]) buf[2])[0] = rslt.getInt(2) ;
               ((boolean[]) buf[3])[0] = rslt.wasNull();
               ((int[]) buf[4])[0] = rslt.getInt(3) ;
               ((boolean[]) buf[5])[0] = rslt.wasNull();
               ((String[]) buf[6])[0] = rslt.getVarchar(4) ;
               ((int[]) buf[7])[0] = rslt.getInt(5) ;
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

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] buf ) throws SQLException
   {
      switch ( cursor )
      {
            // For cursor 0, flag buf[i] guards value buf[i+10], and the like values are bound with
            // lengths 1 and 20. With flags 1, 3 and 4 set, the CODTAB value is placeholder 1, the
            // CODDIV value is placeholder 2, and the five paging values follow as 3 to 7.
            case 0 :
            {
               short sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[10]).intValue());
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[11], 1);
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[12]).intValue());
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[13]).intValue());
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[14], 20);
               }
               // Flags 5–9 guard the paging values, which are bound as int, long, long, int and
               // int in the order of the wrapper's question marks.
               if ( ((Number) buf[5]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[15]).intValue());
               }
               if ( ((Number) buf[6]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[16]).longValue());
               }
               if ( ((Number) buf[7]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setLong(sIdx, ((Number) buf[17]).longValue());
               }
               if ( ((Number) buf[8]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[18]).intValue());
               }
               if ( ((Number) buf[9]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[19]).intValue());
               }
               return;
            }
            // For the count cursor the flags are in buf[0..4] and their values in buf[5..9].
            // Placeholders are still numbered only over the filters that were kept.
            case 1 :
            {
               short sIdx = 0 ;
               if ( ((Number) buf[0]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[5]).intValue());
               }
               if ( ((Number) buf[1]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[6], 1);
               }
               if ( ((Number) buf[2]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[7]).intValue());
               }
               if ( ((Number) buf[3]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setInt(sIdx, ((Number) buf[8]).intValue());
               }
               if ( ((Number) buf[4]).byteValue() == 0 )
               {
                  sIdx = (short)(sIdx+1) ;
                  stmt.setVarchar(sIdx, (String)buf[9], 20);
               }
               return;
            }
      }
   }

}
