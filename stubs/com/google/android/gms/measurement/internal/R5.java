// Stand-in for an outside class that app.analytics.ipc names and no registry serves; written from its callers.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class R5 implements Parcelable {
    public static final Creator<R5> CREATOR = new Creator<R5>() {
        @Override
        public R5 createFromParcel(Parcel in) {
            return new R5(in.readString());
        }

        @Override
        public R5[] newArray(int size) {
            return new R5[size];
        }
    };

    public final String value;

    public R5(String value) {
        this.value = value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(value);
    }
}
