/*
 * Requests carry no signature, only the security token header, whereas the real SDK signs each
 * request with the access key pair.
 */
package com.alibaba.sdk.android.oss;

import android.content.Context;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Stand-in for the Aliyun OSS Android SDK (com.aliyun.dpa:oss-android-sdk), an outside service's client
 * not served here: only the members the app calls.
 * Puts each file with one HTTP PUT to {endpoint}/{bucket}/{key}, the upload endpoint of the local
 * API server that handed out the token.
 */
public class OSSClient implements OSS {
    public static final OkHttpClient HTTP = new OkHttpClient();

    public final String endpoint;
    public final OSSStsTokenCredentialProvider credentialProvider;

    public OSSClient(Context context, String endpoint, OSSStsTokenCredentialProvider credentialProvider) {
        this.endpoint = endpoint.endsWith("/") ? endpoint.substring(0, endpoint.length() - 1) : endpoint;
        this.credentialProvider = credentialProvider;
    }

    @Override
    public OSSAsyncTask<PutObjectResult> asyncPutObject(final PutObjectRequest request,
            final OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        final File file = new File(request.uploadFilePath);
        Request.Builder builder = new Request.Builder()
                .url(endpoint + "/" + request.bucketName + "/" + request.objectKey)
                .header("x-oss-security-token", String.valueOf(credentialProvider.securityToken))
                .put(RequestBody.create(file, MediaType.parse("application/octet-stream")));
        if (request.metadata != null && request.metadata.contentMD5 != null) {
            builder.header("Content-MD5", request.metadata.contentMD5);
        }
        Call call = HTTP.newCall(builder.build());
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(request, new ClientException(e), null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                response.close();
                if (!response.isSuccessful()) {
                    callback.onFailure(request, null,
                            new ServiceException(response.code(), String.valueOf(response.code()), response.message()));
                    return;
                }
                // Progress is reported once, after the upload has finished, with both sizes equal
                // to the file length. The real SDK reports it repeatedly while bytes are being
                // sent.
                if (request.progressCallback != null) {
                    request.progressCallback.onProgress(request, file.length(), file.length());
                }
                PutObjectResult result = new PutObjectResult();
                result.statusCode = response.code();
                result.eTag = response.header("ETag");
                callback.onSuccess(request, result);
            }
        });
        return new OSSAsyncTask<>(call);
    }
}
