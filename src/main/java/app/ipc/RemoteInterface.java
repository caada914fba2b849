package app.ipc;

/**
 * Marker interface shared by RemoteProxy and RemoteStub.
 */
public interface RemoteInterface {
}
