// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// Application loads the settings of the stand-in database and ends a run's connection.
package com.genexus;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

public final class Application
{
   public static Object realMainProgram ;
   static Properties settings ;

   /**
    * Loads application.properties from the class path of the configuration class.
    */
   public static void init( Class<?> gxcfg )
   {
      Properties loaded = new Properties();
      try (InputStream in = gxcfg.getResourceAsStream("/application.properties"))
      {
         loaded.load(in);
      }
      catch (IOException e)
      {
         throw new UncheckedIOException(e);
      }
      settings = loaded ;
   }

   public static void cleanup( ModelContext context ,
                               Object caller ,
                               int remoteHandle )
   {
      context.disconnect();
   }
}
