// Stand-in for the Google Cast framework (not served; there is no Cast device here): CastSession. Without a receiver there is no
// application to connect to, so a launch/join result changes nothing.
package castframework;

import com.google.android.gms.tasks.Task;

public class CastSession extends Session {
    public static void handleApplicationResult(CastSession session, String method, Task task) {
    }
}
