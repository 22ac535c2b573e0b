// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
package com.genexus.db;

import com.genexus.internet.HttpContext;

public abstract class DataStoreHelperBase
{
   /**
    * A cursor that is not built at run time keeps its fixed SQL: there is no dynamic statement.
    */
   public Object[] getDynamicStatement( int cursor ,
                                        HttpContext context ,
                                        Object[] dynConstraints )
   {
      return null;
   }
}
