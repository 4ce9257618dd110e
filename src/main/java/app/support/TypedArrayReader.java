/*
 * Reads boolean, color and resource-id attributes from a TypedArray, falling back to the caller's
 * default whenever the read throws.
 */
package app.support;

import android.content.res.TypedArray;

import kotlin.jvm.internal.Intrinsics;

public final class TypedArrayReader {
    public static final TypedArrayReader INSTANCE = new TypedArrayReader();

    private TypedArrayReader() {
    }

    public final boolean getBooleanSafe(TypedArray typedArray, int index, boolean defaultValue) {
        Intrinsics.checkNotNullParameter(typedArray, "typedArray");
        try {
            // getBoolean already returns defaultValue for an absent index, and the catch covers
            // reads that throw instead.
            return typedArray.getBoolean(index, defaultValue);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    public final int getColorSafe(TypedArray typedArray, int index, int defaultValue) {
        Intrinsics.checkNotNullParameter(typedArray, "typedArray");
        try {
            // getColor throws UnsupportedOperationException when the value is not a color, and
            // that case yields defaultValue here.
            return typedArray.getColor(index, defaultValue);
        } catch (Exception unused) {
            return defaultValue;
        }
    }

    public final int getResourceIdSafe(TypedArray typedArray, int index, int defaultValue) {
        Intrinsics.checkNotNullParameter(typedArray, "typedArray");
        try {
            // A value that is not a resource reference already returns defaultValue without
            // throwing.
            return typedArray.getResourceId(index, defaultValue);
        } catch (Exception unused) {
            return defaultValue;
        }
    }
}
