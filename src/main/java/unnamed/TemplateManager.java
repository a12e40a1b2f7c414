/*
 * Tracks template downloads keyed by a key derived from each URL. Each template moves through
 * download, unzip and ready states, and every change is forwarded to its registered Template.
 * loadTemplate inspects the template directory and reports ready, unzips an existing zip whose MD5
 * matches, or starts a download. The shared DownloadCallback unzips after a successful download.
 * Unzipping runs as an IO task whose onSuccess marks the template ready or failed.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

public class TemplateManager {
    /**
     * Templates to notify, keyed by the URL key. addTemplate never stores a null template.
     */
    public HashMap<String, Template> templates = new HashMap<>();
    /**
     * One callback object is shared by every registered URL. It finds the template by recomputing
     * the key from the URL it receives.
     */
    public DownloadCallback downloadCallback = new DownloadCallback();
    // States: 1 downloading, 2 download failed or cancelled, 3 downloaded, 4 unzipping, 5 unzip failed, 6 ready
    public HashMap<String, Integer> templateStates = new HashMap<>();

    /**
     * The single instance is reached through InstanceHolder and is created when that holder class
     * is first used.
     */
    private TemplateManager() {
    }

    public static class InstanceHolder {
        public static final TemplateManager INSTANCE = new TemplateManager();
    }

    /**
     * Empty URLs and null templates are ignored. Otherwise the template is stored and the shared
     * callback is registered for the URL.
     */
    public void addTemplate(String url, Template template) {
        if (TextUtils.isEmpty(url) || template == null) {
            return;
        }
        String urlMD5 = AppContext.urlToKey(url);
        templates.put(urlMD5, template);
        DownloadManager.InstanceHolder.INSTANCE.registerListener(url, downloadCallback);
    }

    /**
     * Chooses an action for a URL from the disk contents and the recorded state. With no template
     * directory, it creates the directory and downloads. With config.json present, it reports
     * ready. Otherwise it unzips a zip whose MD5 matches md5, or downloads when the zip is missing
     * or does not match. Unzip and download are never both chosen.
     */
    public void loadTemplate(String url, String md5) {
        File directory = new File(getTemplateDir());
        String urlMD5 = AppContext.urlToKey(url);
        String zipFileName = urlMD5 + ".zip";

        boolean needDownload = false;
        boolean needUnzip = false;
        if (!directory.exists()) {
            directory.mkdirs();
            needDownload = true;
        } else {
            // A null expected MD5 becomes an empty string so that the comparison below does not
            // throw.
            if (md5 == null) {
                md5 = "";
            }
            File zipFile = new File(directory, zipFileName);
            File templateFile = new File(directory, urlMD5);
            File templateConfigFile = new File(templateFile, "config.json");
            if (!templateConfigFile.exists()) {
                // This one state read drives both the unzip guard and the download guard below.
                Integer state = templateStates.get(urlMD5);
                if (zipFile.exists()) {
                    FileInputStream fis = null;
                    byte[] bytes = null;
                    try {
                        fis = new FileInputStream(zipFile);
                        MessageDigest md = MessageDigest.getInstance("MD5");
                        DigestInputStream dis = new DigestInputStream(fis, md);
                        // Reads the zip in 256 KB chunks only to feed the digest. The data itself
                        // is discarded.
                        byte[] bufs = new byte[1024 * 256];
                        while (dis.read(bufs) > 0) {
                            // reading feeds the digest
                        }
                        bytes = dis.getMessageDigest().digest();
                    } catch (NoSuchAlgorithmException | IOException exception) {
                        exception.printStackTrace();
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            }
                        }
                    }
                    String md5Of = DeviceUtils2.bytesToHex(bytes);
                    // The comparison ignores case, so an expected MD5 in either letter case
                    // matches.
                    if (md5.equalsIgnoreCase(md5Of)) {
                        // no unzip while unzipping, ready or downloading
                        if (state == null || (state != 4 && state != 6 && state != 1)) {
                            needUnzip = true;
                        }
                    } else {
                        needDownload = true;
                    }
                } else {
                    needDownload = true;
                }
                // no new download while downloading or unzipping
                if (state != null && (state == 1 || state == 4)) {
                    // Runs after the branches above, so it cancels a download chosen for a missing
                    // or mismatched zip while the state is 1 or 4.
                    needDownload = false;
                }
            } else {
                // An existing config.json means the template was already extracted, so no MD5
                // check is made.
                if (!TextUtils.isEmpty(url)) {
                    onTemplateReady(url, urlMD5);
                }
            }
        }

        if (needUnzip) {
            Integer state = templateStates.get(urlMD5);
            // Action source 100 marks an unzip started from loadTemplate, and 101 one started
            // after a download. Both values are only logged.
            unzipTemplate(url, urlMD5, 100, state);
        }

        if (needDownload) {
            DownloadManager downloadManager = DownloadManager.InstanceHolder.INSTANCE;
            // Registers the shared callback before starting the download, which writes the key
            // plus .zip into the template directory.
            downloadManager.registerListener(url, downloadCallback);
            downloadManager.startDownload(url, getTemplateDir(), zipFileName);
        }
    }

    public String getConfigPath(String url) {
        String urlMD5 = AppContext.urlToKey(url);
        File targetFile = new File(getTemplateDir(), urlMD5);
        return targetFile.getAbsolutePath() + File.separator + "config.json";
    }

    /**
     * Drops the template and the download manager's listener entry for the URL key. The entry in
     * templateStates is kept.
     */
    public void removeTemplate(String url) {
        if (!TextUtils.isEmpty(url)) {
            String urlMD5 = AppContext.urlToKey(url);
            if (templates.containsKey(urlMD5)) {
                templates.remove(urlMD5);
            }
        }
        DownloadManager downloadManager = DownloadManager.InstanceHolder.INSTANCE;
        if (!TextUtils.isEmpty(url)) {
            String urlMD5 = AppContext.urlToKey(url);
            if (downloadManager.listeners.containsKey(urlMD5)) {
                downloadManager.listeners.remove(urlMD5);
            }
        }
    }

    /**
     * Sets state 4 and calls onUnzipStart on the calling thread before the IO task starts. A
     * loadTemplate call made while the task runs therefore neither unzips nor downloads again.
     */
    public final void unzipTemplate(String url, final String urlMD5, final int actionFrom, final Integer state) {
        templateStates.put(urlMD5, 4);
        if (templates.containsKey(urlMD5)) {
            Template template = templates.get(urlMD5);
            if (template != null) {
                template.onUnzipStart(url);
            }
        }
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask() {
            @Override
            public Object doInBackground() throws InterruptedException {
                File zipFile = new File(getTemplateDir(), urlMD5 + ".zip");
                Bundle bundle = new Bundle();
                bundle.putString("actionFrom", String.valueOf(actionFrom));
                // Logs a start event with whether the zip exists and the state the caller saw,
                // before extracting.
                bundle.putBoolean("exist", zipFile.exists());
                bundle.putString("urlmd5", urlMD5);
                bundle.putString("state", state == null ? "null" : String.valueOf(state));
                bundle.putString("zipFilePath", VibeUtils.truncateTitle(zipFile.getAbsolutePath()));
                bundle.putString("url", VibeUtils.truncateTitle(url));
                Analytics.InstanceHolder.INSTANCE.logEvent("unzip_template_res", bundle);
                boolean success = true;
                File dstFile = new File(getTemplateDir(), urlMD5);
                try {
                    // The zip is deleted only after a successful extraction. On failure it stays
                    // on disk, so a later loadTemplate can check its MD5 again.
                    AppContext.unzipFile(zipFile, dstFile);
                    FileUtils2.delete(zipFile);
                } catch (Exception exception) {
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("actionFrom", String.valueOf(actionFrom));
                    bundle2.putBoolean("exist", zipFile.exists());
                    bundle2.putString("urlmd5", urlMD5);
                    bundle2.putString("state", state == null ? "null" : String.valueOf(state));
                    bundle2.putString("zipFilePath", VibeUtils.truncateTitle(zipFile.getAbsolutePath()));
                    bundle2.putString("url", VibeUtils.truncateTitle(url));
                    Analytics.InstanceHolder.INSTANCE.logEvent("unzip_template_res_fail", bundle2);
                    success = false;
                    // Waits half a second before reporting the error. An interrupt here propagates
                    // out of doInBackground.
                    Thread.sleep(500);
                    VibeUtils.reportError(exception);
                }
                return success;
            }

            @Override
            public void onSuccess(Object result) {
                // result is the Boolean from doInBackground: true leads to state 6 through
                // onTemplateReady, and false leads to state 5 and onUnzipFailed.
                if ((Boolean) result) {
                    onTemplateReady(url, urlMD5);
                    Bundle bundle = new Bundle();
                    bundle.putString("actionFrom", String.valueOf(actionFrom));
                    bundle.putString("urlmd5", urlMD5);
                    bundle.putString("state", state == null ? "null" : String.valueOf(state));
                    bundle.putString("url", VibeUtils.truncateTitle(url));
                    Analytics.InstanceHolder.INSTANCE.logEvent("unzip_template_res_suc", bundle);
                } else {
                    templateStates.put(urlMD5, 5);
                    if (templates.containsKey(urlMD5)) {
                        Template template = templates.get(urlMD5);
                        if (template != null) {
                            template.onUnzipFailed(url);
                        }
                    }
                }
            }
        });
    }

    /**
     * The app's files directory plus a template folder. Each URL's zip and its extracted folder
     * sit directly inside it.
     */
    public final String getTemplateDir() {
        return AppContext.getContext().getFilesDir().getAbsolutePath() + File.separator + "template";
    }

    /**
     * Sets state 6 whether or not a template is registered, so later state checks still see the
     * key as ready.
     */
    public final void onTemplateReady(String url, String urlMD5) {
        templateStates.put(urlMD5, 6);
        if (templates.containsKey(urlMD5)) {
            Template template = templates.get(urlMD5);
            if (template != null) {
                template.onReady(url);
            }
        }
    }

    /**
     * Receives download events for every URL. Each handler recomputes the key from the URL and
     * skips state changes for empty URLs.
     */
    public class DownloadCallback implements TemplateDownloadListener {
        @Override
        public void onDownloadStarted(String url) {
            if (!TextUtils.isEmpty(url)) {
                String urlMD5 = AppContext.urlToKey(url);
                templateStates.put(urlMD5, 1);
                if (templates.containsKey(urlMD5)) {
                    Template template = templates.get(urlMD5);
                    if (template != null) {
                        template.onDownloadStarted(url);
                    }
                }
            }
            Bundle bundle = new Bundle();
            bundle.putString("url", VibeUtils.truncateTitle(url));
            Analytics.InstanceHolder.INSTANCE.logEvent("download_template_res", bundle);
        }

        @Override
        public void onDownloadSucceeded(String url) {
            if (!TextUtils.isEmpty(url)) {
                Bundle bundle = new Bundle();
                bundle.putString("url", VibeUtils.truncateTitle(url));
                Analytics.InstanceHolder.INSTANCE.logEvent("download_template_res_suc", bundle);
                String urlMD5 = AppContext.urlToKey(url);
                templateStates.put(urlMD5, 3);
                if (templates.containsKey(urlMD5)) {
                    Template template = templates.get(urlMD5);
                    if (template != null) {
                        template.onDownloadSucceeded(url);
                    }
                }
                // A finished download goes straight to unzipping, with action source 101 and state
                // 3 recorded for logging.
                unzipTemplate(url, urlMD5, 101, 3);
            }
        }

        @Override
        public void onDownloadFailed(String url, int code, String msg) {
            if (!TextUtils.isEmpty(url)) {
                String urlMD5 = AppContext.urlToKey(url);
                // Failure and cancellation both set state 2, which does not block a later
                // loadTemplate from starting a new download.
                templateStates.put(urlMD5, 2);
                if (templates.containsKey(urlMD5)) {
                    Template template = templates.get(urlMD5);
                    if (template != null) {
                        template.onDownloadFailed(url, code, msg);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("code", String.valueOf(code));
                // The message is added only when non-empty, while the code is always logged.
                if (!TextUtils.isEmpty(msg)) {
                    bundle.putString("msg", msg);
                }
                bundle.putString("url", VibeUtils.truncateTitle(url));
                Analytics.InstanceHolder.INSTANCE.logEvent("download_template_res_fail", bundle);
            }
        }

        @Override
        public void onDownloadCancelled(String url) {
            if (!TextUtils.isEmpty(url)) {
                String urlMD5 = AppContext.urlToKey(url);
                templateStates.put(urlMD5, 2);
                if (templates.containsKey(urlMD5)) {
                    Template template = templates.get(urlMD5);
                    if (template != null) {
                        template.onDownloadCancelled(url);
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putString("code", "1010");
                bundle.putString("url", VibeUtils.truncateTitle(url));
                Analytics.InstanceHolder.INSTANCE.logEvent("download_template_res_cancel", bundle);
            }
        }
    }
}
