/*
 * Holds one UpdateHolder as a public field, fixed at construction.
 */
package app.listeners;

import update.UpdateHolder;

public final class ClientHolder {
    public final UpdateHolder manager;

    public ClientHolder(UpdateHolder updateHolder) {
        this.manager = updateHolder;
    }
}
