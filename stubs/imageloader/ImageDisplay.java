// Stand-in for the Google Cast framework (not served; there is no Cast device here): the artwork consumer of a fetched image.
package imageloader;

import android.graphics.Bitmap;

public class ImageDisplay {
    public Bitmap bitmap;
    public int kind;

    public void showBitmap(Bitmap bitmap, int kind) {
        this.bitmap = bitmap;
        this.kind = kind;
    }
}
