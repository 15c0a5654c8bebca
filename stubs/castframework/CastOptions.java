// Stand-in for the Google Cast framework (not served; there is no Cast device here): CastOptions.
package castframework;

public class CastOptions {
}
