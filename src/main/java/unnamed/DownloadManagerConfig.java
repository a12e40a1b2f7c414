package unnamed;

/**
 * Settings handed to DownloadManager's constructor. The shared instance is built without one.
 */
public class DownloadManagerConfig {
}
