/*
 * Receiving side of UploadBatchesCallbackListener: it unpacks transaction 2 and hands the Y5
 * object to the subclass's onUploadBatchesReceived.
 */
package app.analytics.ipc;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.internal.measurement.S_2;
import com.google.android.gms.measurement.internal.Y5;

public abstract class UploadBatchesCallbackStub extends com.google.android.gms.internal.measurement.Q_2 implements UploadBatchesCallbackListener {

    public UploadBatchesCallbackStub() {
        super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    @Override
    protected final boolean a(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
        // Other codes return false and leave the parcel unread.
        if (code != 2) {
            return false;
        }
        // The batch is rebuilt with Y5.CREATOR for the same code 2 that the proxy sends.
        Y5 batchInfo = (Y5) S_2.b(data, Y5.CREATOR);
        S_2.f(data);
        onUploadBatchesReceived(batchInfo);
        return true;
    }
}
