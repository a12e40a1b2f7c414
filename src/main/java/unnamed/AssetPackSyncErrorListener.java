package unnamed;

// Logs failures to sync the active asset packs.

public final class AssetPackSyncErrorListener implements ErrorListener {
    public static final ErrorListener INSTANCE = new AssetPackSyncErrorListener();

    @Override
    public final void onSyncFailed(Exception exception) {
        // Only the exception's text goes into the message. Its stack trace is not passed to the
        // logger.
        AssetPackService.logger.log(5, String.format("Could not sync active asset packs. %s", exception), new Object[0]);
    }
}
