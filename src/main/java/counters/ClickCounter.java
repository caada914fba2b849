package counters;

/**
 * The one click count shared by all screens: an interstitial is shown at counts 0, 3, 6 and so on.
 */
public final class ClickCounter {
    public static int lastResultActivityClickCount;
}
