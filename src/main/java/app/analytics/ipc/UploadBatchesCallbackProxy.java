/*
 * Sending side of UploadBatchesCallbackListener: each call writes the Y5 batch into a parcel and
 * sends it as transaction code 2.
 */
package app.analytics.ipc;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.measurement.internal.Y5;

public final class UploadBatchesCallbackProxy extends com.google.android.gms.internal.measurement.P_2 implements UploadBatchesCallbackListener {

    UploadBatchesCallbackProxy(IBinder remote) {
        // The descriptor must match the one UploadBatchesCallbackStub passes to its superclass.
        super(remote, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    public final void onUploadBatchesReceived(Y5 batchInfo) throws RemoteException {
        Parcel data = p0();
        S_2.c(data, batchInfo);
        u2(2, data);
    }
}
