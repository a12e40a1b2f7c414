/*
 * Deprecated holder of the request code for the Facebook callback manager's Like offset.
 */
package unnamed;

import com.facebook.internal.CallbackManagerImpl;

@Deprecated
public class LikeRequestCodes extends RequestCodeBase<Object, Object> {

    public static final int likeRequestCode = CallbackManagerImpl.RequestCodeOffset.Like.toRequestCode();
}
