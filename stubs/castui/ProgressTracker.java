// Stand-in for the Google Cast framework (not served; there is no Cast device here): UIMediaController's progress helper. With no
// media loaded the seekable range starts at 0 and no position is at a live edge.
package castui;

public class ProgressTracker {
    public long w() {
        return 0L;
    }

    public boolean D(long position) {
        return false;
    }
}
