/*
 * Stand-in for the support library's AppCompatActivity, which only Google's own repository serves.
 * It is a plain android.app.Activity and adds nothing.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
