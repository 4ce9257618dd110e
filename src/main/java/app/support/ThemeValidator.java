/*
 * Logs a warning for each listed theme attribute that the context's theme cannot resolve, and runs
 * this check at most once per process.
 */
package app.support;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import theme.ThemeAttributes;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;
import android.util.TypedValue;

import java.util.Iterator;
import java.util.List;

public final class ThemeValidator {
    public static final int STABILITY = 8;
    public static final ThemeValidator INSTANCE = new ThemeValidator();
    /**
     * This flag is shared across all calls, so once it is set, later calls with any context or
     * attribute list return at once.
     */
    private static boolean attributesChecked;

    private ThemeValidator() {
    }

    public final void ensureThemeAttributes(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Checks the platform background color plus three app theme attributes.
        verifyThemeAttributes(context, CollectionsKt.listOf(new Integer[]{Integer.valueOf(android.R.attr.colorBackground), Integer.valueOf(ThemeAttributes.PRIMARY), Integer.valueOf(ThemeAttributes.SECONDARY), Integer.valueOf(ThemeAttributes.TERTIARY)}));
    }

    public final void verifyThemeAttributes(Context context, List<Integer> attrs) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attrs, "attrs");
        if (attributesChecked) {
            return;
        }
        // The flag is set before the loop, so the check is never repeated even if the loop throws
        // partway through.
        attributesChecked = true;
        Resources.Theme theme = context.getTheme();
        Iterator<Integer> it = attrs.iterator();
        while (it.hasNext()) {
            int attrId = it.next();
            // resolveAttribute follows references, and a throwaway TypedValue is passed because
            // only success matters.
            if (!theme.resolveAttribute(attrId, new TypedValue(), true)) {
                Log.w("PdfViewerTheme", "⚠️ Missing theme attribute: " + context.getResources().getResourceName(attrId));
            }
        }
    }
}
