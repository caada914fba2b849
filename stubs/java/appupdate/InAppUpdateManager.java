// Stand-in for the app store's in-app update manager, which cannot be had here: it reports the
// store-side service's state.
package appupdate;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import tasks.ResultListener;

/**
 * The app's side of in-app updates.
 */
public final class InAppUpdateManager {
    public final Context context;
    public final AppUpdateService service;

    public InAppUpdateManager(Context context, AppUpdateService service) {
        this.context = context;
        this.service = service;
    }

    /**
     * Hands the listener an UpdateInfo on the service's dispatcher; it carries an immediate update
     * intent (the store page) only while an update is available.
     */
    public void requestUpdateInfo(final ResultListener listener) {
        service.dispatcher.getHandler().post(new Runnable() {
            @Override
            public void run() {
                PendingIntent updateIntent = null;
                if (service.availability == 2) {
                    Intent storePage = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + context.getPackageName()));
                    updateIntent = PendingIntent.getActivity(context, 0, storePage, PendingIntent.FLAG_IMMUTABLE);
                }
                listener.onResult(new UpdateInfo(service.availability, service.installStatus, updateIntent));
            }
        });
    }
}
