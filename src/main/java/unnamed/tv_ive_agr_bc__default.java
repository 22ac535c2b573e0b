/*
 * Maps rows of table TV_IVE_AGR, keyed by CODFIL, SEQUEN and NUMITE, to and from SQL statements
 * for the data store layer. getCursors defines eight statements, and each statement's position in
 * that array is the cursorNum used by the other two methods. setParameters copies the caller's
 * parms array into a statement's ? placeholders. getResults copies a fetched row into one-element
 * arrays held in buf. The index layouts of parms and buf must follow each statement's column
 * order, so editing a SQL string means updating the matching case in both switches.
 */
package unnamed;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;
import com.genexus.db.UpdateCursor;

import java.math.BigDecimal;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Has no fields, so each method works only from its cursorNum and the arrays passed to it.
 */
final  class tv_ive_agr_bc__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Builds a new array on each call. Cursor 0 reads a row and locks its non-key columns, and with
    * NOWAIT the lock request fails at once instead of waiting on another session. Cursor 1 reads
    * the same row without locking it. Cursors 2 and 7 are identical ordered reads. Cursor 3
    * fetches only the key columns. Cursors 4, 5 and 6 insert, update and delete.
    */
   public Cursor[] getCursors( )
   {
      return new Cursor[] {
       new ForEachCursor("BC001N2", "SELECT CODFIL, SEQUEN, NUMITE, FILMAT, CODMAT, CODCOR, CODTAM, QTDMOV, VLRMOV, EMBORI, EMBQTD, SITMOV, SITKIT FROM TV_IVE_AGR WHERE CODFIL = ? AND SEQUEN = ? AND NUMITE = ?  FOR UPDATE OF FILMAT, CODMAT, CODCOR, CODTAM, QTDMOV, VLRMOV, EMBORI, EMBQTD, SITMOV, SITKIT NOWAIT",true, 0, false, this,1,0,false )
      ,new ForEachCursor("BC001N3", "SELECT CODFIL, SEQUEN, NUMITE, FILMAT, CODMAT, CODCOR, CODTAM, QTDMOV, VLRMOV, EMBORI, EMBQTD, SITMOV, SITKIT FROM TV_IVE_AGR WHERE CODFIL = ? AND SEQUEN = ? AND NUMITE = ? ",true, 0, false, this,1,0,false )
      ,new ForEachCursor("BC001N4", "SELECT /*+ FIRST_ROWS(100) */ TM1.CODFIL, TM1.SEQUEN, TM1.NUMITE, TM1.FILMAT, TM1.CODMAT, TM1.CODCOR, TM1.CODTAM, TM1.QTDMOV, TM1.VLRMOV, TM1.EMBORI, TM1.EMBQTD, TM1.SITMOV, TM1.SITKIT FROM TV_IVE_AGR TM1 WHERE TM1.CODFIL = ? and TM1.SEQUEN = ? and TM1.NUMITE = ? ORDER BY TM1.CODFIL, TM1.SEQUEN, TM1.NUMITE ",true, 0, false, this,100,0,false )
      ,new ForEachCursor("BC001N5", "SELECT /*+ FIRST_ROWS(1) */ CODFIL, SEQUEN, NUMITE FROM TV_IVE_AGR WHERE CODFIL = ? AND SEQUEN = ? AND NUMITE = ? ",true, 0, false, this,1,0,false )
      ,new UpdateCursor("BC001N6", "INSERT INTO TV_IVE_AGR (CODFIL, SEQUEN, NUMITE, FILMAT, CODMAT, CODCOR, CODTAM, QTDMOV, VLRMOV, EMBORI, EMBQTD, SITMOV, SITKIT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", 0,"TV_IVE_AGR")
      ,new UpdateCursor("BC001N7", "UPDATE TV_IVE_AGR SET FILMAT=?, CODMAT=?, CODCOR=?, CODTAM=?, QTDMOV=?, VLRMOV=?, EMBORI=?, EMBQTD=?, SITMOV=?, SITKIT=?  WHERE CODFIL = ? AND SEQUEN = ? AND NUMITE = ?", 0,"TV_IVE_AGR")
      ,new UpdateCursor("BC001N8", "DELETE FROM TV_IVE_AGR  WHERE CODFIL = ? AND SEQUEN = ? AND NUMITE = ?", 0,"TV_IVE_AGR")
      ,new ForEachCursor("BC001N9", "SELECT /*+ FIRST_ROWS(100) */ TM1.CODFIL, TM1.SEQUEN, TM1.NUMITE, TM1.FILMAT, TM1.CODMAT, TM1.CODCOR, TM1.CODTAM, TM1.QTDMOV, TM1.VLRMOV, TM1.EMBORI, TM1.EMBQTD, TM1.SITMOV, TM1.SITKIT FROM TV_IVE_AGR TM1 WHERE TM1.CODFIL = ? and TM1.SEQUEN = ? and TM1.NUMITE = ? ORDER BY TM1.CODFIL, TM1.SEQUEN, TM1.NUMITE ",true, 0, false, this,100,0,false )
      };
   }

   /**
    * Each value goes into element 0 of its buf slot. From column 10 on, buf indexes run ahead of
    * column numbers because null flags sit in buf[10] and buf[12]. For example, column 11 lands in
    * buf[11] and column 12 lands in buf[13]. The update cursors 4, 5 and 6 return no rows and have
    * no case, so any cursorNum without a case leaves buf untouched.
    */
   public void getResults( int cursorNum ,
                           IFieldGetter rslt ,
                           java.lang.Object[] buf                                               ) throws SQLException
   {
      switch ( cursorNum )
      {
            // Cursors 0, 1, 2 and 7 select the same thirteen columns, so their buf layout is
            // identical: fifteen slots, thirteen for values and two for null flags.
            case 0 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3) ;
               ((String[]) buf[1])[0] = rslt.getString(2, 10) ;
               ((int[]) buf[2])[0] = rslt.getInt(3) ;
               ((String[]) buf[3])[0] = rslt.getString(4, 3) ;
               ((String[]) buf[4])[0] = rslt.getString(5, 5) ;
               ((int[]) buf[5])[0] = rslt.getInt(6) ;
               ((int[]) buf[6])[0] = rslt.getInt(7) ;
               ((BigDecimal[]) buf[7])[0] = rslt.getBigDecimal(8,4) ;
               ((BigDecimal[]) buf[8])[0] = rslt.getBigDecimal(9,2) ;
               ((int[]) buf[9])[0] = rslt.getInt(10) ;
               ((boolean[]) buf[10])[0] = rslt.wasNull();
               ((BigDecimal[]) buf[11])[0] = rslt.getBigDecimal(11,4) ;
               ((boolean[]) buf[12])[0] = rslt.wasNull();
               ((String[]) buf[13])[0] = rslt.getString(12, 1) ;
               ((String[]) buf[14])[0] = rslt.getString(13, 1) ;
               // Each case returns instead of breaking, so one row fills only its own cursor's
               // layout.
               return;
            case 1 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3) ;
               ((String[]) buf[1])[0] = rslt.getString(2, 10) ;
               ((int[]) buf[2])[0] = rslt.getInt(3) ;
               ((String[]) buf[3])[0] = rslt.getString(4, 3) ;
               ((String[]) buf[4])[0] = rslt.getString(5, 5) ;
               ((int[]) buf[5])[0] = rslt.getInt(6) ;
               ((int[]) buf[6])[0] = rslt.getInt(7) ;
               ((BigDecimal[]) buf[7])[0] = rslt.getBigDecimal(8,4) ;
               ((BigDecimal[]) buf[8])[0] = rslt.getBigDecimal(9,2) ;
               ((int[]) buf[9])[0] = rslt.getInt(10) ;
               ((boolean[]) buf[10])[0] = rslt.wasNull();
               ((BigDecimal[]) buf[11])[0] = rslt.getBigDecimal(11,4) ;
               ((boolean[]) buf[12])[0] = rslt.wasNull();
               ((String[]) buf[13])[0] = rslt.getString(12, 1) ;
               ((String[]) buf[14])[0] = rslt.getString(13, 1) ;
               return;
            case 2 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3) ;
               ((String[]) buf[1])[0] = rslt.getString(2, 10) ;
               ((int[]) buf[2])[0] = rslt.getInt(3) ;
               ((String[]) buf[3])[0] = rslt.getString(4, 3) ;
               ((String[]) buf[4])[0] = rslt.getString(5, 5) ;
               ((int[]) buf[5])[0] = rslt.getInt(6) ;
               ((int[]) buf[6])[0] = rslt.getInt(7) ;
               ((BigDecimal[]) buf[7])[0] = rslt.getBigDecimal(8,4) ;
               ((BigDecimal[]) buf[8])[0] = rslt.getBigDecimal(9,2) ;
               ((int[]) buf[9])[0] = rslt.getInt(10) ;
               ((boolean[]) buf[10])[0] = rslt.wasNull();
               ((BigDecimal[]) buf[11])[0] = rslt.getBigDecimal(11,4) ;
               ((boolean[]) buf[12])[0] = rslt.wasNull();
               ((String[]) buf[13])[0] = rslt.getString(12, 1) ;
               ((String[]) buf[14])[0] = rslt.getString(13, 1) ;
               return;
            // Only the three key columns are selected here, so the caller's buf needs just slots 0
            // to 2.
            case 3 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3) ;
               ((String[]) buf[1])[0] = rslt.getString(2, 10) ;
               ((int[]) buf[2])[0] = rslt.getInt(3) ;
               return;
            case 7 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3) ;
               ((String[]) buf[1])[0] = rslt.getString(2, 10) ;
               ((int[]) buf[2])[0] = rslt.getInt(3) ;
               ((String[]) buf[3])[0] = rslt.getString(4, 3) ;
               ((String[]) buf[4])[0] = rslt.getString(5, 5) ;
               ((int[]) buf[5])[0] = rslt.getInt(6) ;
               ((int[]) buf[6])[0] = rslt.getInt(7) ;
               ((BigDecimal[]) buf[7])[0] = rslt.getBigDecimal(8,4) ;
               ((BigDecimal[]) buf[8])[0] = rslt.getBigDecimal(9,2) ;
               ((int[]) buf[9])[0] = rslt.getInt(10) ;
               ((boolean[]) buf[10])[0] = rslt.wasNull();
               ((BigDecimal[]) buf[11])[0] = rslt.getBigDecimal(11,4) ;
               ((boolean[]) buf[12])[0] = rslt.wasNull();
               ((String[]) buf[13])[0] = rslt.getString(12, 1) ;
               ((String[]) buf[14])[0] = rslt.getString(13, 1) ;
               return;
      }
   }

   /**
    * The parms index follows the order of the ? marks in each statement, not the table's column
    * order.
    */
   public void setParameters( int cursorNum ,
                              IFieldSetter stmt ,
                              java.lang.Object[] parms                                         ) throws SQLException
   {
      switch ( cursorNum )
      {
            // Cursors 0, 1, 2, 3, 6 and 7 bind only the key. CODFIL is a string of length 3,
            // SEQUEN a string of length 10, and NUMITE an int. Casting to Number accepts any
            // numeric wrapper, and intValue converts it, so a Long 7 binds as 7.
            case 0 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 10 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               return;
            case 1 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 10 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               return;
            case 2 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 10 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               return;
            case 3 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 10 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               return;
            // Takes fifteen parms for thirteen placeholders, because a Boolean null flag comes
            // before each of the two nullable values, in the same slots getResults writes them to.
            case 4 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 10 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               stmt.setString( 4, (String)parms[3], 3 );
               stmt.setString( 5, (String)parms[4], 5 );
               stmt.setInt( 6, ((Number) parms[5]).intValue() );
               stmt.setInt( 7, ((Number) parms[6]).intValue() );
               stmt.setBigDecimal( 8, (java.math.BigDecimal)parms[7], 4 );
               stmt.setBigDecimal( 9, (java.math.BigDecimal)parms[8], 2 );
               // A true flag in parms[9] binds NULL to placeholder 10, and parms[10] is then never
               // read.
               if ( ((Boolean) parms[9]).booleanValue() )
               {
                  stmt.setNull( 10 , Types.NUMERIC );
               }
               else
               {
                  stmt.setInt( 10, ((Number) parms[10]).intValue() );
               }
               // Same pattern for placeholder 11: a true parms[11] writes NULL and skips
               // parms[12].
               if ( ((Boolean) parms[11]).booleanValue() )
               {
                  stmt.setNull( 11 , Types.DECIMAL );
               }
               else
               {
                  stmt.setBigDecimal( 11, (java.math.BigDecimal)parms[12], 4 );
               }
               // Placeholders 12 and 13 take the last two values at parms[13] and parms[14], one
               // position past their placeholder numbers because of the two flags.
               stmt.setString( 12, (String)parms[13], 1 );
               stmt.setString( 13, (String)parms[14], 1 );
               return;
            // SET values come first and the key comes last. parms[0] to parms[11] therefore follow
            // the insert layout without its three key slots, and the key moves to parms[12] to
            // parms[14].
            case 5 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 5 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               stmt.setInt( 4, ((Number) parms[3]).intValue() );
               stmt.setBigDecimal( 5, (java.math.BigDecimal)parms[4], 4 );
               stmt.setBigDecimal( 6, (java.math.BigDecimal)parms[5], 2 );
               // Null flags here sit in parms[6] and parms[8], with their values right after them
               // in parms[7] and parms[9].
               if ( ((Boolean) parms[6]).booleanValue() )
               {
                  stmt.setNull( 7 , Types.NUMERIC );
               }
               else
               {
                  stmt.setInt( 7, ((Number) parms[7]).intValue() );
               }
               if ( ((Boolean) parms[8]).booleanValue() )
               {
                  stmt.setNull( 8 , Types.DECIMAL );
               }
               else
               {
                  stmt.setBigDecimal( 8, (java.math.BigDecimal)parms[9], 4 );
               }
               stmt.setString( 9, (String)parms[10], 1 );
               stmt.setString( 10, (String)parms[11], 1 );
               // The key binds placeholders 11 to 13 because the WHERE clause follows the ten SET
               // columns.
               stmt.setString( 11, (String)parms[12], 3 );
               stmt.setString( 12, (String)parms[13], 10 );
               stmt.setInt( 13, ((Number) parms[14]).intValue() );
               return;
            // Binds the same three key values as the reads, here to pick the row to delete.
            case 6 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 10 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               return;
            // Same binding as cursor 2, since the two statements share their SQL text.
            case 7 :
               stmt.setString( 1, (String)parms[0], 3 );
               stmt.setString( 2, (String)parms[1], 10 );
               stmt.setInt( 3, ((Number) parms[2]).intValue() );
               return;
      }
   }

}
