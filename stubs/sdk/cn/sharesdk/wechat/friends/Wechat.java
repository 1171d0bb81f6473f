// Stand-in for ShareSDK's Wechat platform (the share service cannot be had here): its NAME.
package cn.sharesdk.wechat.friends;

public class Wechat {
    public static final String NAME = "Wechat";
}
