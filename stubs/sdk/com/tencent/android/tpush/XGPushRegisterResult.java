// Stand-in for the XG push SDK's XGPushRegisterResult (the push service cannot be had here):
// a registration result; the app reads nothing from it.
package com.tencent.android.tpush;

public class XGPushRegisterResult {
}
