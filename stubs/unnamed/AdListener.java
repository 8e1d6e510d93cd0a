/*
 * Stand-in for the ad service's listener, which the screens extend; the ad stand-in calls it.
 */
package unnamed;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }

    public void onAdOpened() {
    }
}
