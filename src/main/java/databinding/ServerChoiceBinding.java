/*
 * Wraps the server_choice layout's root LinearLayout. inflate gives no parent, so the root stays
 * detached until the caller places it. The cast fails if the layout's root is not a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.brarenor.sa.jobhunt.R;

/**
 * View binding for res/layout/server_choice.xml, the first-run choice screen.
 */
public final class ServerChoiceBinding {
    private final LinearLayout rootView;

    private ServerChoiceBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ServerChoiceBinding inflate(LayoutInflater inflater) {
        return new ServerChoiceBinding((LinearLayout) inflater.inflate(R.layout.server_choice, null, false));
    }
}
