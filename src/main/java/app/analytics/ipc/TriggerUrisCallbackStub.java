/*
 * Receiving side of TriggerUrisCallback: subclasses implement onTriggerUrisReceived, and the
 * dispatch method calls it once per incoming transaction.
 */
package app.analytics.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.measurement.internal.R5;

import java.util.ArrayList;

public abstract class TriggerUrisCallbackStub extends com.google.android.gms.internal.measurement.Q_2 implements TriggerUrisCallback {

    public TriggerUrisCallbackStub() {
        super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Any code other than 2, the one the proxy sends, returns false without reading the
        // parcel.
        if (code != 2) {
            return false;
        }
        // Elements are rebuilt with R5.CREATOR, so the proxy's typed list must hold that type.
        ArrayList uris = data.createTypedArrayList(R5.CREATOR);
        S_2.f(data);
        onTriggerUrisReceived(uris);
        return true;
    }
}
