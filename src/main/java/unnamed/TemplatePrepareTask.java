/*
 * Prepares a template preview in two steps: doInBackground runs off the main thread, and the
 * TemplatePlayer it returns, possibly null, is what onSuccess receives on the main thread. The
 * background step reports a CDD that is not loaded, reads the tip flags into the activity, builds
 * the player and rotates two cache directories. onSuccess acts only while the activity is alive,
 * and either shows an update dialog or hands the player to the presenter and starts the background
 * audio.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;
import com.ralrilor.app.common.cdd.CddUtils;
import com.ralrilor.app.common.ve.play.TemplateConfig;
import com.calnonex.video.maker.R;
import com.calnonex.video.maker.ui.PreviewTemplateActivity;

import java.io.File;

public class TemplatePrepareTask extends ThreadUtils.SimpleTask {
    public final PreviewTemplateActivity activity;

    public TemplatePrepareTask(PreviewTemplateActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object doInBackground() {
        // 解析模板，检查cdd
        TemplateManager templateManager = TemplateManager.InstanceHolder.INSTANCE;
        TemplateConfig templateConfig = MathUtils.loadTemplate(templateManager.getConfigPath(activity.packageUrl));
        // Reports only for configs of version 6 or higher that name a tpl, are flagged as CDD and
        // whose CDD is not loaded; a null config skips this.
        if (templateConfig != null && templateConfig.configVersion >= 6 && !TextUtils.isEmpty(templateConfig.tpl) && templateConfig.iSCdd && !CddUtils.isCddLoaded(templateConfig.tpl, false)) {
            // 上报CDD加载异常
            Bundle bundle = new Bundle();
            bundle.putString("template_id", String.valueOf(activity.templateId));
            bundle.putInt("cddVersion", CddUtils.getCddVersion());
            bundle.putInt("libVersion", 34);
            Analytics.Holder.INSTANCE.logEventWithParams("cdd_error", bundle);
        }
        // 初始化模板预览的tip
        ConfigHolder configHolder = ConfigHolder.Holder.INSTANCE;
        // Both tip flags default to true when they were never stored.
        activity.needEditTip = configHolder.getBoolean("need_show_edit_tip", true);
        activity.needMagicTip = configHolder.getBoolean("need_show_magic_tip", true);

        TemplatePlayer templatePlayer = PreviewTemplateActivity.buildPlayer(activity, false);

        // 两个缓存目录轮流使用，清空本次不用的那个
        String firstDirPath = activity.getCacheDir() + "/first";
        String secondDirPath = activity.getCacheDir() + "/second";
        File firstDir = new File(firstDirPath);
        File secondDir = new File(secondDirPath);
        if (!firstDir.exists()) firstDir.mkdir();
        if (!secondDir.exists()) secondDir.mkdir();
        activity.activeCacheDir = firstDirPath;
        // The stored flag alternates each run: false makes first active and second spare, true the
        // reverse.
        boolean isFirstFolder = configHolder.getBoolean("is_first_folder", false);
        activity.spareCacheDir = (isFirstFolder ? firstDirPath : secondDirPath);
        activity.activeCacheDir = (isFirstFolder ? secondDirPath : firstDirPath);
        configHolder.putBoolean("is_first_folder", !isFirstFolder);
        // Only the spare is cleared; the active one was cleared by the previous run, when it was
        // the spare, unless this is the first run.
        FileUtils2.clearDir(activity.spareCacheDir);

        return templatePlayer;
    }

    @Override
    public void onSuccess(Object result) {
        TemplatePlayer templatePlayer = (TemplatePlayer) result;
        // The activity may have closed while the background step ran, so nothing is touched unless
        // it is still alive.
        if (activity.isActivityAlive()) {
            // 分析模板是否可以使用
            TemplateConfig templateConfig = null;
            if (templatePlayer == null) {
                Analytics.Holder.INSTANCE.logEvent("init_template_error");
            } else {
                templateConfig = templatePlayer.templateConfig;
                Analytics.Holder.INSTANCE.logEvent("init_template_success");
            }
            // An update is needed when the config asks for an app version code above 34, a config
            // version above 9 or a newer CDD than the installed one; a null config never needs
            // one.
            boolean needUpdate =
                    templateConfig != null && (templateConfig.appVersionCode > 34 ||
                            templateConfig.configVersion > 9 ||
                            templateConfig.cddVersion > CddUtils.getCddVersion());
            if (needUpdate) {
                activity.setIntercept(false, true);
                // The dialog is built once and reused on later results.
                if (activity.updateDialog == null) {
                    activity.updateDialog = VibeUtils.createDialog(activity,
                            activity.getString(R.string.need_update),
                            activity.getString(R.string.need_update_content),
                            activity.getString(R.string.update),
                            activity.getString(R.string.cancel),
                            new UpdateConfirmListener(activity),
                            new UpdateCancelListener(activity),
                            false, false);
                }
                if (activity.isActivityAlive() && !activity.updateDialog.isShowing()) {
                    activity.updateDialog.show();
                }
            } else if (templatePlayer != null) {
                // Hands the player to the presenter, together with a TimedAnimator over its total
                // duration that notifies the presenter, and sets it as the renderer's timeline.
                PreviewPresenter previewPresenter = activity.presenter;
                previewPresenter.setState(0);
                previewPresenter.movieController = templatePlayer;
                previewPresenter.playTimer = new TimedAnimator(templatePlayer.totalDuration);
                previewPresenter.playTimer.listeners.add(previewPresenter);
                previewPresenter.renderer.setTimeline(templatePlayer);
                previewPresenter.pendingReplay = previewPresenter.pendingReplay;
                String audioPath = activity.bgmPath;
                IjkPlayerWrapper audioPlayer = activity.presenter.audioPlayer;
                try {
                    // With no file at the bgm path, audio is marked not prepared; otherwise
                    // prepared is set as soon as async preparation starts, not when it completes.
                    if (!FileUtils2.isFileExists(audioPath)) {
                        audioPlayer.prepared = false;
                    } else {
                        audioPlayer.player.reset();
                        audioPlayer.player.setDataSource(audioPath);
                        audioPlayer.player.setOnPreparedListener(new AudioPreparedListener(audioPlayer));
                        audioPlayer.player.setOnSeekCompleteListener(new AudioSeekCompleteListener(audioPlayer));
                        audioPlayer.player.setOption(4, "start-on-prepared", 0L);
                        audioPlayer.player.prepareAsync();
                        audioPlayer.prepared = true;
                    }
                } catch (Exception e) {
                    // An audio setup failure is reported, and the video setup below still runs.
                    VibeUtils.reportError(e);
                }
                activity.totalDuration = activity.presenter.getCurrentFrame();
                activity.presenter.prepareMovie();
                // Adds 500 to totalDuration before formatting it into timeBuffer.
                activity.totalTimeView.setText(DurationFormatter.formatDuration(
                        activity.totalDuration + 500, activity.timeBuffer));
                activity.showEditTip();
            }
        }
    }
}
