/*
 * Supplies the SQL for reading, locking, inserting, updating and deleting TT_CFG rows keyed by an
 * integer CODTAB, and moves values between those statements and caller-supplied Object arrays.
 * Each statement's position in getCursors is the cursor number that getResults and setParameters
 * switch on, so the three must stay in step. setParameters binds inputs from buf before a
 * statement runs. getResults copies one fetched row into single-element arrays in buf, which the
 * caller reads back.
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

final  class tt_cfg_bc__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   /**
    * Index 0 locks the matching row with FOR UPDATE NOWAIT, 1 reads it without a lock, 2 and 7 run
    * the same ordered read, and 3 only checks that the key exists. Reordering this array would
    * renumber every case below.
    */
   public Cursor[] getCursors()
   {
      return new Cursor[] {
          new ForEachCursor("BC001F2", "SELECT CODTAB, REGRA_CODFIS FROM TT_CFG WHERE CODTAB = ?  FOR UPDATE OF REGRA_CODFIS NOWAIT", true, 0, false, this,1,0,false )
         ,new ForEachCursor("BC001F3", "SELECT CODTAB, REGRA_CODFIS FROM TT_CFG WHERE CODTAB = ? ", true, 0, false, this,1,0,false )
         ,new ForEachCursor("BC001F4", "SELECT /*+ FIRST_ROWS(100) */ TM1.CODTAB, TM1.REGRA_CODFIS FROM TT_CFG TM1 WHERE TM1.CODTAB = ? ORDER BY TM1.CODTAB ",true, 0, false, this,100,0,false )
         ,new ForEachCursor("BC001F5", "SELECT /*+ FIRST_ROWS(1) */ CODTAB FROM TT_CFG WHERE CODTAB = ? ",true, 0, false, this,1,0,false )
         ,new UpdateCursor("BC001F6", "INSERT INTO TT_CFG (CODTAB, REGRA_CODFIS) VALUES (?, ?)", 0, "TT_CFG")
         ,new UpdateCursor("BC001F7", "UPDATE TT_CFG SET REGRA_CODFIS=?  WHERE CODTAB = ?", 0, "TT_CFG")
         ,new UpdateCursor("BC001F8", "DELETE FROM TT_CFG  WHERE CODTAB = ?", 0, "TT_CFG")
         ,new ForEachCursor("BC001F9", "SELECT /*+ FIRST_ROWS(100) */ TM1.CODTAB, TM1.REGRA_CODFIS FROM TT_CFG TM1 WHERE TM1.CODTAB = ? ORDER BY TM1.CODTAB ",true, 0, false, this,100,0,false )
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf)
                           throws SQLException
   {
      // Column 1 is CODTAB as int and column 2 is REGRA_CODFIS as byte; the update cursors 4 to 6
      // return no rows and so have no case here.
      switch ( cursor )
      {
            case 0 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((byte[]) buf[1])[0] = rslt.getByte(2);
               break;
            case 1 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((byte[]) buf[1])[0] = rslt.getByte(2);
               break;
            case 2 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((byte[]) buf[1])[0] = rslt.getByte(2);
               break;
            case 3 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               break;
            case 7 :
               ((int[]) buf[0])[0] = rslt.getInt(1);
               ((byte[]) buf[1])[0] = rslt.getByte(2);
               break;
      }
   }

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] buf )
                              throws SQLException
   {
      switch ( cursor )
      {
            case 0 :
               stmt.setInt(1, ((Number) buf[0]).intValue());
               break;
            case 1 :
               stmt.setInt(1, ((Number) buf[0]).intValue());
               break;
            case 2 :
               stmt.setInt(1, ((Number) buf[0]).intValue());
               break;
            case 3 :
               stmt.setInt(1, ((Number) buf[0]).intValue());
               break;
            case 4 :
               stmt.setInt(1, ((Number) buf[0]).intValue());
               // byteValue keeps only the low 8 bits, so a Number holding 300 binds as 44.
               stmt.setByte(2, ((Number) buf[1]).byteValue());
               break;
            case 5 :
               // Parameter order follows the UPDATE text, where the SET value comes before the
               // WHERE key, so buf[0] is REGRA_CODFIS and buf[1] is CODTAB, the reverse of the
               // INSERT case.
               stmt.setByte(1, ((Number) buf[0]).byteValue());
               stmt.setInt(2, ((Number) buf[1]).intValue());
               break;
            case 6 :
               stmt.setInt(1, ((Number) buf[0]).intValue());
               break;
            case 7 :
               stmt.setInt(1, ((Number) buf[0]).intValue());
               break;
      }
   }

}
