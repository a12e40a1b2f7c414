package unnamed;

import com.blankj.utilcode.util.Utils;
import com.calnonex.video.maker.bean.HomeDataResult;
import com.calnonex.video.maker.bean.LikeVideoUid;
import com.calnonex.video.maker.bean.LikeVideoUid_;
import com.calnonex.video.maker.bean.MyObjectBox;
import com.calnonex.video.maker.bean.UploadVideoInfo;
import com.calnonex.video.maker.bean.UploadVideoInfo_;
import com.calnonex.video.maker.bean.VideoInfo;

import io.objectbox.Box;
import io.objectbox.BoxStore;
import io.objectbox.query.Query;

/**
 * The app's local store: the cached home response, the current user's liked video uids and the
 * records of videos being uploaded and published. Opened on first access to Holder.INSTANCE.
 */
public class BoxManager {

    public static class Holder {
        public static final BoxManager INSTANCE = new BoxManager();
    }

    public final BoxStore boxStore;

    private BoxManager() {
        boxStore = MyObjectBox.builder().androidContext(Utils.getApp()).build();
    }

    public Box<HomeDataResult> getHomeDataResultBox() {
        return boxStore.boxFor(HomeDataResult.class);
    }

    public Box<LikeVideoUid> getLikeBox() {
        return boxStore.boxFor(LikeVideoUid.class);
    }

    public Box<UploadVideoInfo> getBox() {
        return boxStore.boxFor(UploadVideoInfo.class);
    }

    /**
     * The last home response that was cached, or null before the first one.
     */
    public HomeDataResult getDefault() {
        return getHomeDataResultBox().query().build().findFirst();
    }

    /**
     * Stores or deletes the like of the current user for a video.
     */
    public void saveLike(String videoUid, boolean liked) {
        String userId = UserSession.UserSessionHolder.INSTANCE.getUserId();
        Query<LikeVideoUid> query = getLikeBox().query().equal(LikeVideoUid_.videoUid, videoUid)
                .equal(LikeVideoUid_.userId, userId).build();
        if (!liked) {
            query.remove();
        } else if (query.findFirst() == null) {
            LikeVideoUid like = new LikeVideoUid();
            like.setVideoUid(videoUid);
            like.setUserId(userId);
            getLikeBox().put(like);
        }
    }

    /**
     * The record of this video file and cover for this user, or null.
     */
    public UploadVideoInfo findUploadInfo(String videoFilePath, String pickImgPath, String loginUserId) {
        return getBox().query().equal(UploadVideoInfo_.videoFilePath, videoFilePath)
                .equal(UploadVideoInfo_.pickImgPath, pickImgPath)
                .equal(UploadVideoInfo_.loginUserId, loginUserId).build().findFirst();
    }

    /**
     * Stores the record, over an earlier record of the same video, cover and user.
     */
    public void saveUploadInfo(UploadVideoInfo info) {
        if (info.id == 0) {
            UploadVideoInfo stored = findUploadInfo(info.getVideoFilePath(), info.getPickImgPath(), info.loginUserId);
            if (stored != null) {
                info.id = stored.id;
            }
        }
        getBox().put(info);
    }

    /**
     * Deletes the user's record of the local video that videoInfo shows (its video and cover file).
     */
    public void removeUploadVideo(String loginUserId, VideoInfo videoInfo) {
        if (videoInfo != null) {
            getBox().query().equal(UploadVideoInfo_.videoFilePath, videoInfo.getVideoUrl())
                    .equal(UploadVideoInfo_.pickImgPath, videoInfo.getImageUrl())
                    .equal(UploadVideoInfo_.loginUserId, loginUserId).build().remove();
        }
    }
}
