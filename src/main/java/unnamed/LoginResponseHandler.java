/*
 * Handles a Retrofit string response whose JSON body carries code and msg. Code 0 clears the
 * stored users and the current session, then notifies the soft-referenced RequestListener if it is
 * still reachable. Any other code, and any transport failure, is reported through the proxy's
 * onFailure.
 */
package unnamed;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class LoginResponseHandler implements Callback<String> {
    public final SoftListenerProxy listener;

    public LoginResponseHandler(SoftListenerProxy softRef) {
        listener = softRef;
    }
    
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        String result = response.body();
        // A missing code reads as -1, so a body without it is treated as a failure whose
        // IllegalArgumentException carries msg, or an empty message.
        int code = AppContext.readJsonValue(result, "code", -1,(byte) 1);
        String message = AppContext.readJsonValue(result, "msg", "",(byte) 4);
        if(code == 0){
            UserDatabase.getInstance().clearCurrentUsersExcept(null);
            SessionStore.getInstance().setCurrentSession(null);
            if(listener != null && listener.listenerRef != null){
                RequestListener callback = listener.listenerRef.get();
                if(callback != null) callback.onComplete();
            }

        }else if(listener != null){
            listener.onFailure(new IllegalArgumentException(message), code);
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if(listener != null){
            // Transport failures pass the original Throwable with code -1.
            listener.onFailure(t, -1);
        }
    }

}
