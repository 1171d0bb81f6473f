// Stand-in for the WeChat SDK's BaseResp (WeChat cannot be had here): the answer that comes back
// to the app's wxapi entry activity; errCode 0 = done (paid), ERR_USER_CANCEL = not paid.
package com.tencent.mm.sdk.modelbase;

public class BaseResp {
    public static final int ERR_OK = 0;
    public static final int ERR_USER_CANCEL = -2;

    public int errCode;
    private final int type;

    public BaseResp(int type, int errCode) {
        this.type = type;
        this.errCode = errCode;
    }

    public int getType() {
        return type;
    }
}
