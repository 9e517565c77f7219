/*
 * Stand-in for the support library's AppCompatActivity (the support library's appcompat part can't be
 * had here): a framework Activity whose support action bar is the framework's own action bar.
 */
package android.support.v7.app;

import android.app.ActionBar;
import android.app.Activity;

public class AppCompatActivity extends Activity {

    /**
     * Returns the framework bar; the real class returns appcompat's ActionBar.
     */
    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
