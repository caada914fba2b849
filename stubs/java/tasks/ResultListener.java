// Stand-in for the app store library's task success listener, which cannot be had here.
package tasks;

/**
 * Told the result of a finished task.
 */
public interface ResultListener {
    void onResult(Object result);
}
