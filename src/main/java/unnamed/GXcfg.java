package unnamed;

/**
 * The application's configuration class. Application.init loads the settings that its class path
 * holds: application.properties, the JDBC connection of the database.
 */
public final  class GXcfg
{
}
