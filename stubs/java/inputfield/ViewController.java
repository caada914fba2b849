// Stand-in for a library's view controller, which cannot be had here.
package inputfield;

/**
 * Brings a view up to date.
 */
public interface ViewController {
    void update();
}
