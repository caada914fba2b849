// Stand-in for the app store's install error, which cannot be had here.
package updateerrors;

/**
 * An in-app update failed with errorCode.
 */
public final class InstallErrorException extends Exception {
    public final int errorCode;

    public InstallErrorException(int errorCode) {
        super("Install error: " + errorCode);
        this.errorCode = errorCode;
    }
}
