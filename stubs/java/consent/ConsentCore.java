// Stand-in for the consent service's core, which cannot be had here: one per process, holding the
// consent information and the executor that runs its updates.
package consent;

import android.app.Activity;
import android.content.Context;

/**
 * The consent core, created by the first call to getInstance.
 */
public final class ConsentCore {
    private static ConsentCore core;

    public final ConsentInformationHolder informationHolder;
    public final ConsentExecutor executor;

    private ConsentCore() {
        this.informationHolder = new ConsentInformationHolder(new ConsentInformation(this));
        this.executor = new ConsentExecutor();
    }

    public static synchronized ConsentCore getInstance(Context context) {
        if (core == null) {
            core = new ConsentCore();
        }
        return core;
    }

    /**
     * No consent form is required here, so the listener hears at once that the form is done, with
     * no error.
     */
    public static void loadAndShowFormIfRequired(Activity activity, FormDismissedListener listener) {
        listener.handleError(null);
    }
}
