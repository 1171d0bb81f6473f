// Stand-in for the XG push SDK's XGPushTextMessage (the push service cannot be had here):
// a delivered text message; the app reads nothing from it.
package com.tencent.android.tpush;

public class XGPushTextMessage {
}
