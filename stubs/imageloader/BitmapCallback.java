// Stand-in for the Google Cast framework (not served; there is no Cast device here): the image fetch completion callback.
package imageloader;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
