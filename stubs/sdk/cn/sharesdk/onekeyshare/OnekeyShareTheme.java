// Stand-in for ShareSDK's OnekeyShareTheme (the share service cannot be had here).
package cn.sharesdk.onekeyshare;

public enum OnekeyShareTheme {
    CLASSIC
}
