package com.lxj.xpopup.util;

import android.content.Context;

/**
 * Stand-in for XPopup's XPopupUtils (com.lxj.xpopup): screen measures popups size themselves by.
 */
public class XPopupUtils {

    /** The height of the app's display area, in pixels. */
    public static int getAppHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
