/*
 * Describes two statements over TT_VRT that share the same seven filters. Cursor 0 returns one
 * ROWNUM-numbered page of matching rows ordered by CODFIL and SEQUEN, and cursor 1 counts all
 * matching rows. setParameters binds values taken from buf in placeholder order, and getResults
 * writes each column into slot 0 of the matching buf array. So buf must be laid out for the cursor
 * index being run.
 */
package unnamed;

import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.ForEachCursor;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;

import java.sql.SQLException;
import java.util.Date;

final  class gx0010__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   public Cursor[] getCursors( )
   {
      // The paging clause returns rows numbered from the first bound to the second, or every row
      // from the last value onward when the third is less than the fourth. Bound as 1, 11, 0, 0, 1
      // it yields rows 1 to 11 only, since 0 < 0 is false.
      return new Cursor[] {
       new ForEachCursor("H00072", "SELECT * FROM ( SELECT GX_CTE.*, ROWNUM GX_ROW_NUMBER FROM (SELECT  /*+ FIRST_ROWS(11) */ PROTOC, FLGCAN, FLGIMP, DATRET, NUMIMP, SEQUEN, CODFIL FROM TT_VRT WHERE (CODFIL like ?) AND (SEQUEN like ?) AND (NUMIMP >= ?) AND (DATRET >= ?) AND (FLGIMP like ?) AND (PROTOC >= ?) AND (FLGCAN like ?) ORDER BY CODFIL, SEQUEN) GX_CTE) WHERE GX_ROW_NUMBER BETWEEN ? AND ? OR ? < ? AND GX_ROW_NUMBER >= ?",false, 16, false, this, 11, 0, false),
       new ForEachCursor("H00073", "SELECT COUNT(*) FROM TT_VRT WHERE (CODFIL like ?) AND (SEQUEN like ?) AND (NUMIMP >= ?) AND (DATRET >= ?) AND (FLGIMP like ?) AND (PROTOC >= ?) AND (FLGCAN like ?) ",false, 16, false, this, 1, 0, false)
      };
   }

   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf )
                           throws SQLException
   {
      switch ( cursor )
      {
            // Each wasNull check must come right after its read, because it reports on the column
            // just fetched. DATRET, SEQUEN and CODFIL get no null flag.
            case 0 :
                  ((long[]) buf[0])[0] = rslt.getLong(1) ;
                  ((boolean[]) buf[1])[0] = rslt.wasNull();
                  ((String[]) buf[2])[0] = rslt.getVarchar(2) ;
                  ((boolean[]) buf[3])[0] = rslt.wasNull();
                  ((String[]) buf[4])[0] = rslt.getVarchar(3) ;
                  ((boolean[]) buf[5])[0] = rslt.wasNull();
                  ((Date[]) buf[6])[0] = rslt.getGXDateTime(4) ;
                  ((int[]) buf[7])[0] = rslt.getInt(5) ;
                  ((boolean[]) buf[8])[0] = rslt.wasNull();
                  ((String[]) buf[9])[0] = rslt.getString(6, 10) ;
                  ((String[]) buf[10])[0] = rslt.getString(7, 3) ;
                  return;
            case 1 :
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
            case 0 :
                  // The lengths passed to the string setters match the widths getResults reads
                  // back: 3 for CODFIL and 10 for SEQUEN.
                  stmt.setString(1, (String)buf[0], 3);
                  stmt.setString(2, (String)buf[1], 10);
                  stmt.setInt(3, ((Number) buf[2]).intValue());
                  stmt.setDateTime(4, (Date)buf[3], false);
                  stmt.setVarchar(5, (String)buf[4], 1);
                  stmt.setLong(6, ((Number) buf[5]).longValue());
                  stmt.setVarchar(7, (String)buf[6], 1);
                  // Positions 8 to 12 feed the five paging placeholders, in the order they appear
                  // in the statement.
                  stmt.setInt(8, ((Number) buf[7]).intValue());
                  stmt.setLong(9, ((Number) buf[8]).longValue());
                  stmt.setLong(10, ((Number) buf[9]).longValue());
                  stmt.setInt(11, ((Number) buf[10]).intValue());
                  stmt.setInt(12, ((Number) buf[11]).intValue());
                  return;
            case 1 :
                  stmt.setString(1, (String)buf[0], 3);
                  stmt.setString(2, (String)buf[1], 10);
                  stmt.setInt(3, ((Number) buf[2]).intValue());
                  stmt.setDateTime(4, (Date)buf[3], false);
                  stmt.setVarchar(5, (String)buf[4], 1);
                  stmt.setLong(6, ((Number) buf[5]).longValue());
                  stmt.setVarchar(7, (String)buf[6], 1);
                  return;
      }
   }

}
