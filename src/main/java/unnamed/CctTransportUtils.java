/*
 * Static helpers for the transport backend and for share payloads: a log tag prefix, a
 * null-or-empty check, a character interleaver, a redirect-following request loop and a converter
 * from share values to org.json values. retry and toJsonValue carry most of the logic. retry
 * assumes its input and result are the backend's HttpRequest and HttpResponse types, and
 * toJsonValue recurses through graph objects and lists.
 */
package unnamed;

import android.net.Uri;

import com.facebook.FacebookException;

import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CctTransportUtils {
    public static void debug(String tag, String format, Object arg) {
        getTag(tag);
        String.format(format, arg);
    }

    /**
     * Prefixes the tag with "TransportRuntime."; for example "Cct" becomes "TransportRuntime.Cct".
     */
    public static String getTag(String str) {
        return StringUtil.concat("TransportRuntime.", str);
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    /**
     * Alternates characters of str and str2, starting with str; str must be equal in length or
     * exactly one longer. Example: "abc" and "xy" give "axbyc", while "ab" and "xyz" throw.
     */
    public static String interleave(String str, String str2) {
        int length = str.length() - str2.length();
        if (length < 0 || length > 1) {
            throw new IllegalArgumentException("Invalid input received");
        }
        StringBuilder sb = new StringBuilder(str2.length() + str.length());
        for (int i = 0; i < str.length(); i++) {
            sb.append(str.charAt(i));
            if (str2.length() > i) {
                sb.append(str2.charAt(i));
            }
        }
        return sb.toString();
    }

    /**
     * Calls function at least once, and while the response carries a redirectUrl it re-issues the
     * request to that URL with the same body and apiKey, capping total calls at i. Example with i
     * = 3 and a server that always redirects: three calls run, i drops to 0 and the third response
     * is returned, redirect and all. With i below 1 exactly one call is made and its result is
     * returned as is.
     */
    public static <TInput, TResult, TException extends Throwable> TResult retry(int i, TInput tinput, ThrowingFunction<TInput, TResult, TException> function, RetryPolicy<TInput, TResult> retryPolicy) throws TException {
        TransportBackend.HttpResponse response;
        if (i < 1) {
            return function.apply(tinput);
        }
        do {
            TResult result = function.apply(tinput);
            TransportBackend.HttpRequest request = (TransportBackend.HttpRequest) tinput;
            response = (TransportBackend.HttpResponse) result;
            URL url = response.redirectUrl;
            if (url != null) {
                debug("CctTransportBackend", "Following redirect to: %s", url);
                tinput = (TInput) new TransportBackend.HttpRequest(response.redirectUrl, request.body, request.apiKey);
            } else {
                tinput = null;
            }
        } while (tinput != null && --i >= 1);
        return (TResult) response;
    }

    /**
     * Maps null to JSONObject.NULL, returns strings, booleans and the listed boxed number kinds
     * unchanged, and converts photos, graph objects and lists; anything else raises
     * IllegalArgumentException.
     */
    public static Object toJsonValue(Object obj, PhotoProcessor photoProcessor) throws JSONException {
        if (obj == null) {
            return JSONObject.NULL;
        }
        if (!(obj instanceof String) && !(obj instanceof Boolean) && !(obj instanceof Double) && !(obj instanceof Float) && !(obj instanceof Integer) && !(obj instanceof Long)) {
            if (obj instanceof SharedPhoto) {
                // Without a processor a photo yields null rather than a JSON value.
                if (photoProcessor == null) {
                    return null;
                }
                Uri uri = ((SharedPhoto) obj).imageUrl;
                // Only web URIs are allowed: the photo becomes an object holding just its url, and
                // any other URI throws FacebookException.
                if (JsonUtils2.isWebUri(uri)) {
                    JSONObject jSONObject = new JSONObject();
                    try {
                        jSONObject.put("url", uri.toString());
                        return jSONObject;
                    } catch (JSONException e) {
                        throw new FacebookException("Unable to attach images", e);
                    }
                }
                throw new FacebookException("Only web images may be used in OG objects shared via the web dialog");
            } else if (obj instanceof OpenGraphObject) {
                JSONObject jSONObject2 = new JSONObject();
                // Each value is converted recursively with the same processor, so nested photos
                // and lists follow the same rules.
                for (String str : ((OpenGraphObject) obj).values.keySet()) {
                    jSONObject2.put(str, toJsonValue(((OpenGraphObject) obj).values.get(str), photoProcessor));
                }
                return jSONObject2;
            } else if (obj instanceof List) {
                JSONArray jSONArray = new JSONArray();
                for (Object obj2 : (List) obj) {
                    jSONArray.put(toJsonValue(obj2, photoProcessor));
                }
                return jSONArray;
            } else {
                throw new IllegalArgumentException(StringUtil.newBuilder("Invalid object found for JSON serialization: ").append(obj.toString()).toString());
            }
        }
        return obj;
    }
}
