// Stand-in for the app store library's task source, which cannot be had here.
package tasks;

/**
 * Completes a task with a result.
 */
public final class UpdateTaskSource {
    private Object result;
    private boolean complete;

    public synchronized void setResult(Object result) {
        this.result = result;
        this.complete = true;
    }
}
