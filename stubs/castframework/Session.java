// Stand-in for the Google Cast framework (not served; there is no Cast device here): Session.
package castframework;

public class Session {
}
