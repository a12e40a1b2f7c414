/*
 * Wraps the OkDownload engine so each URL gets one reusable DownloadTask and one
 * TemplateDownloadListener, both kept in maps keyed by AppContext.urlToKey. startDownload creates
 * or reuses the task and enqueues it with the single shared listener object unless the dispatcher
 * is already running it. That listener looks up the caller's TemplateDownloadListener by the
 * task's URL key on start and end, and turns end causes into success, cancel or numbered failure
 * calls. registerListener has to run before the download starts, or the start event finds no
 * entry. InstanceHolder supplies one shared manager.
 */
package unnamed;

import android.text.TextUtils;

import com.liulishuo.okdownload.OkDownload;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Tasks and listeners are both keyed by AppContext.urlToKey of the URL, so every lookup must go
 * through that same function.
 */
public class DownloadManager {

    /**
     * Holds one task per URL key; startDownload reuses an entry, so repeat calls for the same URL
     * share one DownloadTask.
     */
    public HashMap<String, DownloadTask> tasks = new HashMap<>();
    /**
     * A later registerListener for the same URL replaces the earlier listener, because put
     * overwrites the key.
     */
    public HashMap<String, TemplateDownloadListener> listeners = new HashMap<>();
    /**
     * One listener object serves every task. Events reach a TemplateDownloadListener by the task's URL key.
     */
    public DownloadListener4 listener = new DownloadListener4WithSpeed() {
        // Reports the start only when the URL maps to a non-empty key and a listener is registered
        // for it; otherwise the event is dropped.
        @Override
        public void taskStart(DownloadTask task) {
            StringBuilder sb = new StringBuilder();
            sb.append("taskStart: ")
                    .append("\ttask\t")
                    .append(task);

            String dataUrl = task.getUrl();
            String urlKey = AppContext.urlToKey(dataUrl);
            if (TextUtils.isEmpty(urlKey)) return;
            if (listeners.containsKey(urlKey)) {
                TemplateDownloadListener listener = listeners.get(urlKey);
                if (null != listener) {
                    listener.onDownloadStarted(dataUrl);
                }
            }
        }

        // End events need a non-empty URL and a registered listener; the listener gets the URL,
        // not the task, and at most one call per event.
        @Override
        public void taskEnd(DownloadTask task,
                            EndCause cause,
                            Exception realCause,
                            SpeedCalculator taskSpeed) {
            StringBuilder sb = new StringBuilder();
            sb.append("taskEnd: ")
                    .append("\ttask\t")
                    .append(task)
                    .append("\tcause\t")
                    .append(cause)
                    .append("\trealCause\t")
                    .append(realCause)
                    .append("\ttaskSpeed\t")
                    .append(taskSpeed);

            String dataUrl = task.getUrl();
            String urlKey = AppContext.urlToKey(dataUrl);

            if (TextUtils.isEmpty(dataUrl)) return;
            if (!listeners.containsKey(urlKey)) return;
            TemplateDownloadListener listener = listeners.get(urlKey);
            if (null == listener) return;
            // Dispatch by the ordinal of the end cause
            switch (cause.ordinal()) {
                // Ordinal 0 is reported as success; the ordinals follow EndCause's declaration
                // order, so reordering that enum changes this mapping.
                case 0:
                    listener.onDownloadSucceeded(dataUrl);
                    break;
                // Ordinal 1 fails with a code that depends on connectivity when the end event
                // arrives: 1004 when NetworkUtils reports no connection, 1001 otherwise. The
                // message stays empty without a realCause and can be null if the exception has no
                // message.
                case 1: {
                    String errMsg = "";
                    if (realCause != null) {
                        errMsg = realCause.getLocalizedMessage();
                    }
                    if (!NetworkUtils.isNetworkConnected()) {
                        listener.onDownloadFailed(dataUrl, 1004, errMsg);
                    } else {
                        listener.onDownloadFailed(dataUrl, 1001, errMsg);
                    }
                }
                break;
                // Ordinal 2 is reported as a cancellation, with no code or message.
                case 2:
                    listener.onDownloadCancelled(dataUrl);
                    break;
                // Ordinal 3 fails with code 1002 and the cause's message.
                case 3: {
                    String errMsg = "";
                    if (realCause != null) {
                        errMsg = realCause.getLocalizedMessage();
                    }
                    listener.onDownloadFailed(dataUrl, 1002, errMsg);
                }
                break;
                // Ordinal 5 fails with code 1003; ordinal 4 and any other value match no case, so
                // the listener gets no end call for them.
                case 5: {
                    String errMsg = "";
                    if (realCause != null) {
                        errMsg = realCause.getLocalizedMessage();
                    }
                    listener.onDownloadFailed(dataUrl, 1003, errMsg);
                }
                break;
            }
        }

        // Connection, info, block progress and block end events are not forwarded to any
        // TemplateDownloadListener.
        @Override
        public void connectStart(DownloadTask task,
                                 int blockIndex,
                                 Map<String, List<String>> requestHeaderFields) {
            StringBuilder sb = new StringBuilder();
            sb.append("connectStart: ")
                    .append("\ttask\t")
                    .append(task)
                    .append("\tblockIndex\t")
                    .append(blockIndex)
                    .append("\trequestHeaderFields\t")
                    .append(requestHeaderFields);
        }

        @Override
        public void connectEnd(DownloadTask task,
                               int blockIndex,
                               int responseCode,
                               Map<String, List<String>> responseHeaderFields) {
            StringBuilder sb = new StringBuilder();
            sb.append("connectEnd: ")
                    .append("\ttask\t")
                    .append(task)
                    .append("\tblockIndex\t")
                    .append(blockIndex)
                    .append("\tresponseCode\t")
                    .append(responseCode)
                    .append("\tresponseHeaderFields\t")
                    .append(responseHeaderFields);
        }

        @Override
        public void infoReady(DownloadTask task,
                              BreakpointInfo info,
                              boolean fromBreakpoint,
                              Listener4SpeedAssistExtend.Listener4SpeedModel model) {

            StringBuilder sb = new StringBuilder();
            sb.append("infoReady: ")
                    .append("\ttask\t")
                    .append(task)
                    .append("\tinfo\t")
                    .append(info)
                    .append("\tfromBreakpoint\t")
                    .append(fromBreakpoint)
                    .append("\tmodel\t")
                    .append(model);
        }

        // Overall progress is not forwarded either, so a TemplateDownloadListener sees only start,
        // success, cancel and failure.
        @Override
        public void progress(DownloadTask task,
                             long currentOffset,
                             SpeedCalculator taskSpeed) {
        }

        @Override
        public void progressBlock(DownloadTask task,
                                  int blockIndex,
                                  long currentBlockOffset,
                                  SpeedCalculator blockSpeed) {
            StringBuilder sb = new StringBuilder();
            sb.append("progressBlock: ")
                    .append("\ttask\t")
                    .append(task)
                    .append("\tblockIndex\t")
                    .append(blockIndex)
                    .append("\tcurrentBlockOffset\t")
                    .append(currentBlockOffset)
                    .append("\tblockSpeed\t")
                    .append(blockSpeed);
        }

        @Override
        public void blockEnd(DownloadTask task,
                             int blockIndex,
                             BlockInfo info,
                             SpeedCalculator blockSpeed) {
            StringBuilder sb = new StringBuilder();
            sb.append("blockEnd: ")
                    .append("\ttask\t")
                    .append(task)
                    .append("\tblockIndex\t")
                    .append(blockIndex)
                    .append("\tinfo\t")
                    .append(info)
                    .append("\tblockSpeed\t")
                    .append(blockSpeed);
        }
    };

