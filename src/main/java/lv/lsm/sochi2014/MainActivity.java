/*
 * Empty activity, which the test expects tapped push notifications to open.
 */
package lv.lsm.sochi2014;

import android.app.Activity;

public class MainActivity extends Activity {
}
