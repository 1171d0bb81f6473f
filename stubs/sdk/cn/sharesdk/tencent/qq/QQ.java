// Stand-in for ShareSDK's QQ platform (the share service cannot be had here): its NAME.
package cn.sharesdk.tencent.qq;

public class QQ {
    public static final String NAME = "QQ";
}
