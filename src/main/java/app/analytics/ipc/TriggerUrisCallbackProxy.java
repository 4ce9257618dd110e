/*
 * Sending side of TriggerUrisCallback: each call writes the URI list as a typed list and sends it
 * as transaction code 2.
 */
package app.analytics.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.List;

public final class TriggerUrisCallbackProxy extends com.google.android.gms.internal.measurement.P_2 implements TriggerUrisCallback {

    TriggerUrisCallbackProxy(IBinder remote) {
        // This descriptor string must match the one in TriggerUrisCallbackStub.
        super(remote, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override
    public final void onTriggerUrisReceived(List uris) throws RemoteException {
        Parcel data = p0();
        data.writeTypedList(uris);
        u2(2, data);
    }
}
