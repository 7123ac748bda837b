/*
 * Uploads local files to an OSS bucket. initOSSClient must run first: it builds the client from
 * the endpoint and keys and decides whether object keys need the bucket prefixed. Each beginupload
 * then starts one asynchronous put, and its completion is posted to the main thread, where the
 * single shared callback, if set, hears success or failure.
 */
package com.velvivo.paomian.service;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.velvivo.paomian.utils.Logger;

/**
 * 上传文件到OSS: each beginupload puts one local file under objectKey, asynchronously; when it
 * ends, the callback set at that moment is told on the main thread (once per upload).
 */
public class OssService {

    private Context context;
    private String accessKeyId;
    private String accessKeySecret;
    private String endpoint;
    private String bucket;
    private OSS oss;
    private boolean pathStyle;
    /**
     * One callback for all uploads; setting a new one redirects the results of uploads still
     * running.
     */
    private ProgressSuccessCallback progressSuccessCallback;
    /**
     * Bound to the main looper, so callbacks run on the UI thread whatever thread the SDK finishes
     * on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public interface ProgressSuccessCallback {
        void onSuccessCallback();

        void onFailCallback();
    }

    public OssService(Context context, String accessKeyId, String accessKeySecret, String endpoint, String bucket) {
        this.context = context;
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
        this.endpoint = endpoint;
        this.bucket = bucket;
    }

    public void initOSSClient() {
        Uri uri = Uri.parse(endpoint);
        // Off the OSS domains (an IP address, such as a local server) the SDK leaves the bucket out of the URL
        // (endpoint//key, Host header from ipWithHeader), so the key is put under the bucket
        pathStyle = !OSSUtils.isOssOriginHost(uri.getHost());
        ClientConfiguration conf = new ClientConfiguration();
        // The endpoint's authority, host plus any port, is given as the Host header value for
        // requests.
        conf.setIpWithHeader(uri.getAuthority());
        oss = new OSSClient(context, endpoint, new OSSPlainTextAKSKCredentialProvider(accessKeyId, accessKeySecret), conf);
    }

    public void beginupload(Context context, String objectKey, String localFilePath) {
        // With pathStyle, bucket media and key a/x.jpg give object key media/a/x.jpg; otherwise
        // the key is used unchanged.
        PutObjectRequest put = new PutObjectRequest(bucket, pathStyle ? bucket + "/" + objectKey : objectKey, localFilePath);
        // The SDK calls back on its own thread, hence the hop through done.
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                done(true);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // The client exception is logged when present, else the service one.
                Logger.e("oss", request.getObjectKey() + ": " + (clientException != null ? clientException : serviceException));
                done(false);
            }
        });
    }

    private void done(final boolean success) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The callback is read when the posted task runs, so one cleared in the meantime
                // means the result is dropped.
                if (progressSuccessCallback == null) {
                    return;
                }
                if (success) {
                    progressSuccessCallback.onSuccessCallback();
                } else {
                    progressSuccessCallback.onFailCallback();
                }
            }
        });
    }

    public void setProgressSuccessCallBack(ProgressSuccessCallback progressSuccessCallback) {
        this.progressSuccessCallback = progressSuccessCallback;
    }
}
