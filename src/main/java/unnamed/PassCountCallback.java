package unnamed;

import org.json.JSONObject;

/**
 * Answer of the pass-count check: a code 0 answer's "count" goes to the handler; failures are only
 * reported.
 */
public class PassCountCallback extends RequestCallback {
    public final PassCountHandler handler;

    public PassCountCallback(PassCountHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(Object result, long time) {
        try {
            JSONObject response = new JSONObject((String) result);
            if (response.optInt("code", -1) == 0) {
                handler.onPassCount(response.optInt("count"));
            }
        } catch (Exception e) {
            VibeUtils.reportError(e);
        }
    }
}
