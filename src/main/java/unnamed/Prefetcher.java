package unnamed;

import com.calnonex.video.maker.bean.HomeDataResult;

/**
 * Fetches what the home screen needs ahead of it, while the splash screen shows: the home response,
 * which HomeDataProcessor checks and keeps in the local store, where the home load falls back to it.
 */
public class Prefetcher {
    public static final String HOME_URL = "https://api.video-maker.example/vibe/page/home?languageCode=";

    public volatile boolean prefetched;

    public static class Holder {
        public static final Prefetcher INSTANCE = new Prefetcher();
    }

    /**
     * Told when a prefetch ends; each callback does nothing unless overridden.
     */
    public interface PrefetchListener {
        default void onPrefetched(boolean success) {
        }
    }

    /**
     * Runs on a background thread; returns whether the data was fetched and stored.
     */
    public boolean prefetch() {
        String url = HOME_URL + VibeUtils.getLanguageCode();
        try {
            HttpRequestBuilder builder = new HttpRequestBuilder();
            builder.commonParams = VibeUtils.appendCommonParams(url);
            String body = new HttpRequester(new HttpConfig(builder)).execute(url);
            HomeDataResult result = new JsonConverter().fromJson(body, HomeDataResult.class);
            prefetched = result != null && result.getCode() == 0 && result.getItems() != null
                    && HomeDataProcessor.processHomeData(result);
        } catch (Exception e) {
            prefetched = false;
            VibeUtils.reportError(e);
        }
        return prefetched;
    }
}
