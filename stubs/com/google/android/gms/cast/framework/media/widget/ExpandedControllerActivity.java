// Stand-in for the Google Cast framework (not served; there is no Cast device here): ExpandedControllerActivity
// (its background image view C and loading indicator D).
package com.google.android.gms.cast.framework.media.widget;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

/**
 * Extends Activity, whereas the Cast SDK's ExpandedControllerActivity extends AppCompatActivity.
 */
public class ExpandedControllerActivity extends Activity {
    public ImageView C;
    public View D;
}
