// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// The base of a procedure: the handle and the context that its subclasses use.
package com.genexus;

public abstract class GXProcedure
{
   protected int remoteHandle ;
   protected ModelContext context ;

   public GXProcedure( int remoteHandle ,
                       ModelContext context ,
                       String location )
   {
      this.remoteHandle = remoteHandle ;
      this.context = context ;
   }
}
