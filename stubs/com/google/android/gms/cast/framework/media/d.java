// Stand-in for the Google Cast framework (not served; there is no Cast device here): RemoteMediaClient. No media session exists.
package com.google.android.gms.cast.framework.media;

import com.google.android.gms.cast.MediaSeekOptions;

public class d {
    public boolean i() {
        return false;
    }

    public boolean k() {
        return false;
    }

    public void u(MediaSeekOptions options) {
    }
}
