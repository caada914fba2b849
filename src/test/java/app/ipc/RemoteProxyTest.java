/*
 * Runs RemoteProxy against a stub in the same process under Robolectric, so each transaction goes
 * straight to EchoStub.onTransact. The stub either echoes the code and text, or writes an
 * exception that the proxy must rethrow on the caller's side.
 */
package app.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.IBinder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * RemoteProxy's request to a RemoteStub in this process: the reply, or the stub's exception.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteProxyTest {

    static class EchoStub extends RemoteStub {
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            String request = data.readString();
            if (request.equals("fail")) {
                // writeException stores the exception in the reply parcel; the test then expects
                // sendRequest to throw the same type with the same message.
                reply.writeException(new IllegalStateException("x"));
            } else {
                reply.writeNoException();
                // Prefixing the code lets the test check which transaction code reached the stub:
                // code 5 with "hi" gives "5:hi".
                reply.writeString(code + ":" + request);
            }
            return true;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }

    private static Parcel request(String text) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(text);
        return parcel;
    }

    @Test
    public void sendRequestReturnsTheStubsReplyOrThrowsItsException() throws Exception {
        RemoteProxy proxy = new RemoteProxy(new EchoStub());
        Parcel reply = proxy.sendRequest(request("hi"), 5);
        assertEquals("5:hi", reply.readString());
        // Returns the reply parcel to the pool once its string has been read.
        reply.recycle();

        IllegalStateException e = assertThrows(IllegalStateException.class,
                () -> proxy.sendRequest(request("fail"), RemoteStub.CODE_DEFAULT));
        assertEquals("x", e.getMessage());
    }
}
