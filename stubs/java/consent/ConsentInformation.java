// Stand-in for the consent service's consent information, which cannot be had here.
package consent;

/**
 * Whether ads may be requested. updateRequested is set while an update is requested or running;
 * both it and the update's outcome are guarded by lock.
 */
public final class ConsentInformation {
    public final Object lock = new Object();
    public boolean updateRequested;
    public final ConsentCore core;

    /** Set once an update found that no consent is required; guarded by lock. */
    boolean noConsentRequired;

    ConsentInformation(ConsentCore core) {
        this.core = core;
    }

    public boolean canRequestAds() {
        synchronized (lock) {
            return noConsentRequired;
        }
    }
}
