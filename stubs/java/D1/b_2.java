// Stand-in for the consent service's core, which cannot be had here: one per process, holding the
// consent information and the executor that runs its updates.
package D1;

import android.app.Activity;
import android.content.Context;

/**
 * The consent core, created by the first call to b.
 */
public final class b_2 {
    private static b_2 core;

    public final N_2 i;
    public final z_2 e;

    private b_2() {
        this.i = new N_2(new T_2(this));
        this.e = new z_2();
    }

    public static synchronized b_2 b(Context context) {
        if (core == null) {
            core = new b_2();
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
