// Stand-in for the ads library's service registry, which cannot be had here.
package adservices;

import adutil.UriLauncher;

/**
 * The one registry of the process.
 */
public final class AppServices {
    public static final AppServices instance = new AppServices();

    public final UriLauncher uriLauncher = new UriLauncher();
}
