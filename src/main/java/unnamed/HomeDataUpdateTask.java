/*
 * Turns one HomeMoreDataResult into a HomeDataPage on a worker thread, then routes it to the
 * DataSetCallback. doInBackground joins each item to the template and user maps that
 * HomeDataProcessor parses from baseData, and onSuccess, which ThreadUtils runs on the main
 * thread, picks one of three callback methods from what it got. A null page is the only signal of
 * a missing result or a non-zero code.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.HomeMoreDataResult;
import com.calnonex.video.maker.bean.PageInfoBean;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.bean.VideoUserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Reads one page of a data set off the main thread: each video gets its template and user from the
 * page's baseData (videos missing either are dropped), then the callback hears the next page token,
 * the total size and the videos, that the page was empty, or an error.
 */
public class HomeDataUpdateTask extends ThreadUtils.SimpleTask<HomeDataProcessor.HomeDataPage> {
    public final HomeDataProcessor.DataSetCallback callback;
    public final HomeMoreDataResult result;

    public HomeDataUpdateTask(HomeDataProcessor.DataSetCallback callback, HomeMoreDataResult result) {
        this.callback = callback;
        this.result = result;
    }

    @Override
    public HomeDataProcessor.HomeDataPage doInBackground() {
        // A null result or any non-zero code yields null, which onSuccess reports as error 1001.
        if (result == null || result.getCode() != 0) {
            return null;
        }
        JsonConverter gson = new JsonConverter();
        HashMap<String, TemplateInfo> templates = HomeDataProcessor.parseTemplates(gson, result.getBaseData());
        HashMap<String, VideoUserInfo> users = HomeDataProcessor.parseUsers(gson, result.getBaseData());
        List<VideoInfo> videos = new ArrayList<>();
        if (result.getItems() != null) {
            for (VideoInfo video : result.getItems()) {
                // Templates are keyed by the id as a string, so a templateId of 42 is looked up as
                // "42". A null map from the parser drops every video.
                TemplateInfo template = templates == null ? null : templates.get(String.valueOf(video.getTemplateId()));
                VideoUserInfo user = users == null ? null : users.get(video.getUserId());
                if (template != null && user != null) {
                    video.setTemplateInfo(template);
                    video.setVideoUserInfo(user);
                    videos.add(video);
                }
            }
        }
        HomeDataProcessor.HomeDataPage page = new HomeDataProcessor.HomeDataPage();
        PageInfoBean pageInfo = result.getPageInfo();
        // Without pageInfo the token becomes empty and the size 0.
        page.pageToken = pageInfo == null ? "" : pageInfo.getPageToken();
        page.totalSize = pageInfo == null ? 0 : pageInfo.getTotalSize();
        page.videoInfoList = videos;
        return page;
    }

    @Override
    public void onSuccess(HomeDataProcessor.HomeDataPage page) {
        if (callback == null) {
            return;
        }
        if (page == null) {
            // The message tells a missing result from one with a bad code, for example "code is
            // 5".
            String code = result == null ? "no result" : "code is " + result.getCode();
            callback.onError(1001, new RuntimeException(code));
        } else if (page.videoInfoList.isEmpty()) {
            callback.onEmpty(page.pageToken, page.totalSize);
        } else {
            callback.onDataLoaded(page.pageToken, page.totalSize, page.videoInfoList);
        }
    }
}
