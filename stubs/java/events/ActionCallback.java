// Stand-in for the ads service's start-up completion callback, which cannot be had here.
package events;

/**
 * Told once the ads service has started.
 */
public interface ActionCallback {
    void onEvent();
}
