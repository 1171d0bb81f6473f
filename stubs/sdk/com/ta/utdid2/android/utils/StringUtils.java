// Stand-in for StringUtils of UTDID (com.ta.utdid2, shipped inside the Alipay SDK), which is not
// served here: the emptiness check that the app calls.
package com.ta.utdid2.android.utils;

public class StringUtils {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
