/*
 * Builds an Alibaba Cloud OSS credential provider whose signer computes each request signature on
 * the device from the AK and SK constants.
 */
package com.velvivo.paomian.api;

import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSCustomSignerCredentialProvider;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;

public class OSSConfig {
    public static final String AK = "YOUR_OSS_ACCESS_KEY_ID";
    public static final String SK = "YOUR_OSS_ACCESS_KEY_SECRET";

    public static OSSCredentialProvider newCustomSignerCredentialProvider(){
        return new OSSCustomSignerCredentialProvider(){
            @Override
            public String signContent(String content) {
                // OSSUtils.sign turns the content into the signature string that the OSS SDK
                // attaches to the request.
                return OSSUtils.sign(AK, SK, content);
            }
        };

    }

}
