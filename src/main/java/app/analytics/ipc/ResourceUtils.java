/*
 * Reads values from Android resources, returning null or a fallback instead of throwing when a
 * resource is absent.
 */
package app.analytics.ipc;

import android.content.Context;
import android.content.res.Resources;

public abstract class ResourceUtils {

    public static String getResourcePackage(Context context) {
        try {
            // Falls back to the context's own package name when the id is not found.
            return context.getResources().getResourcePackageName(m1.m_2.a);
        } catch (Resources.NotFoundException e) {
            return context.getPackageName();
        }
    }

    public static final String getGoogleAppId(String key, Resources resources, String packageName) {
        // getIdentifier returns 0 when packageName has no string named google_app_id, which gives
        // null without an exception.
        int resId = resources.getIdentifier("google_app_id", "string", packageName);
        if (resId == 0)
            return null;
        try {
            return resources.getString(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }

    public static final Boolean getForceDisableUpdatesFlag(String key, Resources resources, String packageName) {
        // The return type is Boolean, not boolean, so null can mean the flag is absent rather than
        // false.
        int resId = resources.getIdentifier("google_analytics_force_disable_updates", "bool", packageName);
        if (resId == 0)
            return null;
        try {
            return resources.getBoolean(resId);
        } catch (Resources.NotFoundException e) {
            return null;
        }
    }
}
