/*
 * Holds a title, description and id for the search adapter, which matches on title plus
 * description; tag is set to null and has no getter.
 */
package app.nightmode.ui;

public class SearchableEntry {
    private String title;
    private String description;
    private String id;
    private String tag;

    public SearchableEntry(String title, String description, String id) {
        this.title = title;
        this.description = description;
        this.id = id;
        this.tag = null;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

}
