// Stand-in for the support library's android.support.v4.app.Fragment (not served; the app uses
// androidx). Glide 3.7.0 names it in Glide.with(Fragment) and checks for it at run time, so javac
// needs it to choose among the Glide.with overloads. Nothing in the app makes one.
package android.support.v4.app;

public class Fragment {
}
