// Stand-in for the ads library's dialog action callback, which cannot be had here.
package adutil;

/**
 * An action a dialog button runs.
 */
public interface ActionCallback {
    void execute();
}
