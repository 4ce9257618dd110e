/*
 * Chooses how CacheHelper.applyStrategy prunes: keep one named entry, or evict the oldest folder.
 */
package app.support;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum CacheStrategy {
    MINIMIZE_CACHE,
    MAXIMIZE_PERFORMANCE;

    private static final EnumEntries<CacheStrategy> entries = EnumEntriesKt.enumEntries(values());
}
