/*
 * Completion callback for staging one photo of a batch. Each instance touches only its own index
 * in the shared arrays: the staged URI goes into uris, or the failure into holder.errors. The
 * shared latch is then counted down.
 */
package unnamed;

import com.facebook.FacebookException;
import com.facebook.FacebookGraphResponseException;
import com.facebook.FacebookRequestError;

import java.util.concurrent.CountDownLatch;

import org.json.JSONObject;

public class StagePhotoCallback implements InstallationState.LogListener {
    public final ResultHolder.Errors holder;
    public final String[] uris;
    public final int index;
    public final CountDownLatch latch;

    public StagePhotoCallback(ResultHolder.Errors holder, String[] uris, int index, CountDownLatch latch) {
        this.holder = holder;
        this.uris = uris;
        this.index = index;
        this.latch = latch;
    }

    @Override
    public void onComplete(GraphResult response) {
        try {
            FacebookRequestError error = response.error;
            if (error != null) {
                String errorMessage = error.a();
                if (errorMessage == null) {
                    errorMessage = "Error staging photo.";
                }
                // Any graph error becomes an exception carrying the error's a() text, or a fixed
                // message when that text is null; the catch below stores it.
                throw new FacebookGraphResponseException(response, errorMessage);
            }

            JSONObject result = response.jsonObject;
            if (result == null) {
                throw new FacebookException("Error staging photo.");
            }

            String stagedImageUri = result.optString("uri");
            if (stagedImageUri == null) {
                throw new FacebookException("Error staging photo.");
            }

            uris[index] = stagedImageUri;
        } catch (Exception ex) {
            holder.errors[index] = ex;
        }

        // The latch is counted down on success and on failure, so a waiter needing one count per
        // photo is not blocked by a failed one.
        latch.countDown();
    }
}
