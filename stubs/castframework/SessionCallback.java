// Stand-in for the Google Cast framework (not served; there is no Cast device here): a CastSession callback that keeps its session.
package castframework;

public class SessionCallback {
    public Object target;
}
