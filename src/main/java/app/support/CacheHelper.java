/*
 * Prunes the directory that holds a cache folder, following the CacheStrategy passed to
 * applyStrategy, the one public entry point. MINIMIZE_CACHE deletes every sibling entry except the
 * one named newFileName. MAXIMIZE_PERFORMANCE first stamps cacheDir with the current time, then
 * deletes at most one least recently modified sibling folder once the folder count reaches the
 * limit. Every helper works on cacheDir's parent rather than inside cacheDir, and no state is kept
 * between calls.
 */
package app.support;

import android.util.Log;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class CacheHelper {
    public static final CacheHelper INSTANCE = new CacheHelper();

    private CacheHelper() {
    }

    /**
     * Recursively deletes each child of cacheDir's parent whose name differs from newFileName,
     * whether file or folder, so cacheDir itself also goes unless its name equals newFileName.
     * Example: the parent holds a, b and c and newFileName is b, so a and c are removed. With no
     * parent, or a listing that returns null, nothing is deleted.
     */
    private final void deleteStaleFiles(String tag, File cacheDir, String newFileName) {
        File[] files;
        File parentDir = cacheDir.getParentFile();
        if (parentDir != null) {
            files = parentDir.listFiles();
        } else {
            files = null;
        }
        if (files != null) {
            for (File old : files) {
                Log.d("CacheHelper", "From " + tag + " : Deleting old cached file: " + old.getAbsolutePath());
                if (!Intrinsics.areEqual(old.getName(), newFileName)) {
                    Intrinsics.checkNotNull(old);
                    FilesKt.deleteRecursively(old);
                }
            }
        }
    }

    private final void evictOldestFolder(String tag, File cacheDir, int maxCachedFolders) {
        File parentDir = cacheDir.getParentFile();
        if (parentDir == null) {
            return;
        }
        File[] files = parentDir.listFiles();
        if (files == null) {
            return;
        }
        ArrayList<File> folders = new ArrayList<>();
        for (File file : files) {
            if (file.isDirectory()) {
                folders.add(file);
            }
        }
        // Eviction starts once folders reach the limit, and limits below 1 count as 1. cacheDir is
        // dropped from the candidates so it is never the one deleted. Example: limit 3 with
        // folders x (modified at 100), y (200) and cacheDir gives 3 >= 3, so x is removed.
        if (folders.size() >= Math.max(maxCachedFolders, 1)) {
            // Pick the folder with the smallest last-modified time, other than cacheDir itself
            folders.remove(cacheDir);
            Iterator<File> iterator = folders.iterator();
            File oldest;
            if (!iterator.hasNext()) {
                oldest = null;
            } else {
                oldest = iterator.next();
                if (iterator.hasNext()) {
                    long oldestModified = oldest.lastModified();
                    do {
                        File candidate = iterator.next();
                        long candidateModified = candidate.lastModified();
                        // The strict comparison keeps the earlier-listed folder when two times
                        // tie.
                        if (oldestModified > candidateModified) {
                            oldest = candidate;
                            oldestModified = candidateModified;
                        }
                    } while (iterator.hasNext());
                }
            }
            if (oldest != null) {
                Log.d("CacheHelper", "[" + tag + "] Evicting old cached folder: " + oldest.getAbsolutePath());
                FilesKt.deleteRecursively(oldest);
            }
        }
    }

    private final void touch(File file) {
        file.setLastModified(System.currentTimeMillis());
    }

    public final void applyStrategy(String origin, File cacheDir, CacheStrategy cacheStrategy, String newFileName, int maxCachedFolders) {
        Intrinsics.checkNotNullParameter(origin, "origin");
        Intrinsics.checkNotNullParameter(cacheDir, "cacheDir");
        Intrinsics.checkNotNullParameter(cacheStrategy, "cacheStrategy");
        Intrinsics.checkNotNullParameter(newFileName, "newFileName");
        Log.d("CacheHelper", "[" + origin + "] Cache Strategy: " + cacheStrategy + " | Directory: " + cacheDir + " | File: " + newFileName);
        switch (cacheStrategy) {
            case MINIMIZE_CACHE:
                deleteStaleFiles(origin, cacheDir, newFileName);
                return;
            case MAXIMIZE_PERFORMANCE:
                touch(cacheDir);
                evictOldestFolder(origin, cacheDir, maxCachedFolders);
                return;
            default:
                return;
        }
    }
}
