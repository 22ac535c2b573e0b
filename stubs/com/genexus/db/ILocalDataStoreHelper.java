// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// A data-store helper: its cursors, how a row is read and how parameters are bound.
package com.genexus.db;

import com.genexus.internet.HttpContext;

import java.sql.SQLException;

public interface ILocalDataStoreHelper
{
   Cursor[] getCursors( );

   void getResults( int cursor ,
                    IFieldGetter rslt ,
                    Object[] buf ) throws SQLException;

   void setParameters( int cursor ,
                       IFieldSetter stmt ,
                       Object[] buf ) throws SQLException;

   /**
    * For a cursor whose SQL is "scmdbuf": the SQL text in slot 0 and the skip flags in slot 1.
    */
   Object[] getDynamicStatement( int cursor ,
                                 HttpContext context ,
                                 Object[] dynConstraints );
}