    public DownloadManager(DownloadManagerConfig config) {
        // The downloader gets the app's context here, as the shared instance is built before any
        // download starts.
        try {
            // An IllegalArgumentException from installing the singleton is swallowed, so
            // construction never fails on it.
            OkDownload.setSingletonInstance(new OkDownload.Builder(AppContext.getContext()).build());
        } catch (IllegalArgumentException alreadySet) {
        }
    }

    /**
     * Ignores empty URLs and null listeners; the key comes from the same AppContext.urlToKey the
     * callbacks use, so lookups on events match it.
     */
    public void registerListener(String url, TemplateDownloadListener listener) {
        if (TextUtils.isEmpty(url) || null == listener) return;
        String dataKey = AppContext.urlToKey(url);
        listeners.put(dataKey, listener);
    }

    /**
     * The first call for a URL key builds and caches the task from new File(filePath) and
     * fileName. Later calls reuse it even if filePath or fileName differ, so the target of a URL
     * already seen does not change.
     */
    public void startDownload(String dataUrl, String filePath, String fileName) {
        String urlKey = AppContext.urlToKey(dataUrl);
        DownloadTask task = null;
        if (tasks.containsKey(urlKey)) task = tasks.get(urlKey);
        if (null == task) {
            // Process callbacks are throttled to at most one per 1000 ms.
            task = new DownloadTask.Builder(dataUrl, new File(filePath))
                    .setFilename(fileName)
                    .setMinIntervalMillisCallbackProcess(1000)
                    // do re-download even if the task has already been completed in the past.
                    .setPassIfAlreadyCompleted(false)
                    .build();
            tasks.put(urlKey, task);
        }

        // Skipping the enqueue while the dispatcher runs this task keeps repeated calls from
        // queuing the same download twice; after it ends, the next call enqueues the cached task
        // again.
        if (!OkDownload.with().downloadDispatcher().isRunning(task)) {
            task.enqueue(listener);
        }
    }

    /**
     * Holder idiom: the JVM builds INSTANCE once, when InstanceHolder is first used, passing a
     * null config.
     */
    public static class InstanceHolder {
        public static final DownloadManager INSTANCE = new DownloadManager(null);
    }
}
