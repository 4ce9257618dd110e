package theme;

/**
 * Ids of the theme attributes that ThemeValidator checks.
 */
public final class ThemeAttributes {
    public static final int PRIMARY = com.google.android.material.R.attr.colorPrimary;
    public static final int SECONDARY = com.google.android.material.R.attr.colorSecondary;
    public static final int TERTIARY = com.google.android.material.R.attr.colorTertiary;

    private ThemeAttributes() {
    }
}
