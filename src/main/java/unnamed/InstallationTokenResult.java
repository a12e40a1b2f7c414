/*
 * Immutable value holding a token string with its expiration and creation timestamps, exposed
 * through the TokenResult2 getters. Equality and hashing cover all three fields, and equality
 * reads the other object through its getters, so any TokenResult2 with matching values counts as
 * equal.
 */
package unnamed;

public final class InstallationTokenResult extends TokenResult2 {
    public final long creationTimestamp;
    public final long expirationTimestamp;
    public final String token;

    public InstallationTokenResult(String token, long expirationTimestamp, long creationTimestamp, InstallationTokenResultBuilder unused) {
        this.token = token;
        this.expirationTimestamp = expirationTimestamp;
        this.creationTimestamp = creationTimestamp;
    }

    @Override
    public String getToken() {
        return this.token;
    }

    @Override
    public long getCreationTimestamp() {
        return this.creationTimestamp;
    }

    @Override
    public long getExpirationTimestamp() {
        return this.expirationTimestamp;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TokenResult2)) {
            return false;
        }
        TokenResult2 other = (TokenResult2) obj;
        // All three fields must match, and the tokens are compared by string content.
        return this.token.equals(other.getToken()) && this.expirationTimestamp == other.getExpirationTimestamp() && this.creationTimestamp == other.getCreationTimestamp();
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Each long is folded to an int by XORing its high and low 32 bits, then mixed with the
        // token hash using the multiplier 1000003; for an expiration of 5 the folded value is 5 ^
        // 0 = 5.
        int hashCode = (this.token.hashCode() ^ 1000003) * 1000003;
        long expiration = this.expirationTimestamp;
        int i = (int) (expiration ^ (expiration >>> 32));
        long creation = this.creationTimestamp;
        return ((int) (creation ^ (creation >>> 32))) ^ ((hashCode ^ i) * 1000003);
    }

    @Override // java.lang.Object
    public String toString() {
        return StringHelper.appendAndBuild(StringHelper.newBuilder("InstallationTokenResult{token=").append(this.token).append(", tokenExpirationTimestamp=").append(this.expirationTimestamp)
                .append(", tokenCreationTimestamp="), this.creationTimestamp, "}");
    }
}
