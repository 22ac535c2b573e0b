/*
 * Holds one TT_VRT row as seven private fields, each with a plain getter and setter. Neither side
 * copies or checks anything, so a caller can store null or any length; only the column widths the
 * save cursors bind (3 for Codfil, 10 for Sequen) limit what reaches the table.
 */
package unnamed;

import com.genexus.GXutil;

import java.util.Date;

/**
 * Structured type of a TT_VRT row, keyed by CODFIL and SEQUEN.
 */
public final  class SdtTT_VRT
{
   /**
    * Strings start as "" and Datret as GXutil.nullDate(), so a row saved without setting them
    * writes those values; the tests read that date back as 0001-01-01 00:00:00. Numimp and Protoc
    * keep Java's default 0.
    */
   public SdtTT_VRT( int remoteHandle )
   {
      gxTv_SdtTT_VRT_Codfil = "" ;
      gxTv_SdtTT_VRT_Sequen = "" ;
      gxTv_SdtTT_VRT_Datret = GXutil.nullDate() ;
      gxTv_SdtTT_VRT_Flgimp = "" ;
      gxTv_SdtTT_VRT_Flgcan = "" ;
   }

   public String getgxTv_SdtTT_VRT_Codfil( )
   {
      return gxTv_SdtTT_VRT_Codfil ;
   }

   public void setgxTv_SdtTT_VRT_Codfil( String value )
   {
      gxTv_SdtTT_VRT_Codfil = value ;
   }

   public String getgxTv_SdtTT_VRT_Sequen( )
   {
      return gxTv_SdtTT_VRT_Sequen ;
   }

   public void setgxTv_SdtTT_VRT_Sequen( String value )
   {
      gxTv_SdtTT_VRT_Sequen = value ;
   }

   public int getgxTv_SdtTT_VRT_Numimp( )
   {
      return gxTv_SdtTT_VRT_Numimp ;
   }

   public void setgxTv_SdtTT_VRT_Numimp( int value )
   {
      gxTv_SdtTT_VRT_Numimp = value ;
   }

   public Date getgxTv_SdtTT_VRT_Datret( )
   {
      return gxTv_SdtTT_VRT_Datret ;
   }

   public void setgxTv_SdtTT_VRT_Datret( Date value )
   {
      gxTv_SdtTT_VRT_Datret = value ;
   }

   public String getgxTv_SdtTT_VRT_Flgimp( )
   {
      return gxTv_SdtTT_VRT_Flgimp ;
   }

   public void setgxTv_SdtTT_VRT_Flgimp( String value )
   {
      gxTv_SdtTT_VRT_Flgimp = value ;
   }

   public long getgxTv_SdtTT_VRT_Protoc( )
   {
      return gxTv_SdtTT_VRT_Protoc ;
   }

   public void setgxTv_SdtTT_VRT_Protoc( long value )
   {
      gxTv_SdtTT_VRT_Protoc = value ;
   }

   public String getgxTv_SdtTT_VRT_Flgcan( )
   {
      return gxTv_SdtTT_VRT_Flgcan ;
   }

   public void setgxTv_SdtTT_VRT_Flgcan( String value )
   {
      gxTv_SdtTT_VRT_Flgcan = value ;
   }

   /**
    * Codfil and Sequen together form the key that the update cursor of agravavrt_ven matches on.
    */
   private String gxTv_SdtTT_VRT_Codfil ;
   private String gxTv_SdtTT_VRT_Sequen ;
   private int gxTv_SdtTT_VRT_Numimp ;
   private Date gxTv_SdtTT_VRT_Datret ;
   private String gxTv_SdtTT_VRT_Flgimp ;
   private long gxTv_SdtTT_VRT_Protoc ;
   private String gxTv_SdtTT_VRT_Flgcan ;
}
