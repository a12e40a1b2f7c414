/*
 * Offers a full constructor, and a shorter one without version, timestamp, invitation code and
 * revenue.
 */
package unnamed;

public class RequestParams {

	public RequestParams(String packageName, String appKey,String udid,String channelId,String version, String ts, boolean noInvite, int invitationCode, int revenue) {
		
	}
	
	public RequestParams(String packageName, String appKey,String udid,String channelId, boolean noInvite) {
		
	}
}
