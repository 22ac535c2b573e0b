/*
 * Holds the SQL for TT_COD rows keyed by CODTAB and FILCOD, with lookups against TD_FIL and
 * TD_SER, and moves values between those statements and caller-supplied Object arrays. Each
 * statement's position in getCursors is the cursor number that getResults and setParameters switch
 * on. Before a statement runs, setParameters binds inputs from buf; after a fetch, getResults
 * writes each column into the first element of a single-element array in buf. SEQUEN and CODSER
 * may be NULL, so both methods carry an extra boolean slot for each of them.
 */
package unnamed;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;
import com.genexus.db.UpdateCursor;

import java.sql.SQLException;
import java.sql.Types;

final  class tt_cod__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   public Cursor[] getCursors()
   {
      // Several queries repeat under different numbers (2, 7 and 17; 3, 8 and 18; 4 and 16; 6 and
      // 19), each with its own cases below, so a change to one copy does not reach the others.
      // Cursor 0 locks the row with FOR UPDATE NOWAIT, 1 reads it without a lock, 9 checks that a
      // key exists, and 12 to 14 write rows and return none.
      return new Cursor[] {
          new ForEachCursor("T00072", "SELECT CODTAB AS TT_COD_CODTAB, ULTCOD, SEQUEN, FILCOD, CODSER AS TT_COD_CODSER FROM TT_COD WHERE CODTAB = ? AND FILCOD = ?  FOR UPDATE OF ULTCOD, SEQUEN, CODSER NOWAIT", true, 0, false, this,1,0,false )
         ,new ForEachCursor("T00073", "SELECT CODTAB AS TT_COD_CODTAB, ULTCOD, SEQUEN, FILCOD, CODSER AS TT_COD_CODSER FROM TT_COD WHERE CODTAB = ? AND FILCOD = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T00074", "SELECT CODFIL FROM TD_FIL WHERE CODFIL = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T00075", "SELECT CODSER AS TT_COD_CODSER FROM TD_SER WHERE CODSER = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T00076", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ",true, 0, false, this,0,0,false )
         ,new ForEachCursor("T00077", "SELECT /*+ FIRST_ROWS(100) */ TM1.CODTAB AS TT_COD_CODTAB, TM1.ULTCOD, TM1.SEQUEN, TM1.FILCOD, TM1.CODSER AS TT_COD_CODSER FROM TT_COD TM1 WHERE TM1.CODTAB = ? and TM1.FILCOD = ? ORDER BY TM1.CODTAB, TM1.FILCOD ",true, 0, false, this,100,0,false )
         ,new ForEachCursor("T00078", "SELECT CODTAB AS TT_COD_CODTAB FROM TT_COD WHERE (CODTAB = ? AND FILCOD = ? AND CODSER = ?) AND (Not ( CODTAB = ? and FILCOD = ?)) ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T00079", "SELECT CODFIL FROM TD_FIL WHERE CODFIL = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T000710", "SELECT CODSER AS TT_COD_CODSER FROM TD_SER WHERE CODSER = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T000711", "SELECT /*+ FIRST_ROWS(1) */ CODTAB AS TT_COD_CODTAB, FILCOD FROM TT_COD WHERE CODTAB = ? AND FILCOD = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T000712", "SELECT * FROM (SELECT /*+ FIRST_ROWS(1) */ CODTAB AS TT_COD_CODTAB, FILCOD FROM TT_COD WHERE ( CODTAB > ? or CODTAB = ? and FILCOD > ?) ORDER BY CODTAB, FILCOD) WHERE rownum <= 1 ",true, 0, false, this,1,0,true )
         ,new ForEachCursor("T000713", "SELECT * FROM (SELECT /*+ FIRST_ROWS(1) */ CODTAB AS TT_COD_CODTAB, FILCOD FROM TT_COD WHERE ( CODTAB < ? or CODTAB = ? and FILCOD < ?) ORDER BY CODTAB DESC, FILCOD DESC) WHERE rownum <= 1 ",true, 0, false, this,1,0,true )
         ,new UpdateCursor("T000714", "INSERT INTO TT_COD (CODTAB, ULTCOD, SEQUEN, FILCOD, CODSER) VALUES (?, ?, ?, ?, ?)", 0, "TT_COD")
         ,new UpdateCursor("T000715", "UPDATE TT_COD SET ULTCOD=?, SEQUEN=?, CODSER=?  WHERE CODTAB = ? AND FILCOD = ?", 0, "TT_COD")
         ,new UpdateCursor("T000716", "DELETE FROM TT_COD  WHERE CODTAB = ? AND FILCOD = ?", 0, "TT_COD")
         ,new ForEachCursor("T000717", "SELECT /*+ FIRST_ROWS(100) */ CODTAB AS TT_COD_CODTAB, FILCOD FROM TT_COD ORDER BY CODTAB, FILCOD ",true, 0, false, this,100,0,false )
         ,new ForEachCursor("T000718", "SELECT CODFIL FROM TD_FIL ORDER BY CODFIL ",true, 0, false, this,0,0,false )
         ,new ForEachCursor("T000719", "SELECT CODFIL FROM TD_FIL WHERE CODFIL = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T000720", "SELECT CODSER AS TT_COD_CODSER FROM TD_SER WHERE CODSER = ? ",true, 0, false, this,1,0,false )
         ,new ForEachCursor("T000721", "SELECT CODTAB AS TT_COD_CODTAB FROM TT_COD WHERE (CODTAB = ? AND FILCOD = ? AND CODSER = ?) AND (Not ( CODTAB = ? and FILCOD = ?)) ",true, 0, false, this,1,0,false )
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf)
                           throws SQLException
   {
      switch ( cursor )
      {
            // Slots follow column order, with each null flag placed right after the value it
            // belongs to: wasNull reports on the column read just before it, so buf[3] flags
            // SEQUEN and buf[6] flags CODSER. Moving a wasNull call would make it report on a
            // different column.
            case 0 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 10);
               ((boolean[]) buf[3])[0] = rslt.wasNull();
               ((String[]) buf[4])[0] = rslt.getString(4, 3);
               ((String[]) buf[5])[0] = rslt.getString(5, 2);
               ((boolean[]) buf[6])[0] = rslt.wasNull();
               break;
            case 1 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 10);
               ((boolean[]) buf[3])[0] = rslt.wasNull();
               ((String[]) buf[4])[0] = rslt.getString(4, 3);
               ((String[]) buf[5])[0] = rslt.getString(5, 2);
               ((boolean[]) buf[6])[0] = rslt.wasNull();
               break;
            // TD_FIL codes are read with width 3 and TD_SER codes with width 2, the same widths
            // setParameters uses for FILCOD and CODSER.
            case 2 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 3 :
               ((String[]) buf[0])[0] = rslt.getString(1, 2);
               break;
            case 4 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 5 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               ((long[]) buf[1])[0] = rslt.getLong(2);
               ((String[]) buf[2])[0] = rslt.getString(3, 10);
               ((boolean[]) buf[3])[0] = rslt.wasNull();
               ((String[]) buf[4])[0] = rslt.getString(4, 3);
               ((String[]) buf[5])[0] = rslt.getString(5, 2);
               ((boolean[]) buf[6])[0] = rslt.wasNull();
               break;
            case 6 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 7 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 8 :
               ((String[]) buf[0])[0] = rslt.getString(1, 2);
               break;
            case 9 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               ((String[]) buf[1])[0] = rslt.getString(2, 3);
               break;
            // Cursors 10 and 11 return at most one key, the next or previous in CODTAB, FILCOD
            // order; 9 and 15 fetch the same two columns.
            case 10 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               ((String[]) buf[1])[0] = rslt.getString(2, 3);
               break;
            case 11 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               ((String[]) buf[1])[0] = rslt.getString(2, 3);
               break;
            case 15 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               ((String[]) buf[1])[0] = rslt.getString(2, 3);
               break;
            case 16 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 17 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
            case 18 :
               ((String[]) buf[0])[0] = rslt.getString(1, 2);
               break;
            case 19 :
               ((String[]) buf[0])[0] = rslt.getString(1, 3);
               break;
      }
   }

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] buf )
                              throws SQLException
   {
      // Cursors 4, 15 and 16 have no placeholders, so the switch binds nothing for them.
      switch ( cursor )
      {
            // CODTAB and FILCOD are bound as strings of width 3, in that order, matching the WHERE
            // clause.
            case 0 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               break;
            case 1 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               break;
            case 2 :
               stmt.setString(1, (String)buf[0], 3);
               break;
            case 3 :
               // buf[0] is a null flag and buf[1] the code. When the flag is set the parameter is
               // bound as SQL NULL, and since CODSER = NULL is never true under SQL rules, the
               // lookup finds no row.
               if ( ((Boolean) buf[0]).booleanValue() )
               {
                  stmt.setNull( 1 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(1, (String)buf[1], 2);
               }
               break;
            case 5 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               break;
            // Cursor 6 looks for another row with the same key and CODSER. Parameters 1 to 3 give
            // the values to match, and 4 and 5 name the row to leave out, so the caller passes the
            // key twice. The nullable CODSER takes two slots, which pushes the excluded key to
            // buf[4] and buf[5].
            case 6 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               if ( ((Boolean) buf[2]).booleanValue() )
               {
                  stmt.setNull( 3 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(3, (String)buf[3], 2);
               }
               stmt.setString(4, (String)buf[4], 3);
               stmt.setString(5, (String)buf[5], 3);
               break;
            case 7 :
               stmt.setString(1, (String)buf[0], 3);
               break;
            case 8 :
               if ( ((Boolean) buf[0]).booleanValue() )
               {
                  stmt.setNull( 1 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(1, (String)buf[1], 2);
               }
               break;
            case 9 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               break;
            // Cursors 10 and 11 need CODTAB twice, once for the strict comparison and once for the
            // equal-CODTAB branch. For key ('A', '002') and cursor 10, buf holds 'A', 'A', '002',
            // which selects rows with CODTAB after 'A', or with CODTAB 'A' and FILCOD after '002';
            // the outer rownum filter keeps the first of them.
            case 10 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               stmt.setString(3, (String)buf[2], 3);
               break;
            case 11 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               stmt.setString(3, (String)buf[2], 3);
               break;
            // Seven slots feed five parameters: buf[2] flags SEQUEN held in buf[3], and buf[5]
            // flags CODSER held in buf[6]. Unlike getResults, each flag here comes before its
            // value.
            case 12 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setLong(2, ((Number) buf[1]).longValue());
               if ( ((Boolean) buf[2]).booleanValue() )
               {
                  stmt.setNull( 3 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(3, (String)buf[3], 10);
               }
               stmt.setString(4, (String)buf[4], 3);
               if ( ((Boolean) buf[5]).booleanValue() )
               {
                  stmt.setNull( 5 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(5, (String)buf[6], 2);
               }
               break;
            // The UPDATE binds its SET values first and the key last, so the slots run ULTCOD,
            // SEQUEN flag and value, CODSER flag and value, then CODTAB in buf[5] and FILCOD in
            // buf[6]. Dropping a slot would shift every later one.
            case 13 :
               stmt.setLong(1, ((Number) buf[0]).longValue());
               if ( ((Boolean) buf[1]).booleanValue() )
               {
                  stmt.setNull( 2 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(2, (String)buf[2], 10);
               }
               if ( ((Boolean) buf[3]).booleanValue() )
               {
                  stmt.setNull( 3 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(3, (String)buf[4], 2);
               }
               stmt.setString(4, (String)buf[5], 3);
               stmt.setString(5, (String)buf[6], 3);
               break;
            case 14 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               break;
            case 17 :
               stmt.setString(1, (String)buf[0], 3);
               break;
            case 18 :
               if ( ((Boolean) buf[0]).booleanValue() )
               {
                  stmt.setNull( 1 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(1, (String)buf[1], 2);
               }
               break;
            // Same bindings as cursor 6, which runs the same query.
            case 19 :
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 3);
               if ( ((Boolean) buf[2]).booleanValue() )
               {
                  stmt.setNull( 3 , Types.VARCHAR );
               }
               else
               {
                  stmt.setString(3, (String)buf[3], 2);
               }
               stmt.setString(4, (String)buf[4], 3);
               stmt.setString(5, (String)buf[5], 3);
               break;
      }
   }

}
