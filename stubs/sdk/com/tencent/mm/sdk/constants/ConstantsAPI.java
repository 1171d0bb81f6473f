// Stand-in for the WeChat SDK's ConstantsAPI (WeChat cannot be had here): the type of a pay
// request and of its answer (BaseReq/BaseResp.getType()).
package com.tencent.mm.sdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;

    private ConstantsAPI() {
    }
}
