// Stand-in for the GeneXus Java runtime (stubs/ replaces it: no registry here serves it).
// A ModelContext holds one run's JDBC connection, opened on first use from the settings.
package com.genexus;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

public final class ModelContext
{
   private Connection connection ;

   public ModelContext( Class<?> objClass )
   {
   }

   public Connection getConnection( ) throws SQLException
   {
      if ( connection == null )
      {
         connection = DriverManager.getConnection(Application.settings.getProperty("jdbc.url"), Application.settings.getProperty("jdbc.user"), Application.settings.getProperty("jdbc.password"));
         connection.setAutoCommit(false);
      }
      return connection ;
   }

   public void commit( )
   {
      try
      {
         getConnection().commit();
      }
      catch (SQLException e)
      {
         throw new RuntimeException(e.getMessage(), e);
      }
   }

   public void rollback( )
   {
      try
      {
         getConnection().rollback();
      }
      catch (SQLException e)
      {
         throw new RuntimeException(e.getMessage(), e);
      }
   }

   /**
    * Closes the connection; work that was not committed is rolled back. The next use opens a new
    * one.
    */
   void disconnect( )
   {
      if ( connection != null )
      {
         try
         {
            connection.close();
         }
         catch (SQLException e)
         {
            throw new RuntimeException(e.getMessage(), e);
         }
         connection = null ;
      }
   }
}
