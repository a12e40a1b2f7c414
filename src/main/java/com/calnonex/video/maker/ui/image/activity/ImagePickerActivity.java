/*
 * Runs the photo picking page for a video template, in one of two modes. With no replacePath it
 * fills up to maxCount slots for the template, downloads the template package through
 * TemplateManager, and on commit waits until both resultState and downloadState reach 3 before it
 * opens PreviewTemplateActivity. With a replacePath it takes a single pick and sends it through
 * prepareResource, which may first run cartoon processing through ImageCacheUtil. Picks live in
 * two parallel slot lists, the shared SelectedImageHolder paths and the adapter's selectedPaths,
 * where an empty string marks a free slot. Background results from ThreadUtils tasks and the
 * TemplateManager and ImageCacheUtil callbacks return to the UI thread before they touch views.
 */
package com.calnonex.video.maker.ui.image.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.VibeApplication;
import com.calnonex.video.maker.analytics.AnalyticsPosition;
import com.calnonex.video.maker.bean.TemplateInfo;
import com.calnonex.video.maker.bean.VideoInfo;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;
import com.calnonex.video.maker.ui.image.loader.GlideLoader;
import com.calnonex.video.maker.widget.InterceptLinearLayout;
import com.calnonex.video.maker.widget.VibeLottieAnimationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.CartoonImagePickerPopup;
import unnamed.CartoonTipTask;
import unnamed.ClearMemoryTask;
import unnamed.CommitTask;
import unnamed.ConfigHolder;
import unnamed.DensityUtils;
import unnamed.EntryGroup;
import unnamed.FilePathUtils;
import unnamed.FolderAdapter;
import unnamed.HomeDataProcessor;
import unnamed.ImageCacheUtil;
import unnamed.ImageFolderPopup;
import unnamed.ImagePickerAdapter;
import unnamed.ImagePickerDismissListener;
import unnamed.FolderPopupDismissListener;
import unnamed.ImageReadyTask;
import unnamed.ImageScrollListener;
import unnamed.ImageSelectAdapter;
import unnamed.MediaItem;
import unnamed.NetworkState;
import unnamed.PickerCleanupTask;
import unnamed.RetryClickListener;
import unnamed.RetryDialogDismissListener;
import unnamed.SelectedImageHolder;
import unnamed.SpaceItemDecoration;
import unnamed.StoragePermissionCallback;
import unnamed.StringUtil;
import unnamed.Template;
import unnamed.TemplateManager;
import unnamed.VibeUtils;

/**
 * 照片选择页
 */
