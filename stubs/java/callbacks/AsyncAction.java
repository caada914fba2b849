// Stand-in for the ads service's full-screen content callback, which cannot be had here.
package callbacks;

/**
 * Runs when a shown ad has been closed.
 */
public abstract class AsyncAction {
    public abstract void run();
}
