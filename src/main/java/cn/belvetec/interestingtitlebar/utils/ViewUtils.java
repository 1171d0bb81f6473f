package cn.belvetec.interestingtitlebar.utils;

import android.content.Context;

/**
 * Keeps the screen density for the title bar; init it with the screen's context before the bar
 * is used.
 */
public class ViewUtils {

    /**
     * Until init runs the density stays 1, so dp2px returns the dp value rounded.
     */
    private static float density = 1f;

    public static void init(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 rounds to the nearest pixel: 1 dp at density 1.5 gives 2 px, not 1.
        return (int) (dp * density + 0.5f);
    }
}
