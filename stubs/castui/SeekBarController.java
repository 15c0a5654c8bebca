// Stand-in for the Google Cast framework (not served; there is no Cast device here): UIMediaController's seek-bar state.
package castui;

import com.google.android.gms.internal.cast.g0_2;

import java.util.HashSet;
import java.util.Set;

public class SeekBarController {
    public Set<g0_2> seekListeners = new HashSet<>();
    public ProgressTracker progressTracker = new ProgressTracker();
    public com.google.android.gms.cast.framework.media.d remoteMediaClient;
}
