// Stand-in for Android_CN_OAID's system-property reader (library not served): reads
// android.os.SystemProperties, which apps cannot link against, through reflection.
package platform;

public final class SystemProps {
    public static String get(String key, String defaultValue) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            return (String) clazz.getMethod("get", String.class, String.class).invoke(null, key, defaultValue);
        } catch (Exception e) {
            return defaultValue;
        }
    }
}
