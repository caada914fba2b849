// Stand-in for the app store's update service, which cannot be had here: it answers "no update"
// unless a test sets its state.
package appupdate;

import dispatch.MainThreadDispatcher;
import logging.PlayCoreLogger;

/**
 * The store's side of in-app updates. availability: 1 no update, 2 update available. installStatus:
 * 0 unknown, 11 downloaded, 4 installed.
 */
public final class AppUpdateService {
    public static final PlayCoreLogger logger = new PlayCoreLogger("AppUpdateService");

    public final MainThreadDispatcher dispatcher = new MainThreadDispatcher();
    public int availability = 1;
    public int installStatus = 0;

    /**
     * Installs the downloaded update of the package.
     */
    public void completeUpdate(String packageName) {
        installStatus = 4;
        availability = 1;
    }
}
