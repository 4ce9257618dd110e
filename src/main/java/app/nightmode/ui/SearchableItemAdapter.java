/*
 * List adapter that shows entry titles and narrows them by a word search. The constructor makes
 * two copies of the given list: allItems stays fixed as the search source, and visibleItems is
 * what getCount, getItem and getView read. ItemFilter builds a new list from allItems off the UI
 * thread, and publishResults swaps that list into visibleItems and refreshes the view.
 */
package app.nightmode.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import java.util.ArrayList;

public class SearchableItemAdapter extends BaseAdapter implements Filterable {

    private final Context context;
    private final ArrayList<SearchableEntry> allItems;
    private final ItemFilter filter;
    private ArrayList<SearchableEntry> visibleItems;

    public SearchableItemAdapter(Context context, ArrayList<SearchableEntry> visibleItems) {
        this.context = context;
        // Both are copies, so later changes to the caller's list never reach the adapter.
        this.allItems = new ArrayList<>(visibleItems);
        this.visibleItems = new ArrayList<>(visibleItems);
        this.filter = new ItemFilter();
    }

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public SearchableEntry getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes whenever filtering reorders or drops rows.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchableEntry item = getItem(position);

        // Recycled rows are reused; only the title is set, because the description is searched but
        // not displayed.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.list_item_layout, parent, false);
        }

        TextView entryTitle = convertView.findViewById(R.id.entryTitle);
        entryTitle.setText(item.getTitle());

        return convertView;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The constraint must be non-null, since toString is called on it.
            String filterString = constraint.toString().toLowerCase().trim();

            ArrayList<SearchableEntry> filteredItems = new ArrayList<>(allItems.size());

            // A query that is empty after trimming restores every item.
            if (!filterString.isEmpty()) {
                // For example, "Dark   Mode" becomes the terms dark and mode.
                String[] filterTerms = filterString.split("\\s+");

                for (SearchableEntry item : allItems) {
                    // For example, title "Night Mode" and description "Dims the screen" give the
                    // words night, mode, dims, the, screen; the query "mo scr" matches because
                    // mode contains mo and screen contains scr.
                    String searchableText = item.getTitle() + " " + item.getDescription();
                    String[] words = searchableText.toLowerCase().split("\\s+");

                    if (matchesAllTerms(filterTerms, words)) {
                        filteredItems.add(item);
                    }
                }
            } else {
                filteredItems.addAll(allItems);
            }

            results.values = filteredItems;
            results.count = filteredItems.size();
            return results;
        }

        // Every term must be contained in at least one of the words
        private boolean matchesAllTerms(String[] terms, String[] words) {
            // Matching is by substring, not prefix: the term ode matches mode, and several terms
            // may match the same word.
            for (String term : terms) {
                boolean found = false;
                for (String word : words) {
                    if (word.contains(term)) {
                        found = true;
                        break;
                    }
                }
                // Stops at the first term that no word contains.
                if (!found) return false;
            }
            return true;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The cast holds because performFiltering always stores its ArrayList in values.
            visibleItems = (ArrayList<SearchableEntry>) results.values;
            notifyDataSetChanged();
        }
    }
}
