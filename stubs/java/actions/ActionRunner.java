// Stand-in for a library's click action, which cannot be had here.
package actions;

/**
 * An action run on a click.
 */
public interface ActionRunner {
    void run();
}
