/*
 * Tests the Binder plumbing of ICustomTabsService: Stub.asInterface gives null for null, the local
 * object when the Binder holds one under the descriptor, and otherwise a Proxy that turns calls
 * into transactions. Service plays the remote side and logs each transaction's code and argument,
 * so the test can check what the Proxy sent.
 */
package f.a.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.support.customtabs.ICustomTabsCallback;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ICustomTabsServiceTest {

    /**
     * Descriptor both sides write and check; it must match for enforceInterface and
     * queryLocalInterface.
     */
    static final String SERVICE = "android.support.customtabs.ICustomTabsService";

    /** The service's side: checks the token and records each call. */
    static class Service extends Binder {
        final List<String> calls = new ArrayList<>();

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            data.enforceInterface(SERVICE);
            // Code 2 carries a long (warmup), the other code here a Binder (newSession), logged as
            // code:value, e.g. 2:42.
            calls.add(code + ":" + (code == 2 ? String.valueOf(data.readLong()) : String.valueOf(data.readStrongBinder() != null)));
            reply.writeNoException();
            // No exception, then 1, which the Proxy reads as true.
            reply.writeInt(1);
            return true;
        }
    }

    @Test
    public void givesNullTheLocalObjectOrAProxyThatTransacts() throws Exception {
        assertNull(ICustomTabsService.Stub.asInterface(null));

        ICustomTabsService local = new ICustomTabsService.Stub.Proxy(new Binder());
        Binder holder = new Binder();
        // attachInterface makes queryLocalInterface return local, so asInterface skips the proxy.
        holder.attachInterface(local, SERVICE);
        assertSame(local, ICustomTabsService.Stub.asInterface(holder));

        Service service = new Service();
        ICustomTabsService proxy = ICustomTabsService.Stub.asInterface(service);
        assertSame(service, proxy.asBinder());
        assertTrue(proxy.warmup(42L));
        assertTrue(proxy.newSession(ICustomTabsCallback.Stub.asInterface(new Binder())));
        assertEquals(List.of("2:42", "3:true"), service.calls);
    }
}
