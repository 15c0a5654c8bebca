// Stand-in for the Google Cast framework (not served; there is no Cast device here): the Cast feature-usage tracker, which keeps
// per-feature timestamps in its preferences.
package com.google.android.gms.internal.cast;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

public class v2 {
    public static v2 k;
    public static String j = "1";

    public final SharedPreferences b;
    public final String c;
    public final Runnable d = () -> { };
    public final Handler e = new Handler(Looper.getMainLooper());
    public final Set<v1> f = new HashSet<>();
    public final Set<v1> g = new HashSet<>();
    public long h;

    public v2(SharedPreferences preferences, f1_2 analytics, String packageName) {
        this.b = preferences;
        this.c = packageName;
    }

    public static v1 b(String name) {
        for (v1 feature : v1.values()) {
            if (feature.name().equals(name)) {
                return feature;
            }
        }
        return null;
    }

    public void c(Set<String> keys) {
        SharedPreferences.Editor editor = b.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        editor.apply();
    }

    public static void a(v1 feature) {
        if (k != null && k.f.add(feature)) {
            k.b.edit().putLong("feature_usage_timestamp_detected_feature_" + feature.name(), System.currentTimeMillis()).apply();
        }
    }
}
