// Stand-in for the support library's android.support.v4.app.FragmentActivity (not served; the app
// uses androidx). Glide 3.7.0 names it in Glide.with(FragmentActivity) and tests contexts against
// it at run time, so javac needs it to choose among the Glide.with overloads. Nothing in the app
// makes one, so Glide takes its plain Activity path.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
