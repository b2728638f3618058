/*
 * Stand-in for the support library's AppCompatActivity (com.android.support:appcompat-v7), which is not served here.
 * The served ucrop 2.2.0 predates AndroidX and names it as the superclass of its crop screen (UCropActivity), so
 * that UCrop.start cannot even build its intent without it. It hands on to the served androidx AppCompatActivity,
 * as Jetifier maps it; the crop screen's own views (support Toolbar and widgets) are not served, so it does not run.
 */
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
