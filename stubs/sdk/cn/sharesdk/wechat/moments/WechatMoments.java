// Stand-in for ShareSDK's WechatMoments platform (the share service cannot be had here): its NAME.
package cn.sharesdk.wechat.moments;

public class WechatMoments {
    public static final String NAME = "WechatMoments";
}
