/*
 * Receives an UpdateInfo result and acts on it according to the kind fixed at construction. Kind 0
 * may start the immediate in-app update flow on the holder's WelcomeScreen activity. Every other
 * kind completes a downloaded update through the UpdateHolder.
 */
package app.listeners;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import appupdate.InAppUpdateManager;
import appupdate.UpdateInfo;
import appupdate.UpdateManagerFactory;
import tasks.ResultListener;
import update.UpdateHolder;

import syroren.lotto.number.lottogame.WelcomeScreen;

public final class ResolutionCallback implements ResultListener {
    public final int kind;
    public final UpdateHolder updateManager;

    public ResolutionCallback(UpdateHolder updateManager, int kind) {
        this.kind = kind;
        this.updateManager = updateManager;
    }

    @Override
    public final void onResult(Object obj) {
        UpdateInfo updateInfo = (UpdateInfo) obj;
        switch (this.kind) {
            case 0:
                handleAvailability(updateInfo);
                return;
            default:
                handleInstallStatus(updateInfo);
                return;
        }
    }

    // Launches the immediate update flow once when an update is available.
    private void handleAvailability(UpdateInfo updateInfo) {
        UpdateHolder holder = this.updateManager;
        // The flow is launched only when availability is 2 and an immediate-update intent is
        // present. Otherwise the call returns without effect.
        boolean available = updateInfo.availability == 2;
        UpdateManagerFactory.create();
        PendingIntent pendingIntent = updateInfo.immediateUpdateIntent;
        if (available && pendingIntent != null) {
            try {
                // holder.manager must be an InAppUpdateManager and holder.activity a
                // WelcomeScreen. Any other type throws ClassCastException, which the catch below
                // does not handle.
                InAppUpdateManager inAppUpdateManager = (InAppUpdateManager) holder.manager;
                Activity activity = (WelcomeScreen) holder.activity;
                inAppUpdateManager.getClass();
                UpdateManagerFactory.create();
                if (pendingIntent != null && !updateInfo.immediateUpdateStarted) {
                    // The flag is set before the launch, so a later callback with the same
                    // UpdateInfo does not start the flow a second time. Request code 500 is what
                    // the activity sees when the flow returns its result.
                    updateInfo.immediateUpdateStarted = true;
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(), 500, null, 0, 0, 0, null);
                }
            } catch (IntentSender.SendIntentException e) {
                // A failed launch is rethrown as an unchecked exception, so it propagates out of
                // onResult to the caller.
                throw new RuntimeException(e);
            }
        }
    }

    // Install status 11 means the update has been downloaded.
    private void handleInstallStatus(UpdateInfo updateInfo) {
        if (updateInfo.installStatus == 11) {
            this.updateManager.completeUpdate();
        }
    }
}
