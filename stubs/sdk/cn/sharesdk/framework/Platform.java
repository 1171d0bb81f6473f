// Stand-in for ShareSDK's Platform (the share and sign-in services cannot be had here):
// share() records the request (ShareSDK.getShareRequests()) and reports it done to the listener;
// authorize() answers with the account that a run set with setSignInAccount, or with an error
// when none is set. Answers come later, on the main thread.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class Platform {
    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {
        final Map<String, Object> content = new HashMap<String, Object>();

        public void setShareType(int shareType) {
            content.put("shareType", shareType);
        }

        public void setTitle(String title) {
            content.put("title", title);
        }

        public void setText(String text) {
            content.put("text", text);
        }

        public void setImageData(Bitmap imageData) {
            content.put("imageData", imageData);
        }

        public void setImageUrl(String imageUrl) {
            content.put("imageUrl", imageUrl);
        }

        public void setTitleUrl(String titleUrl) {
            content.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            content.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            content.put("siteUrl", siteUrl);
        }
    }

    private static final Map<String, PlatformDb> signInAccounts = new HashMap<String, PlatformDb>();

    /** Sets the account that the platform's sign-in answers with; a null id removes it. */
    public static synchronized void setSignInAccount(String platformName, String id, String nickname, String avatar) {
        if (id == null) {
            signInAccounts.remove(platformName);
        } else {
            signInAccounts.put(platformName, new PlatformDb(id, nickname, avatar));
        }
    }

    private static synchronized PlatformDb signInAccount(String platformName) {
        return signInAccounts.get(platformName);
    }

    private final String name;
    private PlatformActionListener listener;
    private PlatformDb db;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void share(ShareParams params) {
        ShareSDK.recordShare(name, params.content);
        final PlatformActionListener answerTo = listener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (answerTo != null) {
                    answerTo.onComplete(Platform.this, ACTION_SHARE, new HashMap<String, Object>());
                }
            }
        });
    }

    /**
     * Signs in: onComplete with the account (also kept in getDb(); the result map holds "id",
     * "nickname" and "avatar"), or onError when no account is set for this platform.
     */
    public void authorize() {
        final PlatformActionListener answerTo = listener;
        final PlatformDb account = signInAccount(name);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account == null) {
                    if (answerTo != null) {
                        answerTo.onError(Platform.this, ACTION_AUTHORIZING,
                                new IllegalStateException("no account signed in on " + name));
                    }
                    return;
                }
                db = account;
                if (answerTo != null) {
                    HashMap<String, Object> result = new HashMap<String, Object>();
                    result.put("id", account.getUserId());
                    result.put("nickname", account.getUserName());
                    result.put("avatar", account.getUserIcon());
                    answerTo.onComplete(Platform.this, ACTION_AUTHORIZING, result);
                }
            }
        });
    }

    /** The account of the last successful authorize(), or null. */
    public PlatformDb getDb() {
        return db;
    }
}
