// Stand-in for ShareSDK (the share service cannot be had here): every share request is recorded
// in getShareRequests() with its platform and content, where a run can read it.
package cn.sharesdk.framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {
    /** One share request: the platform's NAME (null when none was chosen) and the content set on it. */
    public static class ShareRequest {
        public final String platform;
        public final Map<String, Object> content;

        ShareRequest(String platform, Map<String, Object> content) {
            this.platform = platform;
            this.content = Collections.unmodifiableMap(new HashMap<String, Object>(content));
        }
    }

    private static final List<ShareRequest> shareRequests =
            Collections.synchronizedList(new ArrayList<ShareRequest>());

    /** Nothing to set up: the share service is not reached. */
    public static void initSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** The share requests made so far, oldest first; a run may clear it. */
    public static List<ShareRequest> getShareRequests() {
        return shareRequests;
    }

    /** Used by Platform.share and OnekeyShare.show. */
    public static void recordShare(String platform, Map<String, Object> content) {
        shareRequests.add(new ShareRequest(platform, content));
    }
}
