/*
 * Binder callback with one call delivering a Y5 batch object, which may throw RemoteException.
 */
package app.analytics.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.measurement.internal.Y5;

public interface UploadBatchesCallbackListener extends IInterface {
    void onUploadBatchesReceived(Y5 batchInfo) throws RemoteException;
}
