// Stand-in for the ads library's help dialog holder, which cannot be had here.
package adutil;

import android.content.Context;

/**
 * The context a help dialog was shown in.
 */
public final class PremiumDialogHolder {
    public final Context context;

    public PremiumDialogHolder(Context context) {
        this.context = context;
    }
}
