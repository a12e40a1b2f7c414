/*
 * Process-wide liked-video store: the constructor loads the current user's liked uids from the
 * local box, setLiked updates that set, storage and cached counts, getLikeCount seeds the count
 * cache from VideoInfo, getLikeState answers 0, 1 or 2, and syncFromServer merges the server's uid
 * list into storage and the set. Counts change only for uids getLikeCount has already cached.
 */
package unnamed;

import android.text.TextUtils;

import com.calnonex.video.maker.bean.LikeVideoUid;
import com.calnonex.video.maker.bean.LikeVideoUid_;
import com.calnonex.video.maker.bean.VideoInfo;

import io.objectbox.Box;
import io.objectbox.query.Query;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class VideoLikeManager
{
    public static class Holder
    {

        /**
         * INSTANCE is built when Holder is first touched, so the box is read on first use.
         */
        public static final VideoLikeManager INSTANCE = new VideoLikeManager();
    }


    public Set<String> likedUids;
    public HashMap<String, Long> likeCounts;

    private VideoLikeManager()
    {
        likedUids = new HashSet<>();
        likeCounts = new HashMap<>();
        BoxManager boxmanager = BoxManager.Holder.INSTANCE;
        ArrayList<String> arraylist = new ArrayList<>();
        Query query = boxmanager.getLikeBox().query().build();
        List list = query.find();
        if (list != null && list.size() > 0)
        {
            String s = UserSession.UserSessionHolder.INSTANCE.getUserId();
            for (LikeVideoUid likevideouid : (List<LikeVideoUid>) list)
            {
                // Rows count only if the uid is non-empty and the stored user id matches the
                // current one.
                if (likevideouid != null && !TextUtils.isEmpty(likevideouid.getVideoUid()) && TextUtils.equals(likevideouid.getUserId(), s))
                {
                    arraylist.add(likevideouid.getVideoUid());
                }
            }

        }
        likedUids = new HashSet<>(arraylist);
    }

    public void setLiked(String s, boolean flag)
    {
        if (TextUtils.isEmpty(s))
        {
            return;
        }
        // The set changes before saveLike; a thrown exception is reported, not rethrown, so the
        // set keeps the change.
        try
        {
            if (flag && !likedUids.contains(s))
            {
                likedUids.add(s);
            } else
            if (!flag && likedUids.contains(s))
            {
                likedUids.remove(s);
            }
            BoxManager.Holder.INSTANCE.saveLike(s, flag);
        }
        catch (Exception exception)
        {
            VibeUtils.reportError(exception);
        }
        // Uncached uids return here, leaving counts to be seeded later from VideoInfo.
        if (TextUtils.isEmpty(s) || !likeCounts.containsKey(s))
        {
            return;
        }
        Long long1 = likeCounts.get(s);
        if (long1 != null)
        {
            long l;
            if (flag)
            {
                l = 1L;
            } else
            {
                l = -1L;
            }
            // Counts are clamped at zero: 0 with an unlike stays 0, 5 with a like becomes 6.
            long1 = Long.valueOf(Math.max(l + long1.longValue(), 0L));
            likeCounts.put(s, long1);
            return;
        }
        // A null cached entry is reset to 0.
        likeCounts.put(s, Long.valueOf(0L));
    }

    public long getLikeCount(VideoInfo videoinfo)
    {
        long l = 0L;
        if (videoinfo != null)
        {
            if (TextUtils.isEmpty(videoinfo.getUid()))
            {
                return 0L;
            }
            String s = videoinfo.getUid();
            // Once cached, the stored count wins over VideoInfo's value, so setLiked's adjustments
            // persist; a null entry reads as 0.
            if (likeCounts.containsKey(s))
            {
                Long long1 = likeCounts.get(s);
                if (long1 != null)
                {
                    l = long1.longValue();
                }
                return l;
            } else
            {
                long l1 = videoinfo.getLikeCount();
                likeCounts.put(s, Long.valueOf(l1));
                return l1;
            }
        } else
        {
            return 0L;
        }
    }

    public int getLikeState(String s)
    {
        // 0 means logged out, empty uid or an empty liked set, even for uids not liked; 1 is
        // liked, 2 not liked.
        if (!UserSession.UserSessionHolder.INSTANCE.isLoggedIn() || TextUtils.isEmpty(s) || likedUids.isEmpty())
        {
            return 0;
        }
        return likedUids.contains(s) ? 1 : 2;
    }

    public void syncFromServer()
    {
        UserSession usersession = UserSession.UserSessionHolder.INSTANCE;
        String s = usersession.accessToken;
        String s1 = usersession.openId;
        // Both the access token and openId must be non-empty, and validateAuthParams must return
        // null.
        if (TextUtils.isEmpty(s) || TextUtils.isEmpty(s1))
        {
            return;
        }
        Callback callback = new Callback() {

            public void onResult(List<String> list)
            {
                BoxManager boxmanager = BoxManager.Holder.INSTANCE;
                // An empty list leaves stored rows alone. Otherwise the current user's rows are
                // cleared before the server uids are stored under the current user id.
                if (VibeUtils.isNotEmpty(list))
                {
                    // replace the stored likes with the server list
                    Box<LikeVideoUid> box = boxmanager.getLikeBox();
                    box.query().equal(LikeVideoUid_.userId, UserSession.UserSessionHolder.INSTANCE.getUserId())
                        .build().remove();
                    for (String uid : list)
                    {
                        if (!TextUtils.isEmpty(uid))
                        {
                            LikeVideoUid likevideouid = new LikeVideoUid();
                            likevideouid.setVideoUid(uid);
                            likevideouid.setUserId(UserSession.UserSessionHolder.INSTANCE.getUserId());
                            box.put(likevideouid);
                        }
                    }
                }
                // The server list is added to the in-memory set; uids already there and missing
                // from the list stay.
                likedUids.addAll(list);
            }

        };
        if (VibeUtils.validateAuthParams(s, s1) != null)
        {
            return;
        } else
        {
            Analytics.Holder.INSTANCE.logEvent("get_like_uid_list");
            HashMap<String, String> map = new HashMap<>();
            map.put("openId", s1);
            map.put("accessToken", s);
            // Only the first page of 20 uids is requested, with an empty page token.
            map.put("size", String.valueOf(20));
            map.put("pageToken", "");
            VibeUtils.postAsync("https://api.example/vibe/user/video/like/uidList", map, new LikeUidListCallback(callback));
            return;
        }
    }
}
