package app.listeners;

import events.ActionCallback;

/**
 * onEvent reads mode but has no effect, whatever its value.
 */
public final class EmptyActionCallback implements ActionCallback {
    public final int mode;

    public EmptyActionCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public void onEvent() {
        int current = mode;
    }

    private void stepOne() {
    }

    private void stepTwo() {
    }

    private void stepThree() {
    }
}
