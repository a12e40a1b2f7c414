/*
 * Immutable value holder for an installation response. The constructor sets five public final
 * fields once and each getter returns its own field. equals, hashCode and toString are all built
 * from the same five fields in the same order, so two instances with equal fields compare equal
 * and hash alike.
 */
package unnamed;

import com.google.firebase.installations.remote.InstallationResponse;
import com.google.firebase.installations.remote.TokenResult;

/** Auto value class to complete response. */
public final class AutoInstallationResponse extends InstallationResponse {

  public final String uri;
  public final String fid;
  public final String refreshToken;
  public final TokenResult authToken;
  public final ResponseCode responseCode;

  public AutoInstallationResponse(
          String uri,
          String fid,
          String refreshToken,
          TokenResult authToken,
          ResponseCode responseCode) {
    this.uri = uri;
    this.fid = fid;
    this.refreshToken = refreshToken;
    this.authToken = authToken;
    this.responseCode = responseCode;
  }

    @Override
  public TokenResult getAuthToken() {
    return authToken;
  }

  @Override
  public String getFid() {
    return fid;
  }

    @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public ResponseCode getResponseCode() {
    return responseCode;
  }

    @Override
  public String getUri() {
    return uri;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any InstallationResponse, not just this class, and reads the other side
    // through its getters. Each field matches when both sides are null or when equals holds, so a
    // null here only matches a null there.
    if (o instanceof InstallationResponse) {
      InstallationResponse that = (InstallationResponse) o;
      return (this.uri == null ? that.getUri() == null : this.uri.equals(that.getUri()))
              && (this.fid == null ? that.getFid() == null : this.fid.equals(that.getFid()))
              && (this.refreshToken == null
              ? that.getRefreshToken() == null
              : this.refreshToken.equals(that.getRefreshToken()))
              && (this.authToken == null
              ? that.getAuthToken() == null
              : this.authToken.equals(that.getAuthToken()))
              && (this.responseCode == null
              ? that.getResponseCode() == null
              : this.responseCode.equals(that.getResponseCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in the field's hash,
    // with null counting as 0. With all five fields null the result is 1 multiplied by 1000003
    // five times, wrapping in int arithmetic. Reordering the fields changes the result.
    int h = 1;
    h *= 1000003;
    h ^= (uri == null) ? 0 : uri.hashCode();
    h *= 1000003;
    h ^= (fid == null) ? 0 : fid.hashCode();
    h *= 1000003;
    h ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h *= 1000003;
    h ^= (authToken == null) ? 0 : authToken.hashCode();
    h *= 1000003;
    h ^= (responseCode == null) ? 0 : responseCode.hashCode();
    return h;
  }

  @Override
  public String toString() {
    // Null fields print as the text null.
    return "InstallationResponse{"
            + "uri="
            + uri
            + ", "
            + "fid="
            + fid
            + ", "
            + "refreshToken="
            + refreshToken
            + ", "
            + "authToken="
            + authToken
            + ", "
            + "responseCode="
            + responseCode
            + "}";
  }

}
