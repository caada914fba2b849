// Stand-in for the app store's update-manager factory, which cannot be had here.
package appupdate;

/**
 * Gives the process's one store-side update service, made on first use.
 */
public final class UpdateManagerFactory {
    private static AppUpdateService service;

    public static synchronized AppUpdateService create() {
        if (service == null) {
            service = new AppUpdateService();
        }
        return service;
    }
}
