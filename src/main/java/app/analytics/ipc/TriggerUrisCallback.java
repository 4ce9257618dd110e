/*
 * Binder callback with one call delivering a list of URIs, which may throw RemoteException.
 */
package app.analytics.ipc;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface TriggerUrisCallback extends IInterface {
    void onTriggerUrisReceived(List uris) throws RemoteException;
}
