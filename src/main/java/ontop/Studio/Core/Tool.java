package ontop.Studio.Core;

/**
 * Process-wide flags shared by the screens.
 */
public class Tool {
    /** Set once Splash has logged in to the camera cloud. */
    public static boolean IsLogin = false;
    /** Set once the LAN server has been started, so it is started only once per process. */
    public static boolean IsLanInit = false;
}
