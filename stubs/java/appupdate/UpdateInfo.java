// Stand-in for the app store's update information, which cannot be had here.
package appupdate;

import android.app.PendingIntent;

/**
 * What the store said about an update. immediateUpdateStarted records that the update flow was
 * launched for this info.
 */
public final class UpdateInfo {
    public final int availability;
    public final int installStatus;
    public final PendingIntent immediateUpdateIntent;
    public boolean immediateUpdateStarted;

    public UpdateInfo(int availability, int installStatus, PendingIntent immediateUpdateIntent) {
        this.availability = availability;
        this.installStatus = installStatus;
        this.immediateUpdateIntent = immediateUpdateIntent;
    }
}
