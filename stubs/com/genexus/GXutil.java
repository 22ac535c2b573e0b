// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
package com.genexus;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Date;

public final class GXutil
{
   // 0001-01-01 00:00:00 in the machine's time zone, the value of a date left empty
   private static final long NULL_DATE = LocalDateTime.of(1, 1, 1, 0, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli() ;

   /**
    * Compares two char values as the database does: trailing blanks are padding and do not count.
    */
   public static int strcmp( String a ,
                             String b )
   {
      return rtrim(a).compareTo(rtrim(b));
   }

   /**
    * The one empty date: a fresh copy each time, so that no caller can change it for the others.
    */
   public static Date nullDate( )
   {
      return new Date(NULL_DATE);
   }

   private static String rtrim( String s )
   {
      int end = s.length();
      while ( end > 0 && s.charAt(end - 1) == ' ' )
      {
         end--;
      }
      return s.substring(0, end);
   }
}
