/*
 * Makes a window draw behind its system bars. The bar icon colors follow the dark-mode flag, and
 * the root view is padded by the system bar and display cutout insets each time insets are
 * dispatched to it. setupEdgeToEdge installs the listener, and applyInsetsPadding does the padding
 * and passes the full insets to an optional callback. setupEdgeToEdge$default supplies a null
 * callback for callers that omit it, and isNightMode lets callers derive the flag from a uiMode
 * value.
 */
package app.support;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import android.content.res.Configuration;
import android.view.View;
import android.view.Window;

public final class EdgeToEdgeHelper {
    public static final EdgeToEdgeHelper INSTANCE = new EdgeToEdgeHelper();

    private EdgeToEdgeHelper() {
    }

    public static void setupEdgeToEdge$default(EdgeToEdgeHelper edgeToEdgeHelper, Window window, View view, boolean isDarkMode, Function1 insetsListener, int defaultsMask, Object ignored) {
        // Bit 8 marks the fourth parameter, insetsListener, as omitted, so it becomes null.
        if ((defaultsMask & 8) != 0) {
            insetsListener = null;
        }
        edgeToEdgeHelper.setupEdgeToEdge(window, view, isDarkMode, insetsListener);
    }

    private static final WindowInsetsCompat applyInsetsPadding(Function1 insetsListener, View view, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(windowInsets, "insets");
        Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        Intrinsics.checkNotNullExpressionValue(systemBarsInsets, "getInsets(...)");
        // When all four insets are zero, the view keeps its current padding instead of being reset
        // to zero.
        if (systemBarsInsets.top > 0 || systemBarsInsets.bottom > 0 || systemBarsInsets.left > 0 || systemBarsInsets.right > 0) {
            view.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom);
        }
        if (insetsListener != null) {
            insetsListener.invoke(windowInsets);
        }
        // Returning CONSUMED stops the insets from reaching the view's children.
        return WindowInsetsCompat.CONSUMED;
    }

    public final boolean isNightMode(int uiMode) {
        // Example: uiMode 0x21 masked with 0x30 gives 0x20, which equals UI_MODE_NIGHT_YES, so the
        // result is true.
        return (uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public final void setupEdgeToEdge(Window window, View rootView, boolean isDarkMode, Function1 insetsListener) {
        Intrinsics.checkNotNullParameter(window, "window");
        Intrinsics.checkNotNullParameter(rootView, "rootView");
        WindowInsetsControllerCompat windowInsetsController = new WindowInsetsControllerCompat(window, rootView);
        windowInsetsController.setAppearanceLightStatusBars(!isDarkMode);
        windowInsetsController.setAppearanceLightNavigationBars(!isDarkMode);
        ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> applyInsetsPadding(insetsListener, view, insets));
    }
}
