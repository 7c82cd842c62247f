/*
 * Holds the app's settings in static fields that can be changed: the Laiwan server address, the
 * Umeng channel name, and a map from each channel name to that channel's TopOn ids.
 */
package demo;

import java.util.HashMap;
import java.util.Map;

public class GameParamsConst {
    /** The Laiwan server; the stand-in in stubs/ listens here on this machine. */
    public static String laiwanUrl = "http://127.0.0.1:8765/";

    static String umChannel = "official";

    static Map<String, ToponInfo> toponByChannel = new HashMap<>();
    static {
        toponByChannel.put("official", new ToponInfo("YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY",
                "YOUR_TOPON_REWARD_ID", "YOUR_TOPON_BANNER_ID", "YOUR_TOPON_INTERSTITIAL_ID"));
    }

    public static String getUmChannel() {
        return umChannel;
    }

    public static ToponInfo getToponByChannel(String channel) {
        // A channel with no entry in the map gives null, as HashMap does.
        return toponByChannel.get(channel);
    }
}
