/*
 * Checks how ResourceUtils looks up the resource package and string values, and that each binder
 * callback proxy marshals a call which the matching stub unpacks into its override. Each callback
 * test sends values through a proxy built on stub.asBinder() and collects what the anonymous stub
 * receives. It then confirms the stub refuses a transaction code it does not handle.
 */
package app.analytics.ipc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Parcel;

import com.google.android.gms.measurement.internal.R5;
import com.google.android.gms.measurement.internal.Y5;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** ResourceUtils, and the binder callbacks from proxy to stub. */
@RunWith(RobolectricTestRunner.class)
public class IpcTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void resourcePackageFallsBackToTheAppsPackage() {
        // With the app's own resources, the package comes from the resource table.
        assertEquals("com.brarenor.sa.jobhunt", ResourceUtils.getResourcePackage(app));
        Resources resources = app.getResources();
        // These Resources throw NotFoundException for every package lookup, and the wrapping
        // context reports a different package name. Together they show that getResourcePackage
        // falls back to getPackageName when the lookup fails.
        Resources missing = new Resources(resources.getAssets(), resources.getDisplayMetrics(), resources.getConfiguration()) {
            @Override
            public String getResourcePackageName(int id) {
                throw new NotFoundException();
            }
        };
        Context other = new ContextWrapper(app) {
            @Override
            public Resources getResources() {
                return missing;
            }

            @Override
            public String getPackageName() {
                return "org.example.host";
            }
        };
        assertEquals("org.example.host", ResourceUtils.getResourcePackage(other));
    }

    @Test
    public void googleAppIdIsReadAndTheUpdatesFlagStaysUnsetWhileAbsent() {
        // The id is read from the app's resources. A package with no such resources yields null,
        // and the force-disable flag is null because no value for it is found.
        assertEquals("1:000000000000:android:0000000000000000", ResourceUtils.getGoogleAppId("key", app.getResources(), app.getPackageName()));
        assertNull(ResourceUtils.getGoogleAppId("key", app.getResources(), "org.example.absent"));
        assertNull(ResourceUtils.getForceDisableUpdatesFlag("key", app.getResources(), app.getPackageName()));
    }

    @Test
    public void triggerUrisReachTheStubThroughTheProxy() throws Exception {
        List<String> received = new ArrayList<>();
        TriggerUrisCallbackStub stub = new TriggerUrisCallbackStub() {
            @Override
            public void onTriggerUrisReceived(List uris) {
                for (Object uri : uris) received.add(((R5) uri).value);
            }
        };
        // The proxy writes the list into a Parcel and transacts on the stub's binder.
        // Binder.transact on a local binder calls onTransact directly, so received is filled
        // before the assertion runs.
        new TriggerUrisCallbackProxy(stub.asBinder()).onTriggerUrisReceived(List.of(new R5("content://a"), new R5("content://b")));
        assertEquals(List.of("content://a", "content://b"), received);
        assertRefusesOtherCodes(stub, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
    }

    @Test
    public void uploadBatchesReachTheStubThroughTheProxy() throws Exception {
        List<String> received = new ArrayList<>();
        UploadBatchesCallbackStub stub = new UploadBatchesCallbackStub() {
            @Override
            public void onUploadBatchesReceived(Y5 batchInfo) {
                received.add(batchInfo.value);
            }
        };
        new UploadBatchesCallbackProxy(stub.asBinder()).onUploadBatchesReceived(new Y5("batch-7"));
        assertEquals(List.of("batch-7"), received);
        assertRefusesOtherCodes(stub, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
    }

    /**
     * Only the interface token is written, so this is a well-formed call with code 3. transact
     * must return false, meaning the stub's onTransact did not take that code. A null reply is
     * allowed because nothing is written back.
     */
    private static void assertRefusesOtherCodes(android.os.Binder stub, String descriptor) throws Exception {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(descriptor);
        assertFalse(stub.transact(3, data, null, 0));
        data.recycle();
    }
}
