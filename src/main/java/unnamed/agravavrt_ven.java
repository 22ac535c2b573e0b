/*
 * Runs an insert-then-update upsert through two numbered cursors. execute stores the row and the
 * error slot in fields, initialize builds a fresh DataStoreProvider over agravavrt_ven__default,
 * and privateExecute runs cursor 0 (INSERT), falls back to cursor 1 (UPDATE) on status 1, and
 * commits. Cursor numbers, getCursors order, the buffer list in initialize and the cases of
 * setParameters must all stay aligned. Both statements run in one transaction on the procedure's
 * context.
 */
package unnamed;

import com.genexus.GXProcedure;
import com.genexus.ModelContext;
import com.genexus.db.Cursor;
import com.genexus.db.DataStoreHelperBase;
import com.genexus.db.DataStoreProvider;
import com.genexus.db.IFieldGetter;
import com.genexus.db.IFieldSetter;
import com.genexus.db.ILocalDataStoreHelper;
import com.genexus.db.UpdateCursor;

import java.sql.SQLException;
import java.util.Date;

/**
 * Saves the TT_VRT row that aP0 holds: it is inserted, or updated when its key (CODFIL, SEQUEN) is
 * already there, and committed. When the database refuses the save, aP1[0] gets its message and
 * nothing is saved; otherwise aP1 is left alone.
 */
public final  class agravavrt_ven extends GXProcedure
{
   public agravavrt_ven( int remoteHandle ,
                         ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public void execute( SdtTT_VRT aP0 ,
                        String[] aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( SdtTT_VRT aP0 ,
                             String[] aP1 )
   {
      // These fields must be set before privateExecute runs, since it reads the row only through
      // AV8TT_VRT and writes errors only through this.aP1.
      agravavrt_ven.this.AV8TT_VRT = aP0;
      agravavrt_ven.this.aP1 = aP1;
      // A new provider is built on every call, so cursors never carry state from one save to the
      // next.
      initialize();
      privateExecute();
   }

   private void privateExecute( )
   {
      try
      {
         /* Using cursor P00012 */
         pr_default.execute(0, new Object[] {AV8TT_VRT.getgxTv_SdtTT_VRT_Codfil(), AV8TT_VRT.getgxTv_SdtTT_VRT_Sequen(), Integer.valueOf(AV8TT_VRT.getgxTv_SdtTT_VRT_Numimp()), AV8TT_VRT.getgxTv_SdtTT_VRT_Datret(), AV8TT_VRT.getgxTv_SdtTT_VRT_Flgimp(), Long.valueOf(AV8TT_VRT.getgxTv_SdtTT_VRT_Protoc()), AV8TT_VRT.getgxTv_SdtTT_VRT_Flgcan()});
         // Status 1 after the insert is the key-already-there case; the update then binds the five
         // data columns first and CODFIL, SEQUEN last, matching the SET … WHERE order of P00013.
         if ( pr_default.getStatus(0) == 1 )
         {
            /* Using cursor P00013 */
            pr_default.execute(1, new Object[] {Integer.valueOf(AV8TT_VRT.getgxTv_SdtTT_VRT_Numimp()), AV8TT_VRT.getgxTv_SdtTT_VRT_Datret(), AV8TT_VRT.getgxTv_SdtTT_VRT_Flgimp(), Long.valueOf(AV8TT_VRT.getgxTv_SdtTT_VRT_Protoc()), AV8TT_VRT.getgxTv_SdtTT_VRT_Flgcan(), AV8TT_VRT.getgxTv_SdtTT_VRT_Codfil(), AV8TT_VRT.getgxTv_SdtTT_VRT_Sequen()});
         }
         // One commit covers whichever statement ran; with status 0 there was only the insert.
         context.commit();
      }
      catch ( RuntimeException e )
      {
         // The rollback comes before the message is stored, so the row is left as it was before
         // the call. Only RuntimeException is caught; anything else propagates without a rollback
         // and without touching aP1.
         context.rollback();
         // getMessage may be null, in which case aP1[0] becomes null rather than "".
         aP1[0] = e.getMessage() ;
      }
   }

   public void initialize( )
   {
      // One empty result buffer per cursor, in getCursors order, since neither UPDATE nor INSERT
      // returns columns.
      pr_default = new DataStoreProvider(context, remoteHandle, new agravavrt_ven__default(),
         new Object[] {
             new Object[] {
            }
            , new Object[] {
            }
         }
      );
   }

   private String[] aP1 ;
   private SdtTT_VRT AV8TT_VRT ;
   private DataStoreProvider pr_default ;
}

final  class agravavrt_ven__default extends DataStoreHelperBase implements ILocalDataStoreHelper
{
   public Cursor[] getCursors( )
   {
      // Array position is the cursor number: 0 is the insert and 1 the update, as used by
      // privateExecute and setParameters.
      return new Cursor[] {
          new UpdateCursor("P00012", "INSERT INTO TT_VRT (CODFIL, SEQUEN, NUMIMP, DATRET, FLGIMP, PROTOC, FLGCAN) VALUES (?, ?, ?, ?, ?, ?, ?)", 0, "TT_VRT")
         ,new UpdateCursor("P00013", "UPDATE TT_VRT SET NUMIMP=?, DATRET=?, FLGIMP=?, PROTOC=?, FLGCAN=?  WHERE CODFIL = ? AND SEQUEN = ?", 0, "TT_VRT")
      };
   }

   /**
    * Nothing to read: both cursors are UpdateCursors with no result set.
    */
   public void getResults( int cursor ,
                           IFieldGetter rslt ,
                           Object[] buf )
                           throws SQLException
   {
   }

   public void setParameters( int cursor ,
                              IFieldSetter stmt ,
                              Object[] buf )
                              throws SQLException
   {
      switch ( cursor )
      {
            case 0 :
               // The lengths 3 and 10 are the fixed widths of CODFIL and SEQUEN; a shorter value
               // such as "A" reads back space-padded as "A  ".
               stmt.setString(1, (String)buf[0], 3);
               stmt.setString(2, (String)buf[1], 10);
               // Casting through Number accepts the Integer and Long boxes that privateExecute
               // passes.
               stmt.setInt(3, ((Number) buf[2]).intValue());
               stmt.setDateTime(4, (Date)buf[3], false);
               stmt.setVarchar(5, (String)buf[4], 1);
               stmt.setLong(6, ((Number) buf[5]).longValue());
               stmt.setVarchar(7, (String)buf[6], 1);
               return;
            case 1 :
               // Same columns as case 0, but the key moves to positions 6 and 7 for the WHERE
               // clause, so buf must be built in that order.
               stmt.setInt(1, ((Number) buf[0]).intValue());
               stmt.setDateTime(2, (Date)buf[1], false);
               stmt.setVarchar(3, (String)buf[2], 1);
               stmt.setLong(4, ((Number) buf[3]).longValue());
               stmt.setVarchar(5, (String)buf[4], 1);
               stmt.setString(6, (String)buf[5], 3);
               stmt.setString(7, (String)buf[6], 10);
               return;
      }
   }

}
