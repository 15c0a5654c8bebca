// Stand-in for the Google Cast framework (not served; there is no Cast device here): the reader of a Cast code map sent as a Bundle
// (string keys holding int codes) inside the result Bundle.
package support;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class Helpers {
    public static Map<Integer, Integer> readFromBundle(Bundle bundle, String key) {
        Bundle codes = bundle == null ? null : bundle.getBundle(key);
        if (codes == null) {
            return null;
        }
        Map<Integer, Integer> map = new HashMap<>();
        for (String code : codes.keySet()) {
            map.put(Integer.valueOf(code), codes.getInt(code));
        }
        return map;
    }
}