public class ImagePickerActivity extends BaseActivity implements ImagePickerAdapter.OnItemClickListener,
        FolderAdapter.OnFolderClickListener, ImageSelectAdapter.SelectionListener, Template {

    public static final int emptyIndex = 0;

    /**
     * 最大选择数
     */
    public int maxCount;
    /**
     * Template package URL taken from templateInfo; when it is empty no package download starts,
     * and onDestroy has nothing to unregister from TemplateManager.
     */
    public String packageUrl;
    /**
     * A non-empty value switches the page to replace mode: maxCount becomes 1, the bottom bar is
     * hidden, a pick goes straight to prepareResource, and back does not clear the shared store.
     */
    public String replacePath;
    public TextView countText;
    public TextView commitButton;
    public InterceptLinearLayout resultLayout;
    public TextView emptyView;
    public TextView titleView;
    public ImageFolderPopup folderPopup;
    public VibeLottieAnimationView loadingView;
    public ImagePickerAdapter imageAdapter;
    public ImageSelectAdapter selectedAdapter;
    public RecyclerView selectedRecycler;
    /**
     * Backing list handed to imageAdapter at creation, so items added here are what the grid
     * shows; indexOfImage searches it.
     */
    public List<MediaItem> imageList;
    /**
     * Slot list of length maxCount, or longer in replace mode, in which "" marks an empty slot; in
     * multi-pick mode a slot index here matches the same index in pickedStore.paths.
     */
    public List<String> selectedPaths;
    public List<EntryGroup> folderList;
    /**
     * Written on an IO thread in the commit flow just before storage permission is requested
     * again, hence volatile.
     */
    public volatile boolean isPermissionPending;
    public TemplateInfo templateInfo;
    public VideoInfo videoInfo;
    public boolean hasPendingUpdate;
    public Dialog errorDialog;
    /**
     * 最小选择数
     */
    public int minCount;
    public Dialog cartoonTipDialog;
    public Dialog loadFailDialog;
    /** 需要卡通化的图片位置 */
    public List<Integer> cartoonIndexes;
    public CartoonImagePickerPopup tipPopup;
    public Dialog networkErrorDialog;
    public Dialog quitDialog;
    /**
     * Process-wide singleton, so its paths outlive this activity; in multi-pick mode onCreate
     * resets it to maxCount blank slots.
     */
    public SelectedImageHolder pickedStore;
    /**
     * Set only in replace mode when cartoon processing is needed, to the path that was just handed
     * to prepareResource.
     */
    public String pendingPath;
    /**
     * True on API 29 and above; only then does removeSelected also drop the path from
     * FilePathUtils.pathCache.
     */
    public boolean isAndroidQ;
    /**
     * Set by onDownloadStarted; onDownloadSucceeded subtracts it from the current time to report
     * the template download duration.
     */
    public long startTime;
    public long unusedDuration;
    /**
     * A value of 0 together with an empty packageUrl makes onCreate finish the page at once.
     */
    public long templateId = 0L;
    /** 模板包下载状态：1 下载中，2 失败，3 成功 */
    public volatile int resultState = 0;
    public boolean needCartoon = false;
    /** 卡通化图片处理状态：1 处理中，2 失败，3 成功 */
    public volatile int downloadState = 0;
    /**
     * Incremented only by DownloadRecorder.onSuccess while that recorder is not cancelled.
     */
    public volatile AtomicInteger failCount = new AtomicInteger(0);
    /**
     * The three copy-on-write lists let image-processing callbacks add entries from other threads
     * while the UI thread iterates them; loadedPaths is passed to isUrlReady as the excluded
     * paths, and failedPaths decides which error dialog checkFinishState shows.
     */
    public CopyOnWriteArrayList<String> successPaths = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<String> failedPaths = new CopyOnWriteArrayList<>();
    public CopyOnWriteArrayList<String> loadedPaths = new CopyOnWriteArrayList<>();
    /** 是否正在加载中 */
    public boolean isBusy = false;

    /**
     * Registers the activity as the TemplateManager listener before starting the load, so
     * onDownloadStarted, onUnzipStart, onReady and the failure callbacks reach this page; does
     * nothing when packageUrl is empty.
     */
    public static void startPackageDownload(ImagePickerActivity activity) {
        if (!TextUtils.isEmpty(activity.packageUrl)) {
            activity.resultState = 1;
            String packageMd5 = activity.templateInfo.getPackageMd5();
            TemplateManager manager = TemplateManager.InstanceHolder.INSTANCE;
            manager.addTemplate(activity.packageUrl, activity);
            manager.loadTemplate(activity.packageUrl, packageMd5);
        }
    }

    /**
     * Shows either the empty hint or the result layout, never both; it does nothing until both
     * views have been bound in onCreate.
     */
    public static void showEmptyView(ImagePickerActivity activity, boolean empty) {
        TextView view = activity.emptyView;
        if (view != null && activity.resultLayout != null) {
            view.setVisibility(empty ? View.VISIBLE : View.GONE);
            activity.resultLayout.setVisibility(!empty ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Runs only while the activity is alive, and hides the loading overlay first because
     * showLoading(true) also makes resultLayout intercept touches.
     */
    public static void showLoadErrorDialog(ImagePickerActivity activity, String path) {
        if (activity.isActivityAlive()) {
            activity.showLoading(false);
            // The dialog is created again on every show, so its retry action uses the current
            // path. The dismiss listener is attached again on every show.
            activity.dismissDialog(activity.errorDialog);
            activity.errorDialog = null;
            if (activity.errorDialog == null) {
                activity.errorDialog = VibeUtils.showTwoButtonDialogWithCancel(activity,
                        activity.getString(R.string.error),
                        activity.getString(R.string.retry_tip),
                        activity.getString(R.string.understood), activity.getString(R.string.cancel),
                        new RetryClickListener(activity, path), null, true);
            }
            activity.errorDialog.setOnDismissListener(new RetryDialogDismissListener(activity));
            activity.showDialog(activity.errorDialog);
        }
    }

    /**
     * Returns without launching when the context, the video info or its template info is null; the
     * intent carries no replacePath, so the page opens in multi-pick mode.
     */
    public static void start(Context context, VideoInfo videoInfo) {
        if (context == null || videoInfo == null || videoInfo.getTemplateInfo() == null) return;

        Intent intent = new Intent(context, ImagePickerActivity.class);
        intent.putExtra("key_videoinfo", videoInfo);
        context.startActivity(intent);
    }

    @Override
    public void onViewClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_commit) {
            // A commit while loading would start a second check and CommitTask on top of the
            // running one.
            if (isBusy) return;

            showLoading(true);

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>(){
                @Override
                public Boolean doInBackground() {
                    // The store reports which picked paths it removed; any removal stops the
                    // commit so the user can fill the freed slots.
                    final List<String> removedPaths = pickedStore.removeMissingPaths();
                    if (VibeUtils.isListNotEmpty(removedPaths)) {
                        ToastUtils.showShort(R.string.photo_reselect_tip);
                        // The adapter and its list may only be changed on the UI thread, so the
                        // slot update is posted there from the IO task.
                        ThreadUtils.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                updateSelectedList(removedPaths);
                            }
                        });
                        isPermissionPending = false;
                        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                                new StoragePermissionCallback(ImagePickerActivity.this));
                        // Returning false makes onSuccess skip CommitTask; the page stays open for
                        // reselection.
                        return false;
                    }
                    return true;
                }

                @Override
                public void onSuccess(Boolean noFileNeedRemove) {
                    // The commit work runs on another IO task, and only when no path was removed
                    // and the page still exists.
                    if (noFileNeedRemove && isActivityAlive()) {
                        ThreadUtils.executeByIo(new CommitTask(ImagePickerActivity.this));
                    }
                }
            });
        } else if (id == R.id.tv_title) {
            // Opens the folder list under the title and flips the title arrow to point up while
            // the popup shows.
            if (folderPopup != null) {
                folderPopup.showAsDropDown(titleView, 0, 0, Gravity.TOP);
                titleView.setCompoundDrawablesWithIntrinsicBounds(null, null,
                        getResources().getDrawable(R.drawable.ic_arrow_up), null);
            }
        }
    }

    /**
     * 检查保存的图片，对已删除的图片，更新
     */
    private void updateSelectedList(List<String> removedPaths) {
        // Blanks each removed path's slot in selectedPaths; indexOf finds only the first
        // occurrence, so a path picked into two slots would leave the second one filled.
        List<String> selected = selectedPaths;
        ImageSelectAdapter adapter = selectedAdapter;
        if (!VibeUtils.isListNotEmpty(selected) || !VibeUtils.isListNotEmpty(removedPaths)
                || adapter == null) {
            return;
        }
        for (int i = removedPaths.size() - 1; i >= 0; i--) {
            String path =  removedPaths.get(i);
            if (!TextUtils.isEmpty(path) && selected.contains(path)) {
                int index = selected.indexOf(path);
                selected.set(index, "");
            }
        }

        // Passing -1 lets the adapter choose its current slot again; removeSelected reads
        // currentPosition right after the same call.
        adapter.setCurrentPosition(-1);
    }

    @Override
    public void onBackClick() {
        // While loading, back only shows a confirm dialog; confirming finishes without the store
        // cleanup below.
        if (isBusy) {
            quitDialog = VibeUtils.showDefaultTwoButtonDialog(this,
                    getString(R.string.quit_editing_tip_title),
                    getString(R.string.quit_editing_tip),
                    getString(R.string.confirm), getString(R.string.cancel),
                    new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ImagePickerActivity.this.finish();
                }
            }, null);
            return;
        }

        Analytics.TrackerHolder.INSTANCE.track(AnalyticsPosition.USER_CANCEL_PHOTO_PICKING);

        if (TextUtils.isEmpty(replacePath)) { // 替换图片时，点返回键不会清空已选路径
            // Clears the shared picks and the cached path map so the next picker session starts
            // empty, and runs the remaining cleanup off the UI thread.
            pickedStore.paths.clear();
            FilePathUtils.pathCache.clear();
            ThreadUtils.executeByIo(new PickerCleanupTask(this));
        }

        finish();
    }

    /**
     * With needCartoon, the path goes through ImageCacheUtil cartoon processing, tracked by
     * downloadState (1 running, 2 failed, 3 done), and DownloadCallback posts ImageReadyTask on
     * success; without it, ImageReadyTask is posted at once.
     */
    public final void prepareResource(final String path) {
        if (needCartoon) {
            downloadState = 1;

            showLoading(true);

            ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>(){
                @Override
                public Boolean doInBackground() {
                    // An unreachable host counts as failure and skips processing; returning true
                    // makes onSuccess show the retry dialog.
                    if (!NetworkState.isHostReachable()) {
                        downloadState = 2;
                        return true;
                    }

                    // The latch is handed to processImage, and the wait gives up after 20 seconds;
                    // an interrupt is swallowed and falls through to the same state check.
                    CountDownLatch latch = new CountDownLatch(1);
                    DownloadCallback callback = new DownloadCallback(path);
                    ImageCacheUtil.processImage(path, callback, latch);
                    try {
                        latch.await(20L, TimeUnit.SECONDS);
                    } catch (Exception ignored) {}
                    // 超时仍未返回结果，按失败处理
                    if (downloadState == 1) {
                        // Marking the callback as timed out makes any late onSuccess or onFailure
                        // from it do nothing, so a result arriving after the error dialog cannot
                        // move the page on.
                        callback.timedOut = true;
                        downloadState = 2;
                        return true;
                    }
                    // False means the state already left 1, and DownloadCallback updates the UI
                    // itself.
                    return false;
                }

                @Override
                public void onSuccess(Boolean needShowError) {
                    // Sets the failure state again on the UI thread, where the dialog for the same
                    // path is shown.
                    if (needShowError && isActivityAlive()) {
                        downloadState = 2;
                        showLoading(false);
                        showLoadErrorDialog(ImagePickerActivity.this, path);
                    }
                }
            });
        } else {
            ThreadUtils.runOnUiThread(new ImageReadyTask(this, path));
        }
    }

    /**
     * Both the package and the image callbacks call this, so the outcome is decided on the UI
     * thread after whichever finishes last. For example, resultState 3 with downloadState 3 opens
     * the preview, resultState 2 shows an error, and any other mix, such as either state still 1,
     * leaves the page as it is until a later call.
     */
    public final void checkFinishState() {
        ThreadUtils.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!isActivityAlive()) return;

                if (resultState == 3 && downloadState == 3) {
                    showLoading(false);
                    Bundle bundle = new Bundle(2);
                    bundle.putString("template_id", StringUtil.appendLongString(new StringBuilder(), templateId, ""));
                    // Counts only the non-empty picks, so three filled slots out of five report
                    // "3".
                    bundle.putString("photo_quantity", "" + pickedStore.getValidPaths().size());
                    Analytics.TrackerHolder.INSTANCE.logEvent("user_finish_photo_picking", bundle);

                    VideoInfo info = videoInfo;
                    // The same VideoInfo that came in is passed on to the preview; the picker
                    // finishes even when no preview is started.
                    if (info != null && info.getTemplateInfo() != null) {
                        Intent intent = new Intent(ImagePickerActivity.this, PreviewTemplateActivity.class);
                        intent.putExtra("key_videoinfo", info);
                        ImagePickerActivity.this.startActivity(intent);
                    }

                    ImagePickerActivity.this.finish();
                } else if (resultState == 2 || downloadState == 2 || downloadState == 4) {
                    showLoading(false);
                    if (failedPaths.isEmpty()) {
                        if (networkErrorDialog == null) {
                            networkErrorDialog = VibeUtils.showTwoButtonDialogWithCancel(ImagePickerActivity.this,
                                    getString(R.string.error),
                                    getString(R.string.network_error),
                                    getString(R.string.understood), ImagePickerActivity.this.getString(R.string.cancel),
                                    new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // Re-runs the whole commit flow in onViewClick,
                                            // including the missing-file check.
                                            commitButton.performClick();
                                        }
                                    }, null, true);
                        }
                        showDialog(networkErrorDialog);
                    } else {
                        if (loadFailDialog == null) {
                            loadFailDialog = VibeUtils.showOneButtonDialog(ImagePickerActivity.this,
                                    getString(R.string.error),
                                    getString(R.string.load_res_fail),
                                    getString(R.string.understood), null, true);
                        }
                        showDialog(loadFailDialog);
                    }
                }
            }
        });
    }

    /** 查找图片在列表中的位置，找不到时返回 0 */
    public final int indexOfImage(String path) {
        // Returns the first matching position, or 0 when nothing matches, so a result of 0 alone
        // cannot tell a match at the top from no match.
        int index = 0;
        for (int i = 0; i < imageList.size(); i++) {
            String itemPath = imageList.get(i).path;
            Uri uri = imageList.get(i).uri;
            // Since && binds tighter than ||, an item matches when its cached URI resolves to the
            // path or when its stored path equals it.
            if (FilePathUtils.isInCache(uri) && TextUtils.equals(path, FilePathUtils.getPath(this, uri))
                    || TextUtils.equals(path, itemPath)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * position indexes selectedPaths, absoluteIndex indexes the grid, and pickedPath is the path
     * to drop; the slot is blanked in the store, in selectedPaths and in the grid's checked map,
     * and the commit button is refreshed.
     */
    public final void removeSelected(int position, int absoluteIndex, String pickedPath) {
        List<String> picks = pickedStore.paths;
        if (picks.isEmpty()) return;

        if (isAndroidQ) {
            boolean isTempPath = !TextUtils.isEmpty(pickedPath)
                    && FilePathUtils.pathCache != null && !FilePathUtils.pathCache.isEmpty()
                    && FilePathUtils.pathCache.containsValue(pickedPath);
            // values().remove drops only the first map entry whose value equals the path.
            if (isTempPath) FilePathUtils.pathCache.values().remove(pickedPath);
        }

        int index = picks.indexOf(pickedPath);
        // indexOf returns -1 for a path not in the store, and the index check then skips the
        // write.
        if (VibeUtils.isValidIndex(index, picks)) picks.set(index, "");

        if (VibeUtils.isValidIndex(position, selectedPaths)) {
            selectedPaths.set(position, "");
            selectedAdapter.setCurrentPosition(-1);
            int current = selectedAdapter.currentPosition;
            if (current >= 0) selectedRecycler.smoothScrollToPosition(current);
        }

        // Clearing the checked flag and redrawing that one cell removes the pick mark from the
        // grid.
        SparseBooleanArray map = imageAdapter.checkedItems;
        if (map != null && absoluteIndex >= 0) map.put(absoluteIndex, false);
        imageAdapter.notifyItemRangeChanged(absoluteIndex, 1, null);

        updateCommitButton();
    }

    public final void selectOrRemovePhoto(boolean isAdd, int index, String path) {
        if (isAdd) {
            // The adapter's current slot is read before any change, because setCurrentPosition(-1)
            // below moves it.
            int selectedIndex = selectedAdapter.currentPosition;

            // In replace mode there are no slots to fill; the picked path goes straight to
            // resource preparation.
            if (!TextUtils.isEmpty(replacePath)) {
                if (needCartoon) pendingPath = path;
                prepareResource(path);
            } else {
                SelectedImageHolder pickedStore = this.pickedStore;
                int existSize = pickedStore.getValidPaths().size();
                // A full set or a path already picked is ignored without feedback; for example,
                // with maxCount 3 and three non-empty picks, a fourth tap does nothing.
                if (existSize >= maxCount || pickedStore.containsPath(path)) return;

                boolean isAdded = false;
                List<String> picks = pickedStore.paths;
                // When the adapter has no valid current slot, such as -1, nothing is stored and no
                // view is refreshed.
                if (VibeUtils.isValidIndex(selectedIndex, picks)) {
                    picks.set(selectedIndex, path);
                    isAdded = true;
                }

                if (isAdded) {
                    if (VibeUtils.isValidIndex(selectedIndex, selectedPaths)) {
                        selectedPaths.set(selectedIndex, path);
                        selectedAdapter.setCurrentPosition(-1);
                        selectedRecycler.smoothScrollToPosition(selectedIndex);
                    }

                    imageAdapter.notifyItemRangeChanged(index, 1, null);
                    updateCommitButton();
                }
            }
        } else {
            // Finds the first slot holding the path; if none holds it, only the analytics event
            // below is logged.
            int selectedIndex = -1;
            for (int i = 0; i < selectedPaths.size(); i++) {
                String selectedPath = selectedPaths.get(i);
                if (TextUtils.equals(selectedPath, path)) {
                    selectedIndex = i;
                    break;
                }
            }
            if (selectedIndex >= 0) removeSelected(selectedIndex, index, path);

            Bundle bundle = new Bundle(1);
            bundle.putString("method", "1");
            Analytics.TrackerHolder.INSTANCE.logEvent("user_remove_picked_photo", bundle);
        }
    }

    /**
     * Reports how long a download took in milliseconds; drawMode picks the cartoon event name
     * instead of the template one. Returns without logging when videoInfo is null.
     */
    public final void reportDownloadDuration(VideoInfo videoInfo, long duration, boolean drawMode) {
        if (videoInfo == null) return;

        Bundle bundle = new Bundle();
        bundle.putString("template_id", "" + videoInfo.getTemplateId());
        bundle.putString("videoUid", videoInfo.getUid());
        bundle.putString("userId", videoInfo.getUserId());
        bundle.putString("duration", StringUtil.appendLongString(new StringBuilder(), duration, ""));
        // The video URL is shortened by truncateText before it is logged.
        bundle.putString("url", VibeUtils.truncateText(videoInfo.getVideoUrl(), true));
        bundle.putString("videoRegion", HomeDataProcessor.regionCode);
        bundle.putString("videoLan", VibeUtils.getLanguageCode());

        if (drawMode) { // 卡通化下载时长
            Analytics.TrackerHolder.INSTANCE.logEvent("cartoon_download_duration", bundle);
        } else { // 项目模板下载时长
            Analytics.TrackerHolder.INSTANCE.logEvent("template_download_duration", bundle);
        }
    }

    /**
     * Shows the count as picked over max, e.g. 2 and 5 formatted into select_image_tip, and
     * enables commit only when at least minCount slots are filled and isUrlReady passes with
     * loadedPaths as the excluded list.
     */
    public final void updateCommitButton() {
        int validCount = pickedStore.getValidPaths().size();

        countText.setText(String.format(getString(R.string.select_image_tip), validCount, maxCount));
        commitButton.setEnabled(
                validCount >= minCount && isUrlReady(selectedPaths, cartoonIndexes, loadedPaths));
    }

    /** 已选图片中间没有空位，且素材不含卡通化位置或至少有一个卡通化位置选了未处理失败的图片时，可以提交
     *
     * @param selectedPaths 已选图片路径
     * @param cartoonIndexes 素材中卡通化素材脚标
     * @param excludedPaths 处理失败的图片路径
     * @return 是否已准备就绪
     */
    private boolean isUrlReady(List<String> selectedPaths, List<Integer> cartoonIndexes, List<String> excludedPaths) {
        // A filled slot after an empty one fails at once: ["a","","b"] returns false at "b", while
        // ["a","b",""] passes because only trailing gaps follow.
        if (VibeUtils.isListNotEmpty(selectedPaths)) {
            boolean hasEmpty = false;
            for (String picked: selectedPaths) {
                if (TextUtils.isEmpty(picked)) {
                    hasEmpty = true;
                    continue;
                }
                if (hasEmpty) {
                    return false;
                }
            }
        }

        // Templates without cartoon positions need only the gap check.
        if (VibeUtils.isListNullOrEmpty(cartoonIndexes)) return true;

        // The first cartoon position whose slot holds a path that is not excluded makes it ready;
        // e.g. indexes [1] with slot 1 = "b" and "b" not excluded returns true, and a blank slot 1
        // returns false.
        for (int index: cartoonIndexes) {
            if (VibeUtils.isValidIndex(index, selectedPaths)) {
                String path = selectedPaths.get(index);
                if (!TextUtils.isEmpty(path)
                        && (VibeUtils.isListNullOrEmpty(excludedPaths) || !excludedPaths.contains(path))) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * isBusy changes even when the views are not bound yet; while showing, resultLayout intercepts
     * touches so the grid cannot be used during loading.
     */
    public final void showLoading(boolean show) {
        isBusy = show;

        if (resultLayout != null) resultLayout.setInterceptEvent(show);

        if (loadingView != null) {
            if (show) {
                loadingView.setVisibility(View.VISIBLE);
                loadingView.playAnimation();
            } else {
                loadingView.setVisibility(View.GONE);
                loadingView.cancelAnimation();
            }
        }
    }

    @Override
    public void onDownloadFailed(String resId, int pos, String imagePath) {
        // A package download failure moves straight to the error branch of checkFinishState.
        resultState = 2;
        checkFinishState();
    }

    @Override
    public void onDownloadSucceeded(String resId) {
        // Finishing the download sets the state only to 1. The page moves on only after
        // onReady sets it to 3.
        resultState = 1;
        // Measured from startTime, which onDownloadStarted set when this download began.
        reportDownloadDuration(videoInfo, System.currentTimeMillis() - startTime, false);
    }

    @Override
    public void onReady(String cartoonPath) {
        // Only this callback sets the package state to 3, which with downloadState 3 lets
        // checkFinishState open the preview.
        resultState = 3;
        checkFinishState();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_picker);

        // Decides once whether removeSelected must also clean the temporary path cache.
        isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
        pickedStore = SelectedImageHolder.getInstance();

        Intent intent = getIntent();
        if (intent != null) {
            // Mode and data come only from the intent; a missing intent leaves replacePath empty
            // and templateInfo null, so the page finishes below.
            replacePath = intent.getStringExtra("replacePath");
            videoInfo = (VideoInfo) intent.getSerializableExtra("key_videoinfo");

            if (videoInfo != null) templateInfo = videoInfo.getTemplateInfo();

            needCartoon = intent.getBooleanExtra("key_needcartoon", false);
        }

        // Multi-pick mode needs template info and either a template id or a package URL; without
        // them the page finishes before any view is bound.
        if (TextUtils.isEmpty(replacePath)) {
            if (templateInfo == null) {
                finish();
                return;
            }

            maxCount = templateInfo.getResImageNum();
            minCount = templateInfo.getMinResImageNum();
            templateId = templateInfo.getTemplateId();
            packageUrl = templateInfo.getPackageUrl();

            if (templateId == 0 && TextUtils.isEmpty(packageUrl)) {
                finish();
                return;
            }

            // 预先填充空位
            SelectedImageHolder store = pickedStore;
            int count = maxCount;
            // The store gets exactly maxCount blank slots, so slot indexes match selectedPaths
            // built below; e.g. maxCount 4 gives ["","","",""].
            store.paths.clear();
            for (int i = 0; i < count; i++) store.paths.add("");

            // Host reachability is checked on an IO thread first; if the host is unreachable no
            // download starts and resultState stays 0.
            if (!TextUtils.isEmpty(packageUrl)) {
                ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<Boolean>(){
                    @Override
                    public Boolean doInBackground() {
                        return NetworkState.isHostReachable();
                    }

                    @Override
                    public void onSuccess(Boolean isHostReachable) {
                        if (isHostReachable && isActivityAlive()) startPackageDownload(ImagePickerActivity.this);
                    }
                });
            }
        } else {
            // Replace mode takes exactly one image and leaves the store's earlier picks untouched.
            maxCount = 1;
        }

        if (templateInfo != null) {
            cartoonIndexes = templateInfo.getCartoonImgIndexs();
        }

        loadingView = findViewById(R.id.lav_loading);
        resultLayout = findViewById(R.id.ll_result);
        emptyView = findViewById(R.id.tv_empty);
        countText = findViewById(R.id.tv_count);
        commitButton = findViewById(R.id.tv_commit);

        titleView = (TextView) comTitle.getTitleTextView();
        titleView.setVisibility(View.VISIBLE);

        commitButton.setOnClickListener(this);
        titleView.setOnClickListener(this);

        resultLayout.setInterceptEvent(false);

        RecyclerView resultRecycler = findViewById(R.id.rv_images);
        // Three-column grid whose items come from imageList through imageAdapter.
        resultRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        resultRecycler.setHasFixedSize(true);

        ArrayList<MediaItem> images = new ArrayList<>();
        imageList = images;
        imageAdapter = new ImagePickerAdapter(this, images, replacePath, maxCount, isAndroidQ);
        imageAdapter.listener = this;
        resultRecycler.setAdapter(imageAdapter);

        selectedRecycler = findViewById(R.id.rv_select_images);
        selectedRecycler.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        int space = DensityUtils.dpToPx(6.0F);
        selectedRecycler.addItemDecoration(new SpaceItemDecoration(space, space, space, space, DensityUtils.dpToPx(16.0F)));
        selectedRecycler.setHasFixedSize(true);
        // Pads selectedPaths up to maxCount. In multi-pick mode the store was just blanked, so
        // this gives maxCount empty slots; in replace mode with three stored picks and maxCount 1
        // the count is -2, the loop does not run, and the list keeps the three picks.
        int restPlacesCount;
        List<String> pickedPaths = pickedStore.getValidPaths();
        if (pickedPaths.isEmpty()) {
            restPlacesCount = maxCount;
            selectedPaths = new ArrayList<>();
        } else {
            selectedPaths = new ArrayList<>(pickedPaths);
            restPlacesCount = maxCount - selectedPaths.size();
        }
        for (int i = 0; i < restPlacesCount; i++) {
            selectedPaths.add("");
        }

        resultRecycler.addOnScrollListener(new ImageScrollListener(this));

        // The adapter gets the same list object, so the set calls elsewhere in this class change
        // what it shows.
        selectedAdapter = new ImageSelectAdapter(this, selectedPaths, cartoonIndexes);
        selectedAdapter.listener = this;
        selectedRecycler.setAdapter(selectedAdapter);

        folderPopup = new ImageFolderPopup(this, this);
        folderPopup.setAnimationStyle(R.style.imageFolderAnimator);
        folderPopup.setOnDismissListener(new FolderPopupDismissListener(this));

        // The count text and commit button area are shown only in multi-pick mode.
        findViewById(R.id.ll_bottom).setVisibility(TextUtils.isEmpty(replacePath) ? View.VISIBLE : View.GONE);

        if (needCartoon) {
            if (cartoonTipDialog == null) {
                cartoonTipDialog = VibeUtils.showOneButtonDialog(this,
                        getString(R.string.tip),
                        getString(R.string.tip_select_cartoon),
                        getString(R.string.understood), null, true);
            }
            showDialog(cartoonTipDialog);
        }

        if (VibeUtils.isListNotEmpty(cartoonIndexes)) {
            // Sorts the template's cartoon position list in place, ascending, so its first element
            // is the lowest cartoon slot; the adapter already holds this same list.
            Collections.sort(cartoonIndexes, new Comparator<Object>(){
                @Override
                public int compare(Object o1, Object o2) {
                    Integer a = (Integer) o1;
                    Integer b = (Integer) o2;
                    return a.compareTo(b);
                }
            });

            int firstIndex = cartoonIndexes.get(0);
            // The tip is shown while the stored flag is true, and true is the default when it has
            // never been set.
            if (ConfigHolder.Holder.INSTANCE.getBoolean("need_show_cartoon_tip", true)) {
                if (selectedRecycler != null) {
                    // Posting on the recycler delays the tip until the view has been laid out.
                    selectedRecycler.post(new CartoonTipTask(this, firstIndex));
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        // Each step is guarded because views or dialogs may never have been created when onCreate
        // finished early.
        super.onDestroy();

        GlideLoader loader;
        VibeApplication context;
        try {
            if (folderPopup != null) folderPopup.dismiss();
            if (tipPopup != null) tipPopup.dismiss();

            // Removes the TemplateManager registration made by startPackageDownload for this URL.
            if (!TextUtils.isEmpty(packageUrl)) {
                TemplateManager.InstanceHolder.INSTANCE.removeTemplate(packageUrl);
            }

            // Also resets isBusy and stops the loading animation.
            showLoading(false);

            dismissDialog(errorDialog);
            dismissDialog(loadFailDialog);
            dismissDialog(networkErrorDialog);
            dismissDialog(quitDialog);
            dismissDialog(cartoonTipDialog);

            loader = GlideLoader.getInstance();
            context = VibeApplication.instance;
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // 图片内存缓存只能在主线程清理
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
            } else {
                // Off the main thread, clearing is handed to the main looper through
                // ClearMemoryTask.
                new Handler(Looper.getMainLooper()).post(new ClearMemoryTask(loader, context));
            }
        } catch (Exception ignored) {}
    }

    @Override
    public void onResume() {
        super.onResume();
        // Storage permission is requested on every resume, not only on first open.
        requestPermission("android.permission.WRITE_EXTERNAL_STORAGE",
                new StoragePermissionCallback(this));
    }

    @Override
    public void onUnzipStart(String resId) {
        // The package state stays at "in progress" while it is unpacked; onReady or onUnzipFailed
        // settles it.
        resultState = 1;
    }

    @Override
    public void onUnzipFailed(String imageUrl) {
        // A failed unpack ends the package flow the same way a failed download does.
        resultState = 2;
        checkFinishState();
    }

    @Override
    public void onDownloadCancelled(String imagePath) {
        // A cancelled download is treated as failure and reported through checkFinishState.
        resultState = 2;
        checkFinishState();
    }

    @Override
    public void onDownloadStarted(String imageUrl) {
        resultState = 1;
        // Marks the start time that onDownloadSucceeded uses for the duration event.
        startTime = System.currentTimeMillis();
    }

    /**
     * Receives the cartoon processing result for one path in prepareResource, and ignores every
     * result once that wait has timed out.
     */
    public class DownloadCallback implements ImageCacheUtil.ImageProcessCallback {
        public boolean timedOut = false;
        public final String path;

        public DownloadCallback(String path) {
            this.path = path;
        }

        @Override
        public void onFailure(final boolean requestImageUrl, String responsePath, String reason) {
            ThreadUtils.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Liveness and timeout are checked on the UI thread, where a late result is
                    // dropped.
                    if (isActivityAlive() && !timedOut) {
                        downloadState = 2;
                        // When requestImageUrl is true, the dialog held in cartoonTipDialog is
                        // shown, or a load-failure dialog is created if none exists, with
                        // ImagePickerDismissListener attached; other failures get the retry dialog
                        // for the same path.
                        if (requestImageUrl) {
                            if (isActivityAlive()) {
                                showLoading(false);
                                if (cartoonTipDialog == null) {
                                    cartoonTipDialog = VibeUtils.showOneButtonDialog(ImagePickerActivity.this,
                                            getString(R.string.error),
                                            getString(R.string.load_res_fail),
                                            getString(R.string.understood), null, true);
                                }
                                cartoonTipDialog.setOnDismissListener(new ImagePickerDismissListener(ImagePickerActivity.this));
                                showDialog(cartoonTipDialog);
                            }
                        } else {
                            showLoadErrorDialog(ImagePickerActivity.this, path);
                        }
                    }
                }
            });
        }

        @Override
        public void onSuccess(String responsePath) {
            // Setting state 3 before returning lets the waiting prepareResource task see the
            // result as done; the ready step runs on the UI thread.
            if (!timedOut) {
                downloadState = 3;
                ThreadUtils.runOnUiThread(new ImageReadyTask(ImagePickerActivity.this, path));
            }
        }
    }

    /**
     * Records processing results into the activity's shared path lists and failCount; once
     * cancelled is set, later callbacks record nothing.
     */
    public class DownloadRecorder implements ImageCacheUtil.ImageProcessCallback {
        public AtomicBoolean cancelled = new AtomicBoolean(false);

        @Override
        public void onFailure(boolean requestImageUrl, String responsePath, String reason) {
            // A failure adds the path to successPaths and loadedPaths, and to failedPaths as well
            // when requestImageUrl is true.
            if (!cancelled.get()) {
                successPaths.add(responsePath);
                loadedPaths.add(responsePath);
                if (requestImageUrl) {
                    failedPaths.add(responsePath);
                }
            }
        }

        @Override
        public void onSuccess(String responsePath) {
            if (!cancelled.get()) {
                failCount.incrementAndGet();
            }
        }
    }
}
