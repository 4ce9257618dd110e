/*
 * Holds the root LinearLayout of the resource_list layout and its ListView, looked up once at
 * inflation. inflate passes a null parent, so the root stays detached until the caller adds it,
 * for instance with setContentView. The cast requires the layout's root to be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brarenor.sa.jobhunt.R;

/**
 * View binding for res/layout/resource_list.xml, which every section screen inflates.
 */
public final class ResourceListBinding {
    private final LinearLayout rootView;
    public final ListView listView;

    private ResourceListBinding(LinearLayout rootView, ListView listView) {
        this.rootView = rootView;
        this.listView = listView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static ResourceListBinding inflate(LayoutInflater inflater) {
        LinearLayout root = (LinearLayout) inflater.inflate(R.layout.resource_list, null, false);
        return new ResourceListBinding(root, root.findViewById(R.id.listView));
    }
}
