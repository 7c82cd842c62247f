/*
 * Holds one channel's TopOn app id and key, plus its placement ids for the rewarded video, banner
 * and interstitial ads. The constructor takes them in field order, so swapping two of its strings
 * would still compile.
 */
package demo;

public class ToponInfo {
    public String AppId;
    public String APPkey;
    public String rewardId;
    public String banner;
    public String interstitial;

    public ToponInfo(String AppId, String APPkey, String rewardId, String banner, String interstitial) {
        this.AppId = AppId;
        this.APPkey = APPkey;
        this.rewardId = rewardId;
        this.banner = banner;
        this.interstitial = interstitial;
    }
}
