/*
 * Stand-in for small-video-record's global setup (its JianXiCamera), under the name
 * lib.cache.config.CacheSettings that the camera module's InitProvider imports: the debug switch and
 * the folder the recorder keeps its video cache in.
 */
package lib.cache.config;

public final class CacheSettings {
    private static boolean debug;
    private static String path = "";

    private CacheSettings() {
    }

    /** Turns the recorder's logging on or off and names its cache folder. */
    public static void setup(boolean isDebug, String cachePath) {
        debug = isDebug;
        path = cachePath;
    }

    public static void setPath(String cachePath) {
        path = cachePath;
    }

    public static String getPath() {
        return path;
    }

    public static boolean isDebug() {
        return debug;
    }
}
