/*
 * Runs a TT_VRT procedure. Every entry point ends in execute_int, which resets the error code and
 * passes an SdtTT_VRT and a one-element string array to agravavrt_ven. It then releases the
 * context through cleanup, and the string result comes back in that array's slot 0.
 */
package unnamed;

import com.genexus.Application;
import com.genexus.GXProcedure;
import com.genexus.ModelContext;

public final  class gravavrt_ven extends GXProcedure
{
   public static void main( String args[] )
   {
      Application.init(unnamed.GXcfg.class);
      gravavrt_ven pgm = new gravavrt_ven (-1);
      Application.realMainProgram = pgm;
      pgm.executeCmdLine(args);
   }

   public void executeCmdLine(String[] args)
   {
      // The SdtTT_VRT passed on is always new and empty. Only args[1] is read, and with fewer than
      // two arguments the catch leaves the output slot as the empty string.
      SdtTT_VRT aP0 = new SdtTT_VRT(-1);
      String[] aP1 = new String[] {""};
      try
      {
         aP1[0] = args[1];
      }
      catch (ArrayIndexOutOfBoundsException e) {}

      execute(aP0, aP1);

   }

   public gravavrt_ven( int remoteHandle )
   {
      super(remoteHandle, new ModelContext(gravavrt_ven.class), "");
   }

   public gravavrt_ven( int remoteHandle ,
                        ModelContext context )
   {
      super( remoteHandle , context, "");
   }

   public String executeUdp( SdtTT_VRT aP0 )
   {
      String[] aP1 = new String[] {""};
      execute_int(aP0, aP1);
      return aP1[0];
   }

   public void execute( SdtTT_VRT aP0 ,
                        String[] aP1 )
   {
      execute_int(aP0, aP1);
   }

   private void execute_int( SdtTT_VRT aP0 ,
                             String[] aP1 )
   {
      initialize() ;
      (new agravavrt_ven(remoteHandle, context)).execute( aP0, aP1 );
      cleanup();
   }

   protected void cleanup( )
   {
      this .CloseOpenCursors();
      Application.cleanup(context, this, remoteHandle);

   }

   protected void CloseOpenCursors( )
   {
   }

   public void initialize( )
   {
      Gx_err = 0 ;
   }

   private short Gx_err ;
}
