/*
 * Turns a raw home-feed result into display-ready items, caches it, and fetches further pages of a
 * data set. processHomeData first builds template and user lookup maps from the result's base data
 * through parseTemplates and parseUsers. It then converts each item's untyped lists into typed
 * banners or videos, attaches their template and user, and drops any entry whose template or user
 * is missing. The processed result then replaces the HomeDataResult held in the ObjectBox store.
 * loadMoreData is separate: it posts a page request and hands the parsed answer to
 * HomeDataUpdateTask on an IO thread.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.HomeBannerInfo;
import com.calnonex.video.maker.bean.HomeDataItemInfo;
import com.calnonex.video.maker.bean.HomeDataResult;
import com.calnonex.video.maker.bean.HomeMoreDataResult;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;
import com.google.gson.reflect.TypeToken;

import io.objectbox.Box;
import io.objectbox.Cursor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeDataProcessor {

    /**
     * Region code from the last base data parsed by parseTemplates; it stays "" until then and
     * becomes "" again whenever a parse finds no regionCode key, because optString returns "" for
     * a missing key.
     */
    public static String regionCode = "";

    /**
     * Returns true exactly when the result has at least one item; a null or empty item list skips
     * all work, including the cache write, and returns false. Failures while writing the cache are
     * swallowed, so true does not mean the data was stored.
     */
    public static boolean processHomeData(HomeDataResult mResult) {
        List<HomeDataItemInfo> homeDataItemInfoList = mResult.getItems();
        boolean success = false;
        HashMap<String, TemplateInfo> templateInfoMap = new HashMap<>();
        HashMap<String, VideoUserInfo> userInfoMap = new HashMap<>();
        if (homeDataItemInfoList != null && homeDataItemInfoList.size() > 0) {
            JsonConverter gson = new JsonConverter();
            success = true;
            Object baseData = mResult.getBaseData();
            templateInfoMap = parseTemplates(gson, baseData);
            userInfoMap = parseUsers(gson, baseData);
            for (HomeDataItemInfo item : homeDataItemInfoList) {
                if (item.isBanner()) {
                    List<HomeSecondItemInfo> homeSecondItemInfoList = item.getItems();
                    if (homeSecondItemInfoList != null && homeSecondItemInfoList.size() > 0) {
                        // Only the first second-level entry of a banner item is converted; any
                        // further entries keep their raw lists.
                        HomeSecondItemInfo homeSecondItemInfo = homeSecondItemInfoList.get(0);
                        // The untyped list is written back to JSON and read again as typed
                        // HomeBannerInfo objects; the same round trip turns every untyped value
                        // below into its typed form.
                        List<HomeBannerInfo> bannerList = gson.fromJsonType(gson
                                .toJson(homeSecondItemInfo.getList()), new HomeBannerListResult().getType());
                        homeSecondItemInfo.setBannerInfoList(bannerList);
                        if (bannerList != null && bannerList.size() > 0) {
                            // Entries to drop are collected and removed after the loop, because
                            // removing from bannerList inside the for-each would throw
                            // ConcurrentModificationException.
                            List<HomeBannerInfo> removeBannerList = new ArrayList<>();
                            for (HomeBannerInfo bannerInfo : bannerList) {
                                Object bannerConfig = bannerInfo.getBannerConfig();
                                if (bannerInfo.isTypeVideo()) {
                                    VideoInfo videoInfo = gson.fromJson(gson.toJson(bannerConfig), VideoInfo.class);
                                    // Both lookup maps are keyed by id strings, so the numeric
                                    // template id is turned into text first, e.g. template id 42
                                    // is looked up as "42".
                                    String templateId = String.valueOf(videoInfo.getTemplateId());
                                    if (templateInfoMap != null && templateInfoMap.containsKey(templateId)) {
                                        videoInfo.setTemplateInfo(templateInfoMap.get(templateId));
                                    } else {
                                        removeBannerList.add(bannerInfo);
                                        // A banner already marked for removal skips the user
                                        // lookup and never gets a VideoInfo attached.
                                        continue;
                                    }
                                    String userId = videoInfo.getUserId();
                                    if (userInfoMap != null && userInfoMap.containsKey(userId)) {
                                        videoInfo.setVideoUserInfo(userInfoMap.get(userId));
                                    } else {
                                        removeBannerList.add(bannerInfo);
                                        continue;
                                    }
                                    bannerInfo.setVideoInfo(videoInfo);
                                } else if (bannerInfo.isTypeList() || bannerInfo.isTypeLink()) {
                                    try {
                                        String bJson = gson.toJson(bannerConfig);
                                        JSONObject bannerJsonObject = new JSONObject(bJson);
                                        String bannerDataSetCode = bannerJsonObject.optString("dataSetCode");
                                        String bannerTitle = bannerJsonObject.optString("title");
                                        String bannerDesc = bannerJsonObject.optString("desc");
                                        String bannerIcon = bannerJsonObject.optString("icon");
                                        bannerInfo.setDataSetCode(bannerDataSetCode);
                                        bannerInfo.setTitle(bannerTitle);
                                        bannerInfo.setDesc(bannerDesc);
                                        bannerInfo.setIcon(bannerIcon);
                                    } catch (JSONException ignored) {}
                                }
                            }
                            if (VibeUtils.isListNotEmpty(removeBannerList)) {
                                bannerList.removeAll(removeBannerList);
                                homeSecondItemInfo.setBannerInfoList(bannerList);
                            }
                        }
                    }
                } else {
                    List<HomeSecondItemInfo> homeSecondItemInfoList = item.getItems();
                    if (homeSecondItemInfoList != null && homeSecondItemInfoList.size() > 0) {
                        for (HomeSecondItemInfo homeSecondItemInfo : homeSecondItemInfoList) {
                            // The optional config carries a "banners" array of icon strings; the
                            // icons are stored only when the parsed array is non-empty, so an item
                            // without icons keeps whatever value it had.
                            Object config = homeSecondItemInfo.getConfig();
                            if (config != null) {
                                String cJson = gson.toJson(config);
                                try {
                                    JSONObject configJsonObject = new JSONObject(cJson);
                                    String bannersJson = configJsonObject.optString("banners");
                                    String[] bannerIcons = gson.fromJson(bannersJson, String[].class);
                                    if (bannerIcons != null && bannerIcons.length > 0) {
                                        homeSecondItemInfo.setBannerIcons(bannerIcons);
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            List<VideoInfo> videoList = gson.fromJsonType(gson
                                    .toJson(homeSecondItemInfo.getList()), new VideoInfoListToken().getType());
                            if (videoList != null && videoList.size() > 0) {
                                List<VideoInfo> removeVideoList = new ArrayList<>();
                                for (VideoInfo videoInfo : videoList) {
                                    // Videos get the same template-then-user check as video
                                    // banners; a video failing either lookup is dropped, so a
                                    // section can end up with fewer videos than the server sent.
                                    String templateId = String.valueOf(videoInfo.getTemplateId());
                                    if (templateInfoMap != null && templateInfoMap.containsKey(templateId)) {
                                        videoInfo.setTemplateInfo(templateInfoMap.get(templateId));
                                    } else {
                                        removeVideoList.add(videoInfo);
                                        continue;
                                    }
                                    String userId = videoInfo.getUserId();
                                    if (userInfoMap != null && userInfoMap.containsKey(userId)) {
                                        videoInfo.setVideoUserInfo(userInfoMap.get(userId));
                                    } else {
                                        removeVideoList.add(videoInfo);
                                    }
                                }
                                if (VibeUtils.isListNotEmpty(removeVideoList)) {
                                    videoList.removeAll(removeVideoList);
                                }
                            }
                            // The typed list is stored even when it is null or empty, replacing
                            // the raw list for every non-banner section.
                            homeSecondItemInfo.setVideoInfoList(videoList);
                        }
                    }
                }
            }

            // replace the cached home data with the new result
            BoxManager boxManager = BoxManager.Holder.INSTANCE;
            // Clearing and inserting happen in two separate steps: the writer cursor is released
            // in the finally block even if deleteAll fails, and if put then fails the store is
            // left empty. Any exception here is swallowed, and the method still reports success.
            try {
                Box<HomeDataResult> homeDataBox = boxManager.getHomeDataResultBox();
                Cursor<HomeDataResult> cursor = homeDataBox.getWriter();
                try {
                    // Removes all stored HomeDataResult entries so that the put below leaves the
                    // new result in place of the old cache.
                    cursor.deleteAll();
                    homeDataBox.commitWriter(cursor);
                } finally {
                    homeDataBox.releaseWriter(cursor);
                }
                boxManager.getHomeDataResultBox().put(mResult);
            } catch (Exception e) {
            }
        }
        return success;
    }

    /**
     * Reads the "templates" object of the base data into a map from id string to TemplateInfo, and
     * copies each key into its TemplateInfo's templateId, because the ids arrive only as keys.
     * Keys must be decimal numbers: Long.parseLong throws NumberFormatException otherwise, and
     * that escapes the JSONException catch. On a JSON error the method returns the empty map it
     * started with. Callers still null-check the result.
     */
    public static HashMap<String, TemplateInfo> parseTemplates(JsonConverter gson, Object baseData) {
        String baseDataJson = gson.toJson(baseData);
        String templateJson = "";
        HashMap<String, TemplateInfo> templateInfoMap = new HashMap<>();
        try {
            JSONObject baseDataObject = new JSONObject(baseDataJson);
            templateJson = baseDataObject.optString("templates");
            regionCode = baseDataObject.optString("regionCode");
            templateInfoMap = gson.fromJsonType(templateJson, new TypeToken<HashMap<String, TemplateInfo>>() {
            }.getType());
            if (templateInfoMap != null && templateInfoMap.size() > 0) {
                Set<String> templateIdSet = templateInfoMap.keySet();
                for (String templateId : templateIdSet) {
                    TemplateInfo templateInfo = templateInfoMap.get(templateId);
                    if (templateInfo != null) {
                        templateInfo.setTemplateId(Long.parseLong(templateId));
                    }
                }
            }
        } catch (JSONException e) {}
        return templateInfoMap;
    }

    /**
     * Same extraction for the "users" object, keyed by user id string; unlike templates, the ids
     * are not copied into the values. A JSON error yields the empty starting map.
     */
    public static HashMap<String, VideoUserInfo> parseUsers(JsonConverter gson, Object baseData) {
        String baseDataJson = gson.toJson(baseData);
        String usersJson = "";
        HashMap<String, VideoUserInfo> userInfoMap = new HashMap<>();
        try {
            JSONObject baseDataObject = new JSONObject(baseDataJson);
            usersJson = baseDataObject.optString("users");
            userInfoMap = gson.fromJsonType(usersJson, new TypeToken<HashMap<String, VideoUserInfo>>() {
            }.getType());
        } catch (JSONException e) {}
        return userInfoMap;
    }

    /**
     * Paging holder with public fields; hasMore defaults to true, while the other fields stay null
     * or 0 until filled.
     */
    public static class HomeDataPage {
        public String pageToken;
        public int totalSize;
        public boolean hasMore = true;
        public List<VideoInfo> videoInfoList;
    }

    /**
     * Receives the outcome of a data-set load. loadMoreData itself only calls onError; any other
     * calls are made by HomeDataUpdateTask, which receives this callback.
     */
    public interface DataSetCallback {
        void onDataLoaded(String pageToken, int totalSize, List<VideoInfo> videoInfoList);

        void onEmpty(String pageToken, int totalSize);

        void onError(int errCode, Throwable throwable);
    }

    public interface HomeDataMarker {

    }

    /**
     * Requests the next page of a data set. The answer is read and handed to HomeDataUpdateTask through
     * ThreadUtils.executeByIo. Failures report error code 1000 and are dropped when callback is null.
     */
    public static void loadMoreData(String dataSetCode, String pageToken, int size, DataSetCallback callback) {
        // The data-set code is sent both as a parameter and in the URL path; size is sent as its
        // decimal string, e.g. 20 becomes "20".
        HashMap<String, String> params = StringUtil.newMap("dataSetCode", dataSetCode, "pageToken", pageToken);
        params.put("size", String.valueOf(size));
        String url = "https://api.videoapp.example/vibe/dataset/" + dataSetCode;
        VibeUtils.postAsync(url, params, new RequestCallback() {
            @Override
            public void onSuccess(Object response, long duration) {
                HomeMoreDataResult result;
                try {
                    // A response that is not a String, or not parseable JSON, is routed to
                    // onFailure with a null call, so the callback sees the same error code as a
                    // network failure.
                    result = new JsonConverter().fromJson((String) response, HomeMoreDataResult.class);
                } catch (Exception e) {
                    onFailure(null, e, duration);
                    return;
                }
                // Parsing runs on the thread that delivered the response, and the update task then
                // runs on ThreadUtils' IO pool with the same callback, which may be null.
                ThreadUtils.executeByIo(new HomeDataUpdateTask(callback, result));
            }

            @Override
            public void onFailure(okhttp3.Call request, Exception e, long duration) {
                if (null != callback) {
                    callback.onError(1000, e);
                }
            }
        });
    }

}
