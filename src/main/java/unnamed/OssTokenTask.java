/*
 * Fetches an upload token in the background through OssTokenManager, and when the token arrives,
 * queues an ImageUploadTask on ThreadUtils' IO pool with the token, key and callback.
 */
package unnamed;

import com.blankj.utilcode.util.ThreadUtils;
import com.calnonex.video.maker.bean.OssTokenResult;
import com.calnonex.video.maker.ossupload.ErrorCodeException;

import java.util.Objects;

import unnamed.ImageCacheUtil.UploadCallback;

public class OssTokenTask extends ThreadUtils.SimpleTask {
   public final OssTokenManager resolver;
   public final String tokenKey;
   public final UploadCallback callback;

   public OssTokenTask(OssTokenManager resolver, String tokenKey, UploadCallback callback) {
      super();
      this.resolver = resolver;
      this.tokenKey = tokenKey;
      this.callback = callback;
   }

   @Override
   public Object doInBackground() {
      // The returned value is what ThreadUtils hands to onSuccess.
      return OssTokenManager.fetchOssToken(this.resolver);
   }

   @Override
   public void onSuccess(Object value) {
      OssTokenResult result = (OssTokenResult)value;
      if (result != null) {
         OssTokenManager resolver = this.resolver;
         String tokenKey = this.tokenKey;
         UploadCallback callback = this.callback;
         Objects.requireNonNull(resolver);
         ThreadUtils.executeByIo(new ImageUploadTask(resolver, result, tokenKey, callback));
      } else {
         UploadCallback callback = this.callback;
         if (callback != null) {
            ErrorCodeException error = new ErrorCodeException(2001, "OssTokenResult is null");
            callback.onUploadFailed(null, error);
         }
      }

   }
}
