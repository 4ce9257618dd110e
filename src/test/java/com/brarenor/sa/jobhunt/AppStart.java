package com.brarenor.sa.jobhunt;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.startup.InitializationProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the app as Android does: MyApplication from the manifest (Robolectric creates it), the
 * androidx.startup InitializationProvider, then the launcher activity that the manifest's
 * MAIN/LAUNCHER filter names. Tests follow the app from there, screen by screen.
 */
public final class AppStart {
    private static final List<ActivityController<? extends Activity>> CONTROLLERS = new ArrayList<>();

    private AppStart() {
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    public static Activity launch() throws ClassNotFoundException {
        Robolectric.setupContentProvider(InitializationProvider.class, context().getPackageName() + ".androidx-startup");
        Intent launcher = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        return start(launcher);
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        CONTROLLERS.add(controller);
        return controller.setup().get();
    }

    public static ActivityController<? extends Activity> controller(Activity activity) {
        return CONTROLLERS.stream().filter(c -> c.get() == activity).findFirst().orElseThrow();
    }

    /**
     * Ends the run as the process would end: every screen destroyed, the process lifecycle stopped
     * and the application's observer gone, so the next test starts from a clean process.
     */
    public static void close() {
        for (ActivityController<? extends Activity> controller : CONTROLLERS) {
            controller.close();
        }
        CONTROLLERS.clear();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ProcessLifecycleOwner.get().getLifecycle().removeObserver((MyApplication) context());
    }

    /** The next activity that the given one started, started in its turn. */
    public static Activity next(Activity from) throws ClassNotFoundException {
        return start(shadowOf(from).getNextStartedActivity());
    }

    /** Online: a connected Wi-Fi network with INTERNET and VALIDATED. Offline: no active network. */
    public static void setOnline(boolean online) {
        ConnectivityManager cm = context().getSystemService(ConnectivityManager.class);
        if (!online) {
            shadowOf(cm).setActiveNetworkInfo(null);
            return;
        }
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }
}
