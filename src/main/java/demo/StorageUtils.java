/*
 * Keeps strings in the preferences that UmengUtil returns. save uses apply, so get sees a new
 * value at once while the write to disk finishes later.
 */
package demo;

public class StorageUtils {
    public static String get(String key) {
        return UmengUtil.getSharedPreferences().getString(key, "");
    }

    public static void save(String key, String value) {
        UmengUtil.getSharedPreferences().edit().putString(key, value).apply();
    }
}
