// Stand-in for the app store's update-completion task, which cannot be had here.
package appupdate;

import tasks.UpdateTaskSource;

/**
 * kind 2 runs the task it carries; kind 1 completes the update of the package it carries on the
 * service and reports to source. Other kinds do nothing.
 */
public final class UpdateCompleteTask implements Runnable {
    private final Object target;
    private final UpdateTaskSource source;
    private final Object payload;
    private final int kind;

    public UpdateCompleteTask(Object target, UpdateTaskSource source, UpdateTaskSource resultSource,
            Object payload, int kind) {
        this.target = target;
        this.source = source;
        this.payload = payload;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
                ((AppUpdateService) target).completeUpdate((String) payload);
                source.setResult(null);
                break;
            case 2:
                ((Runnable) payload).run();
                break;
            default:
                break;
        }
    }
}
