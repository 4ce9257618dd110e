/*
 * Declares the calls of a Binder-style interface (it extends IInterface), whose arguments are
 * mostly A6 objects, Bundles, strings and callback interfaces. Results can come back through
 * callback types defined in this package: beginUpload takes an UploadBatchesCallbackListener and
 * registerTriggerCallback takes a TriggerUrisCallback, and each of those has a proxy and a stub
 * class here. No method declares RemoteException, unlike the callback interfaces. List-returning
 * methods use the raw List type, so callers must cast the elements themselves.
 */
package app.analytics.ipc;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.A6;
import com.google.android.gms.measurement.internal.G_2;
import com.google.android.gms.measurement.internal.g_2;
import com.google.android.gms.measurement.internal.i_2;
import com.google.android.gms.measurement.internal.u6;

import java.util.List;

public interface MeasurementService extends IInterface {

    /**
     * Batch results reach the callback's onUploadBatchesReceived rather than a return value.
     */
    void beginUpload(A6 appInfo, UploadOptions options, UploadBatchesCallbackListener callback);

    void logEvent(u6 event, A6 appInfo);

    void clearData(A6 appInfo);

    List getConditionalUserProperties(String packageName, String eventName, String paramName);

    void scheduleEvent(long delayMs, String eventName, String eventParams, String packageName);

    List getUserProperties(A6 appInfo, boolean includeUserProps);

    void initialize(A6 appInfo);

    String getAppInstanceId(A6 appInfo);

    void setConditionalUserProperty(G_2 property, A6 appInfo);

    void endSession(A6 appInfo);

    SessionInfo getSessionInfo(A6 appInfo);

    List getUserPropertiesFiltered(String packageName, String eventName, A6 appInfo);

    /**
     * URIs reach the callback's onTriggerUrisReceived; the call itself returns nothing.
     */
    void registerTriggerCallback(A6 appInfo, Bundle params, TriggerUrisCallback callback);

    void startUpload(A6 appInfo);

    void resetAnalyticsData(A6 appInfo);

    void registerEventListener(A6 appInfo, g_2 listener);

    void onAppForeground(A6 appInfo);

    byte[] exportEventData(G_2 eventData, String packageName);

    void setDefaultEventParameters(Bundle defaults, A6 appInfo);

    void removeConditionalUserProperty(G_2 property, String packageName, String eventName);

    void unregisterBatchCallback(i_2 callback);

    List getUserPropertiesByName(String packageName, String eventName, String paramName, boolean includeUserProps);

    List queryEvents(A6 appInfo, Bundle params);

    List getUserPropertiesForApp(String packageName, String eventName, boolean includeUserProps, A6 appInfo);

    void registerUploadCallback(i_2 callback, A6 appInfo);

    void clearSessionData(A6 appInfo);
}
