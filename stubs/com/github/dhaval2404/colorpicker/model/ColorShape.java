/* Stand-in for the colour-picker library's ColorShape. */
package com.github.dhaval2404.colorpicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ColorShape implements Parcelable {
    /**
     * This stub declares only CIRCLE; the library also has SQUARE.
     */
    CIRCLE;

    public static final Creator<ColorShape> CREATOR = new Creator<ColorShape>() {
        @Override
        public ColorShape createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ColorShape[] newArray(int size) {
            return new ColorShape[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name());
    }
}
