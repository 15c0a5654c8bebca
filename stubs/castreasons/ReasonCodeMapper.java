// Stand-in for the Google Cast framework (not served; there is no Cast device here): the holder of the Cast status-to-reason code map.
package castreasons;

public class ReasonCodeMapper {
}
