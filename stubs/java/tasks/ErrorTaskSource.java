// Stand-in for the app store library's failed task source, which cannot be had here.
package tasks;

/**
 * Fails a task with an error.
 */
public final class ErrorTaskSource {
    private Exception error;

    public synchronized void setError(Exception e) {
        this.error = e;
    }
}
