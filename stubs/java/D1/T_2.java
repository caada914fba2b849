// Stand-in for the consent service's consent information, which cannot be had here.
package D1;

/**
 * Whether ads may be requested. d is set while an update is requested or running; both it and the
 * update's outcome are guarded by c.
 */
public final class T_2 {
    public final Object c = new Object();
    public boolean d;
    public final b_2 b;

    /** Set once an update found that no consent is required; guarded by c. */
    boolean noConsentRequired;

    T_2(b_2 core) {
        this.b = core;
    }

    public boolean a() {
        synchronized (c) {
            return noConsentRequired;
        }
    }
}
