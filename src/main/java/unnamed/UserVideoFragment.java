/*
 * Shows the signed-in user's own videos in a two-column staggered grid and drives the
 * upload-and-publish flow for videos stored locally. loadVideos pages through the server list 20
 * at a time and, on the first page, puts pending local uploads from the ObjectBox store at the
 * front. uploadVideo starts a file upload or goes straight to publishVideo, and updateUploadState
 * writes each outcome back to the store. The volatile uploading flag lets only one upload or
 * publish run at a time. secondItemInfo and the adapter's list are separate copies, so every
 * removal or append must update both.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.bean.HomeSecondItemInfo;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.UploadVideoInfo;
import com.calnonex.video.maker.bean.UploadVideoInfo_;
import com.calnonex.video.maker.bean.UserInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ossupload.ErrorCodeException;
import com.calnonex.video.maker.ui.PreViewVideoActivity;
import com.calnonex.video.maker.widget.CategoryRecyclerView;
import com.calnonex.video.maker.widget.CircleProgressView;
import com.calnonex.video.maker.widget.StaggeredGridLayoutManagerWrapper;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import io.objectbox.Property;
import io.objectbox.query.Query;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserVideoFragment extends BaseVisibilityFragment implements UserVideoAdapter.ItemClickListener, UserVideoAdapter.PreviewListener {
 public static final int defaultIndex = 0;
 public CategoryRecyclerView recyclerView;
 public UserVideoAdapter adapter;
 public HomeSecondItemInfo secondItemInfo;
 public LinearLayout errorLayout;
 public LinearLayout emptyLayout;
 public TextView retryView;
 public TextView emptyView;
 public TextView jumpView;
 public VibeLottieAnimationView loadingView;
 public Dialog pendingDialog;
 public Dialog publishDialog;
 public Dialog uploadErrorDialog;
 public Dialog progressDialog;
 public CircleProgressView progressView;
 public DeleteVideoDialog popupWindow;
 public Call uploadTask;
 public volatile boolean emptyReady;
 public volatile boolean errorReady;
 public int bottomSpace;
 public List<VideoInfo> videoInfos = new ArrayList<>();
 public String lastQuery = "";
 public volatile boolean uploading = false;
 public volatile boolean uploadCancelled = false;
 public List<Integer> selectedPositions = new ArrayList<>();
 public boolean needReload = false;

 /**
  * Removes the item from both secondItemInfo's list and the adapter's own list, because after a
  * first-page load the adapter holds a copy in videoInfos. notifyItemRangeChanged rebinds the
  * items that moved up. For example, removing position 2 of 5 leaves 4 items, so range (2, 2) is
  * refreshed.
  */
 public static void removeVideoAt(UserVideoFragment fragment, int position) {
  HomeSecondItemInfo itemInfo = fragment.secondItemInfo;
  if(itemInfo != null && VibeUtils.isListNotEmpty(itemInfo.getVideoInfoList())) {
   List<VideoInfo> videoInfoList = fragment.secondItemInfo.getVideoInfoList();
   if(videoInfoList.size() > position) {
    videoInfoList.remove(position);
    fragment.secondItemInfo.setVideoInfoList(videoInfoList);
   }
  }

  UserVideoAdapter adapter = fragment.adapter;
  if(adapter != null) {
   List<VideoInfo> adapterVideos = adapter.videos;
   if(adapterVideos != null && adapterVideos.size() > position) {
    adapter.videos.remove(position);
    adapter.notifyItemRemoved(position);
    adapter.notifyItemRangeChanged(position, adapter.videos.size() - position);
   }
  }

  // Checked after removal, so deleting the last video switches the screen to the empty state (1).
  HomeSecondItemInfo currentInfo = fragment.secondItemInfo;
  if(currentInfo == null || VibeUtils.isListEmpty(currentInfo.getVideoInfoList())) {
   fragment.showState(1);
  }
 }

 /**
  * Does nothing unless the user is logged in and the store has a record matching this video's URLs
  * and the user's uid. The uploading flag blocks a second upload while one is running. It is
  * cleared only by the publish callbacks in publishVideo or by code outside this class.
  */
 public static void uploadVideo(UserVideoFragment fragment, String title, VideoInfo videoInfo) {
  UserSession session = UserSession.Holder.INSTANCE;
  if(session.isLoggedIn() && videoInfo != null) {
   String loginToken = session.accessToken;
   String loginPass = session.openId;
   UserInfo userInfo = session.userInfo;
   UploadVideoInfo uploadVideo = BoxManager.Holder.INSTANCE.findUploadInfo(videoInfo.getVideoUrl(), videoInfo.getImageUrl(), userInfo.getUid());
   if(uploadVideo != null && !fragment.uploading) {
    fragment.uploading = true;
    fragment.uploadCancelled = false;
    if(uploadVideo.isUploadSuc()) {
     // Files are already uploaded, only the publish step is left
     fragment.publishVideo(title, loginToken, loginPass, uploadVideo.getPublishVideoUrl(), uploadVideo.getPubliseImgUrl(), videoInfo, uploadVideo);
    }
    else {
     Analytics.Holder.INSTANCE.logEvent("upload_video", fragment.buildLogBundle(videoInfo));
     FileUploader.Holder.INSTANCE.startUpload(loginToken, loginPass, uploadVideo.getPickImgPath(), uploadVideo.getVideoFilePath(), userInfo,
       new UserUploadCallback(fragment, title, uploadVideo, videoInfo, loginToken, loginPass));
    }
   }
  }
 }

 /**
  * The VideoInfo status becomes auditing only for STATE_PUBLISHSUC; every other state marks it as
  * an upload failure. The title is written each time so a retry keeps the user's edited text.
  */
 public static void updateUploadState(UserVideoFragment fragment, String title, UploadVideoInfo uploadVideo, String publishImgUrl, String publishVideoUrl, int state) {
  VideoInfo videoInfo = uploadVideo.getVideoInfo();
  if(videoInfo != null) {
   videoInfo.setStatus(state != UploadVideoInfo.STATE_PUBLISHSUC ? VideoInfo.STATE_UPLOAD_FAIL : VideoInfo.STATE_AUDITING);
   videoInfo.setVideoTitle(title);
  }

  uploadVideo.setUploadState(state);
  // Publish URLs are stored only once the upload itself has succeeded. A later call to uploadVideo
  // can then go straight to publishVideo without sending the files again.
  if(uploadVideo.isUploadSucState()) {
   uploadVideo.setPubliseImgUrl(publishImgUrl);
   uploadVideo.setPublishVideoUrl(publishVideoUrl);
  }

  // Published or finally rejected uploads leave the local store
  if(state != UploadVideoInfo.STATE_PUBLISHSUC && state != UploadVideoInfo.STATE_PUBLISHCANCEL && state != UploadVideoInfo.STATE_PUBLISHREPEAT) {
   BoxManager.Holder.INSTANCE.saveUploadInfo(uploadVideo);
  }
  else {
   BoxManager.Holder.INSTANCE.removeUploadVideo(uploadVideo.loginUserId, uploadVideo.getVideoInfo());
  }
 }

 /**
  * Creates the dialog only once and reuses it afterwards. Later calls only move the progress ring
  * and show the dialog again. progressView is looked up only when the dialog is created, so it
  * stays tied to that dialog instance.
  */
 public static void showProgressDialog(UserVideoFragment fragment, int progress) {
  if(fragment.progressDialog == null) {
   fragment.progressDialog = VibeUtils.showUploadProgressDialog(fragment.hostActivity, progress, new CancelClickListener(fragment), false);
   fragment.progressView = (CircleProgressView)fragment.progressDialog.findViewById(R.id.cpv_progress);
  }

  fragment.progressView.setProgress(progress);
  fragment.showDialogSafely(fragment.progressDialog);
 }

 /**
  * A new error dialog is built on every call and replaces the field. The retry listener receives
  * the title and VideoInfo so it can restart the upload.
  */
 public static void showUploadErrorDialog(UserVideoFragment fragment, String title, VideoInfo videoInfo) {
  fragment.uploadErrorDialog = VibeUtils.showTwoButtonDialogWithCancel(fragment.hostActivity, fragment.getString(R.string.upload_error_tip),
    fragment.getString(R.string.upload_error_desc), fragment.getString(R.string.retry), fragment.getString(R.string.cancel),
    new UploadRetryListener(fragment, title, videoInfo), null, false);
  fragment.showDialogSafely(fragment.uploadErrorDialog);
 }

 /**
  * Saves the adapter's preview positions into selectedPositions and then clears them on the
  * adapter. onFragmentInvisible can restore them later. Any exception is recorded rather than
  * thrown.
  */
 @Override
 public void onFragmentVisible() {
  try {
   if(this.adapter != null) {
    List<Integer> adapterPositions = this.adapter.previewPositions;
    if(adapterPositions != null && adapterPositions.size() > 0) {
     if(this.selectedPositions.size() > 0) {
      this.selectedPositions.clear();
     }

     this.selectedPositions.addAll(this.adapter.previewPositions);
     this.adapter.setSelectedPositions(null);
    }
   }
  }
  catch(Exception e) {
   VibeUtils.recordException(e);
  }
 }

 @Override
 public void onFragmentInvisible() {
  // Before the view exists there is no list to update, so nothing happens.
  if(this.recyclerView == null) {
   return;
  }

  try {
   // A pending reload set by onUploadEvent takes priority, and it replaces the saved selection
   // with a fresh first page.
   if(this.needReload) {
    this.needReload = false;
    this.loadVideos(false, "");
    return;
   }

   if(this.secondItemInfo != null) {
    List<VideoInfo> videoInfoList = this.secondItemInfo.getVideoInfoList();
    // The list is rebuilt only when secondItemInfo holds more items than the displayed copy, for
    // example after more pages were loaded elsewhere. In that case the saved positions are handed
    // back as previewPositions with a full refresh. Otherwise only the saved selection is applied
    // again.
    if(videoInfoList != null && videoInfoList.size() > this.videoInfos.size() && this.adapter != null) {
     this.videoInfos.clear();
     this.videoInfos.addAll(videoInfoList);
     this.adapter.videos = this.videoInfos;
     this.adapter.previewPositions = new ArrayList<>(this.selectedPositions);
     this.adapter.notifyDataSetChanged();
    }
    else if(this.adapter != null) {
     if(this.selectedPositions != null && this.selectedPositions.size() > 0) {
      this.adapter.setSelectedPositions(this.selectedPositions);
     }
    }
   }
  }
  catch(Exception e) {
   VibeUtils.recordException(e);
  }
 }

 @Override
 public void onActivityCreated(Bundle savedInstanceState) {
  super.onActivityCreated(savedInstanceState);
  // Clears the list the adapter shares, so a recreated view does not show duplicates before the
  // first page arrives.
  if(this.videoInfos != null) {
   this.videoInfos.clear();
  }
  else {
   this.videoInfos = new ArrayList<>();
  }

  this.loadVideos(false, "");
 }

 public final void loadVideos(final boolean loadMore, final String pageToken) {
  TextUtils.equals(this.lastQuery, pageToken);
  // Only a first-page load shows the full-screen spinner and resets to the list state. Load-more
  // relies on the adapter footer instead.
  if(!loadMore) {
   this.setLoading(true);
   this.showState(0);
  }

  UserSession session = UserSession.Holder.INSTANCE;
  VibeUtils.requestUserVideos(session.accessToken, session.openId, pageToken, 20, new VideoListLoadListener() {
   @Override
   public void onSuccess(HomeSecondItemInfo data) {
    // Responses that arrive after the fragment stops being active are dropped entirely, including
    // the loading-state updates.
    if(UserVideoFragment.this.isActiveFragment()) {
     UserVideoFragment.this.lastQuery = pageToken;
     List<VideoInfo> videoInfoList = data.getVideoInfoList();
     if(!loadMore) {
      // A first page replaces secondItemInfo, and with it the total size and page token that the
      // next load-more uses.
      UserVideoFragment.this.secondItemInfo = data;
      List<VideoInfo> localVideos = new ArrayList<>();
      UserInfo userInfo = UserSession.Holder.INSTANCE.userInfo;
      if(userInfo != null) {
       BoxManager boxManager = BoxManager.Holder.INSTANCE;
       String uid = userInfo.getUid();
       // Selects this user's stored uploads that have neither been published nor rejected as
       // repeats. The query is closed right after find() to release its native resources.
       QueryBuilder<UploadVideoInfo> builder = boxManager.getBox().query();
       builder.equal(UploadVideoInfo_.loginUserId, uid);
       Property<UploadVideoInfo> uploadState = UploadVideoInfo_.uploadState;
       builder.notEqual(uploadState, UploadVideoInfo.STATE_PUBLISHSUC);
       builder.notEqual(uploadState, UploadVideoInfo.STATE_PUBLISHREPEAT);
       Query<UploadVideoInfo> query = builder.build();
       List<UploadVideoInfo> uploadVideos = query.find();
       query.close();
       for(UploadVideoInfo uploadVideo : uploadVideos) {
        // An upload is listed only if both its video file and its cover image still exist on disk,
        // so deleted files never appear as pending items.
        if(uploadVideo != null && uploadVideo.getVideoInfo() != null && FileUtils2.isFileExists(uploadVideo.getVideoFilePath())
          && FileUtils2.isFileExists(uploadVideo.getPickImgPath())) {
         VideoInfo videoInfo = uploadVideo.getVideoInfo();
         if(videoInfo != null) {
          // A local upload is shown only while no server video of the same user matches its title and file
          boolean notPosted = VibeUtils.isListEmpty(videoInfoList);
          // With an empty or null server list, notPosted is true, so every local upload is added
          // on that load.
          if(VibeUtils.isListNotEmpty(videoInfoList)) {
           String videoFilePath = uploadVideo.getVideoFilePath();
           VideoInfo localInfo = uploadVideo.getVideoInfo();
           if(!TextUtils.isEmpty(videoFilePath) && localInfo != null) {
            String fileKey;
            if(TextUtils.isEmpty(videoFilePath)) {
             fileKey = "";
            }
            else {
             // Builds the match key from the local file name: the part before the last dot goes
             // through KeyUtils.toKey and is lowercased, then the extension is appended. For
             // example, "clip.mp4" gives toKey("clip") in lower case followed by ".mp4". A server
             // URL containing that key counts as the same file.
             String name = new File(videoFilePath).getName();
             int lastIndexOf = name.lastIndexOf(46);
             fileKey = StringUtil.concatPair(KeyUtils.toKey(name.substring(0, lastIndexOf)).toLowerCase(), name.substring(lastIndexOf));
            }

            String loginUserId = uploadVideo.getLoginUserId();
            notPosted = true;
            for(VideoInfo remoteInfo : videoInfoList) {
             String remoteUrl = TextUtils.isEmpty(remoteInfo.getVideoUrl()) ? "" : remoteInfo.getVideoUrl();
             String userId = remoteInfo.getUserId();
             if(TextUtils.equals(localInfo.getVideoTitle(), remoteInfo.getVideoTitle()) && !TextUtils.isEmpty(remoteInfo.getVideoUrl())
               && remoteUrl.contains(fileKey) && TextUtils.equals(loginUserId, userId)) {
              notPosted = false;
              break;
             }
            }
           }
          }

          if(notPosted) {
           localVideos.add(videoInfo);
          }
         }
        }
       }
      }

      // Local uploads are inserted at index 0, so pending items appear before the server's videos.
      // When the server returned no list, the local list becomes secondItemInfo's list.
      if(VibeUtils.isListNotEmpty(localVideos)) {
       if(videoInfoList == null) {
        videoInfoList = localVideos;
        UserVideoFragment.this.secondItemInfo.setVideoInfoList(videoInfoList);
       }
       else {
        videoInfoList.addAll(0, localVideos);
       }
      }
     }
     else {
      // On a later page the new items are appended to secondItemInfo's list, and the total size
      // and page token are taken from the new response.
      if(VibeUtils.isListNotEmpty(videoInfoList)) {
       List<VideoInfo> oldList = UserVideoFragment.this.secondItemInfo.getVideoInfoList();
       oldList.addAll(videoInfoList);
       UserVideoFragment.this.secondItemInfo.setVideoInfoList(oldList);
      }

      UserVideoFragment.this.secondItemInfo.setTotalSize(data.getTotalSize());
      UserVideoFragment.this.secondItemInfo.setPageToken(data.getPageToken());
     }

     if(VibeUtils.isListNotEmpty(videoInfoList)) {
      if(loadMore) {
       UserVideoAdapter adapter = UserVideoFragment.this.adapter;
       if(VibeUtils.isListNotEmpty(videoInfoList)) {
        // Appends to the adapter's separate list and announces only the new range. For example, 20
        // shown plus 20 loaded inserts at 20 with a count of 20.
        int size = adapter.videos.size();
        adapter.videos.addAll(videoInfoList);
        adapter.notifyItemRangeInserted(size, videoInfoList.size());
       }
      }
      else {
       // The first page is copied into videoInfos, and the adapter is pointed at that copy. Later
       // removals therefore have to touch both lists.
       UserVideoFragment.this.videoInfos.clear();
       UserVideoFragment.this.videoInfos.addAll(videoInfoList);
       UserVideoFragment.this.adapter.videos = UserVideoFragment.this.videoInfos;
       UserVideoFragment.this.adapter.notifyDataSetChanged();
       // Posted to run after the layout pass, so refreshVisibleItems sees the new items. The
       // posted task checks again that the fragment and view are still alive.
       UserVideoFragment.this.recyclerView.post(new Runnable() {
        @Override
        public void run() {
         if(UserVideoFragment.this.isActiveFragment() && (UserVideoFragment.this.recyclerView != null) && !UserVideoFragment.this.isDetached()) {
          UserVideoFragment.this.recyclerView.refreshVisibleItems();
         }
        }
       });
      }
     }
     else if(!loadMore) {
      UserVideoFragment.this.showState(1);
     }

     UserVideoFragment.this.setLoading(false);
     if(loadMore) {
      UserVideoFragment.this.recyclerView.setIsLoading(false);
      HomeSecondItemInfo itemInfo = UserVideoFragment.this.secondItemInfo;
      // Footer state 0 is used when the server reports no more data, and 1 otherwise. A missing
      // secondItemInfo also gives 1.
      UserVideoFragment.this.adapter.setFooterState(itemInfo != null && !itemInfo.hasMoreData() ? 0 : 1);
     }
    }
   }

   @Override
   public void onError(ErrorCodeException e) {
    if(UserVideoFragment.this.isActiveFragment()) {
     // A failed load-more only hides its footer, so the loaded items stay on screen. A failed
     // first page shows the error state, whose retry button reloads.
     if(loadMore) {
      UserVideoFragment.this.recyclerView.setIsLoading(false);
      UserVideoFragment.this.adapter.setFooterState(0);
     }
     else {
      UserVideoFragment.this.setLoading(false);
      UserVideoFragment.this.showState(2);
     }
    }
   }
  });
 }

 @Override
 public void onAttach(Context context) {
  super.onAttach(context);
  // The isRegistered check is needed because onCreateView registers too, and registering the same
  // subscriber twice makes EventBus throw.
  if(!EventBus.getDefault().isRegistered(this)) {
   EventBus.getDefault().register(this);
  }
 }

 /**
  * Any exception is swallowed, so the caller always gets a bundle. It may be partial, or empty
  * when videoInfo is null.
  */
 public final Bundle buildLogBundle(VideoInfo videoInfo) {
  Bundle bundle = new Bundle();
  if(videoInfo != null) {
   try {
    bundle.putString("videoUid", videoInfo.getUid());
    TemplateInfo templateInfo = videoInfo.getTemplateInfo();
    if(templateInfo != null) {
     bundle.putString("templateId", String.valueOf(templateInfo.getTemplateId()));
    }

    bundle.putString("userId", videoInfo.getUserId());
   }
   catch(Exception e) {
   }
  }

  return bundle;
 }

 /**
  * If the JSON cannot be built, the request is sent with an empty body instead of being aborted.
  */
 public final void publishVideo(final String title, String loginToken, String loginPass, final String publishVideoUrl, final String publishImgUrl, final VideoInfo videoInfo, final UploadVideoInfo uploadVideo) {
  String body;
  try {
   JSONObject object = new JSONObject();
   object.put("templateId", String.valueOf(videoInfo.getTemplateId()));
   object.put("videoUrl", publishVideoUrl);
   object.put("videoTitle", title);
   object.put("videoLan", VibeUtils.getLanguage());
   object.put("videoRegion", HomeDataProcessor.regionCode);
   JSONArray imageList = new JSONArray();
   imageList.put(publishImgUrl);
   object.put("imageList", imageList);
   body = object.toString();
  }
  catch(JSONException e) {
   body = "";
  }

  // The progress dialog is switched to the UI thread because callers, such as the upload callback,
  // may not be on it. It is held at 99 until the publish result arrives.
  ThreadUtils.runOnUiThread(new Runnable() {
   @Override
   public void run() {
    if(UserVideoFragment.this.isActiveFragment()) {
     UserVideoFragment.showProgressDialog(UserVideoFragment.this, 99);
    }
   }
  });
  Analytics.Holder.INSTANCE.logEvent("publish_video");
  this.uploadTask = VibeUtils.publishVideo(loginToken, loginPass, body, new PublishCallback() {
   @Override
   public void onFailure(ErrorCodeException e) {
    // Error code 10007 marks the upload as finally rejected, so no retry is offered
    boolean rejected = e.errorCode == 10007;
    if(UserVideoFragment.this.isActiveFragment()) {
     // The stored state is written only while the fragment is active. The code passes 108 for a
     // rejected video and 104 for other failures.
     UserVideoFragment.updateUploadState(UserVideoFragment.this, title, uploadVideo, publishImgUrl, publishVideoUrl, rejected ? 108 : 104);
     UserVideoFragment.this.dismissDialogSafely(UserVideoFragment.this.publishDialog);
     UserVideoFragment.this.dismissDialogSafely(UserVideoFragment.this.progressDialog);
     // No retry dialog appears if the user cancelled during the upload or the server rejected the
     // video.
     if(!UserVideoFragment.this.uploadCancelled && !rejected) {
      UserVideoFragment.showUploadErrorDialog(UserVideoFragment.this, title, videoInfo);
     }
    }

    // The task and the uploading flag are cleared even when the fragment is inactive, so a later
    // upload is not blocked.
    UserVideoFragment.this.uploadTask = null;
    UserVideoFragment.this.uploading = false;
    Bundle bundle = new Bundle();
    bundle.putString("code", String.valueOf(e.errorCode));
    bundle.putString("msg", e.getLocalizedMessage());
    Analytics.Holder.INSTANCE.logEvent("publish_video_fail", bundle);
   }

   @Override
   public void onSuccess(String response) {
    if(UserVideoFragment.this.isActiveFragment()) {
     UserVideoFragment.updateUploadState(UserVideoFragment.this, title, uploadVideo, publishImgUrl, publishVideoUrl, 105);
     UserVideoFragment.this.dismissDialogSafely(UserVideoFragment.this.publishDialog);
     UserVideoFragment.this.dismissDialogSafely(UserVideoFragment.this.progressDialog);
     // Reloads the first page so the server's copy replaces the local pending entry. The local
     // entry is removed by updateUploadState with state 105.
     UserVideoFragment.this.loadVideos(false, "");
    }

    UserVideoFragment.this.uploadTask = null;
    UserVideoFragment.this.uploading = false;
    Bundle bundle = new Bundle();
    try {
     // Parse errors are ignored, so the success event is always logged, even without a videoUid.
     bundle.putString("videoUid", new JSONObject(response).optString("videoUid"));
    }
    catch(Exception e) {
    }

    Analytics.Holder.INSTANCE.logEvent("publish_video_suc", bundle);
   }
  });
 }

 /**
  * Pre-fills the edit dialog with the current title. What happens on "post" is decided by
  * PublishDialogListener.
  */
 public final void showPublishDialog(VideoInfo videoInfo) {
  if(videoInfo != null) {
   this.publishDialog = VibeUtils.showEditDialog(this.hostActivity, this.getString(R.string.upload_tip), videoInfo.getVideoTitle(),
     this.getString(R.string.post), this.getString(R.string.cancel), new PublishDialogListener(this, videoInfo), null, false);
   this.showDialogSafely(this.publishDialog);
  }
 }

 @Override
 public void onCreate(Bundle savedInstanceState) {
  super.onCreate(savedInstanceState);
  Bundle arguments = this.getArguments();
  if(arguments != null) {
   // getInt returns 0 when the key is absent, so bottomSpace defaults to no extra space.
   this.bottomSpace = arguments.getInt("key_bottom_space");
  }
 }

 /**
  * States are 0 for the list, 1 for empty and 2 for error. Both overlays are hidden first, so only
  * one shows at a time. Before the empty or error layout is ready, showing it is posted to the
  * layout's queue so it runs after layout. Nothing happens if the views are not created yet.
  */
 public final void showState(int state) {
  if((this.recyclerView != null) && (this.emptyLayout != null) && (this.errorLayout != null)) {
   this.emptyLayout.setVisibility(4);
   this.errorLayout.setVisibility(4);
   switch(state) {
    case 0: {
     this.recyclerView.setVisibility(0);
     break;
    }
    case 1: {
     this.recyclerView.setVisibility(4);
     if(this.emptyReady) {
      this.emptyLayout.setVisibility(0);
     }
     else if(this.emptyLayout != null) {
      this.emptyLayout.post(new CenterViewTask(this));
     }

     break;
    }
    case 2: {
     this.recyclerView.setVisibility(4);
     if(this.errorReady) {
      this.errorLayout.setVisibility(0);
     }
     else if(this.errorLayout != null) {
      this.errorLayout.post(new ShowErrorLayoutRunnable(this));
     }

     break;
    }
    default: {
     break;
    }
   }
  }
 }

 /**
  * Showing uses VISIBLE and starts the animation. Hiding uses GONE and cancels the animation, so
  * it does not keep running off-screen.
  */
 public final void setLoading(boolean loading) {
  if(this.loadingView != null) {
   if(loading) {
    this.loadingView.setVisibility(0);
    this.loadingView.playAnimation();
   }
   else {
    this.loadingView.setVisibility(8);
    this.loadingView.cancelAnimation();
   }
  }
 }

 @Override
 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
  View view = inflater.inflate(R.layout.fragment_user, container, false);
  this.errorLayout = (LinearLayout)view.findViewById(R.id.ll_error);
  this.retryView = (TextView)view.findViewById(R.id.tv_retry);
  this.emptyView = (TextView)view.findViewById(R.id.tv_empty);
  this.emptyLayout = (LinearLayout)view.findViewById(R.id.ll_empty);
  this.jumpView = (TextView)view.findViewById(R.id.tv_jump);
  this.loadingView = (VibeLottieAnimationView)view.findViewById(R.id.lav_loading);
  this.emptyView.setText(R.string.user_video_empty_tip);
  this.jumpView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    // The jump button sends a ShowVideoEvent with 101 for another screen to handle. This fragment
    // does not act on it.
    EventBus.getDefault().post(new ShowVideoEvent(101));
   }
  });
  this.retryView.setOnClickListener(new View.OnClickListener() {
   @Override
   public void onClick(View v) {
    UserVideoFragment.this.loadVideos(false, "");
   }
  });
  this.recyclerView = (CategoryRecyclerView)view.findViewById(R.id.rv_list);
  StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManagerWrapper(this.recyclerView, 2, 1);
  // Gap strategy 0 is GAP_HANDLING_NONE, so the staggered grid does not move items around to fill
  // gaps while scrolling.
  layoutManager.setGapStrategy(0);
  this.recyclerView.setLayoutManager(layoutManager);
  this.recyclerView.setLoadMoreListener(new CategoryRecyclerView.LoadMoreListener() {
   @Override
   public void onVisibleItemsChanged(List<Integer> positions) {
    UserVideoAdapter adapter = UserVideoFragment.this.adapter;
    if(adapter != null) {
     adapter.setSelectedPositions(positions);
    }
   }

   @Override
   public void onLoadMore() {
    HomeSecondItemInfo itemInfo = UserVideoFragment.this.secondItemInfo;
    // Another page is requested only when the server reported more data. The recycler is marked as
    // loading so it does not start a duplicate request while this one runs.
    if(itemInfo != null && itemInfo.hasMoreData()) {
     UserVideoFragment.this.recyclerView.setIsLoading(true);
     UserVideoFragment.this.adapter.setFooterState(1);
     UserVideoFragment.this.loadVideos(true, UserVideoFragment.this.secondItemInfo.getPageToken());
    }
    else {
     UserVideoFragment.this.adapter.setFooterState(0);
    }
   }
  });
  int space = DensityUtils.dpToPx(8.0F);
  this.recyclerView.addItemDecoration(new SpaceItemDecoration(space, space, space, space, 0));
  this.recyclerView.setNeedLoadMore(true);
  // The adapter shares the videoInfos list. The footer starts enabled when nothing has loaded yet,
  // and this fragment handles both clicks and previews.
  UserVideoAdapter videoAdapter = new UserVideoAdapter(this.getContext(), this.videoInfos, this.secondItemInfo == null || this.secondItemInfo.hasMoreData(), this);
  this.adapter = videoAdapter;
  videoAdapter.listener = this;
  this.recyclerView.setAdapter(videoAdapter);
  if(!EventBus.getDefault().isRegistered(this)) {
   EventBus.getDefault().register(this);
  }
  return view;
 }

 @Override
 public void onDestroyView() {
  super.onDestroyView();
  // The subscriber is unregistered here, and onCreateView registers it again when the view is next
  // created.
  if(EventBus.getDefault().isRegistered(this)) {
   EventBus.getDefault().unregister(this);
  }

  // Detaching the adapter lets the view release its item views. Open dialogs are dismissed so they
  // do not outlive the view.
  if(this.recyclerView != null) {
   this.recyclerView.setAdapter(null);
  }

  if(this.popupWindow != null) {
   this.popupWindow.dismiss();
  }

  this.dismissDialogSafely(this.pendingDialog);
  this.dismissDialogSafely(this.progressDialog);
  this.dismissDialogSafely(this.publishDialog);
  this.dismissDialogSafely(this.uploadErrorDialog);
 }

 public void openVideo(int position, VideoInfo videoInfo) {
  if(videoInfo != null) {
   // Passes the whole loaded list and the tapped position to the preview screen, with source 104
   // and tag "user_my_video", so it can page through the neighbouring videos.
   PreViewVideoActivity.startFromChannel(this.hostActivity, 104, position, this.secondItemInfo, "user_my_video", videoInfo.getVideoTitle(), videoInfo.getUid());
   Bundle bundle = new Bundle();
   bundle.putString("uid", videoInfo.getUid());
   Analytics.Holder.INSTANCE.logEvent("user_click_my_video_item", bundle);
  }
 }

 @Subscribe(threadMode = ThreadMode.MAIN)
 public void onUploadEvent(ConfigSwitch event) {
  if(event != null && this.isActiveFragment()) {
   this.needReload = true;
  }
 }
}
