// Stand-in for the Google Cast framework (not served; there is no Cast device here): the handler of the Cast dictionary result.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;

public class h0_2 implements OnSuccessListener {
    public h0_2(f1_2 analytics, String packageName, int mode, SharedPreferences preferences) {
    }

    @Override
    public void onSuccess(Object result) {
    }
}
