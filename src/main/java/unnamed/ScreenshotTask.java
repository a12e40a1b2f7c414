/*
 * Timer task that captures the current activity's screen for indexing. It asks the UI thread for a
 * screenshot, then builds JSON with the activity's simple class name, the screenshot and a
 * description of the root view. The JSON string goes to an IndexRequestTask on the SDK executor.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import java.util.TimerTask;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ScreenshotTask extends TimerTask {
    public final ScreenIndexer owner;

    public ScreenshotTask(ScreenIndexer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            Activity activity = owner.activityReference.get();
            // Nothing is captured when no activity is held or when indexing is off.
            if (activity == null) {
                return;
            }
            String activityName = activity.getClass().getSimpleName();
            View rootView = activity.getWindow().getDecorView().getRootView();
            if (!CodelessState.indexingEnabled) {
                return;
            }
            FutureTask futureTask = new FutureTask(new ScreenIndexer.ScreenshotCallable(rootView));

            // The capture runs on the UI thread through uiHandler while this timer thread waits up
            // to one second; on timeout or failure the screenshot stays an empty string and the
            // JSON is still sent.
            owner.uiHandler.post(futureTask);
            String screenshot = "";
            try {
                screenshot = (String) futureTask.get(1, TimeUnit.SECONDS);
            } catch (Exception e) {
                String tag = ScreenIndexer.TAG;
            }

            JSONObject postData = new JSONObject();
            try {
                postData.put("screenname", activityName);
                postData.put("screenshot", screenshot);
                JSONArray views = new JSONArray();
                views.put(CodelessViewUtils.describeView(rootView));
                postData.put("view", views);
            } catch (JSONException e) {
                String tag = ScreenIndexer.TAG;
            }

            String result = postData.toString();
            SdkSettings.getExecutor().execute(new IndexRequestTask(owner, result));
        } catch (Exception e) {
            String tag = ScreenIndexer.TAG;
            Log.e(tag, "Failed to capture screen for indexing", e);
        }
    }
}
