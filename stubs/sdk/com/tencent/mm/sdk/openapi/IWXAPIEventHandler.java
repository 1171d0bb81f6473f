// Stand-in for the WeChat SDK's IWXAPIEventHandler (WeChat cannot be had here): what the app's
// wxapi entry activity implements to get the answer through IWXAPI.handleIntent.
package com.tencent.mm.sdk.openapi;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;

public interface IWXAPIEventHandler {
    void onReq(BaseReq req);

    void onResp(BaseResp resp);
}
