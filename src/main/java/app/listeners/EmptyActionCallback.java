package app.listeners;

import events.ActionCallback;

/**
 * onEvent has no effect, whatever mode is.
 */
public final class EmptyActionCallback implements ActionCallback {
    public final int mode;

    public EmptyActionCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onEvent() {
    }
}
