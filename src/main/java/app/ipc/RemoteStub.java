/*
 * Abstract Binder base implementing RemoteInterface, with a default transaction code of zero.
 */
package app.ipc;

import android.os.Binder;
import android.os.IInterface;

public abstract class RemoteStub extends Binder implements RemoteInterface, IInterface {
    public static final int CODE_DEFAULT;

    static {
        CODE_DEFAULT = 0;
    }
}
