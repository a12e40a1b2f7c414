package unnamed;

/**
 * Remote-configured share targets: a JSON list of {appName, packageName}. Empty means the share
 * screen's built-in list.
 */
public class ShareConfig {
    public static String shareAppsJson = "";
}
