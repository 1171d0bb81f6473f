// Stand-in for ShareSDK's SinaWeibo platform (the share service cannot be had here): its NAME.
package cn.sharesdk.sina.weibo;

public class SinaWeibo {
    public static final String NAME = "SinaWeibo";
}
