/*
 * Holds the app ID, key and four ad placement IDs as public static fields that SdkInitializer
 * reads during initialization.
 */
package sdk.config;

public class AppKeys {

    public static String mobAdAppId = "YOUR_MOBAD_APP_ID";
    public static String gameCenterAppKey  = "YOUR_GAME_CENTER_APP_KEY";



    public static String placementIdC  = "YOUR_PLACEMENT_ID_C";
    public static String placementIdD  = "YOUR_PLACEMENT_ID_D";
    public static String placementIdE  = "YOUR_PLACEMENT_ID_E";
    public static String placementIdF  = "YOUR_PLACEMENT_ID_F";
}
