// Stand-in for an outside class that app.analytics.ipc names and no registry serves; written from its callers.
package com.google.android.gms.measurement.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class Y5 implements Parcelable {
    public static final Creator<Y5> CREATOR = new Creator<Y5>() {
        @Override
        public Y5 createFromParcel(Parcel in) {
            return new Y5(in.readString());
        }

        @Override
        public Y5[] newArray(int size) {
            return new Y5[size];
        }
    };

    public final String value;

    public Y5(String value) {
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
