/*
 * Wraps a PendingIntent as a ReviewInfo value object. The constructor rejects null, so every other
 * method can use the intent without checks. Equality compares against any ReviewInfo through its
 * a() accessor, and hashCode and toString are built from the intent.
 */
package unnamed;

import android.app.PendingIntent;

import com.google.android.play.core.review.ReviewInfo;

public final class PendingReviewInfo extends ReviewInfo {

    public final PendingIntent pendingIntent;

    public PendingReviewInfo(PendingIntent pendingIntent) {
        if (pendingIntent == null) {
            throw new NullPointerException("Null pendingIntent");
        } else {
            this.pendingIntent = pendingIntent;
        }
    }

    @Override
    public final PendingIntent a() {
        return this.pendingIntent;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (obj instanceof ReviewInfo) {
            ReviewInfo obj2 = (ReviewInfo) obj;
            // Any ReviewInfo subclass can compare equal, as long as its a() returns an equal
            // PendingIntent.
            return this.pendingIntent.equals(obj2.a());
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // XOR with the constant 1000003 keeps the hash tied to the intent's hash alone, matching
        // equals.
        return this.pendingIntent.hashCode() ^ 1000003;
    }

    @Override
    public final String toString() {
        String valueOf = String.valueOf(this.pendingIntent);
        int i = valueOf.length();
        // Capacity 26 is the 25-character prefix plus the closing brace, added to the intent text
        // length so the builder never grows.
        StringBuilder stringBuilder = new StringBuilder(i + 26);
        stringBuilder.append("ReviewInfo{pendingIntent=");
        stringBuilder.append(valueOf);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }
}
