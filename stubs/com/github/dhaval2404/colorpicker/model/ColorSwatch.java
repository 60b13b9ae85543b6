/* Stand-in for the colour-picker library's ColorSwatch. */
package com.github.dhaval2404.colorpicker.model;

import android.os.Parcel;
import android.os.Parcelable;

public enum ColorSwatch implements Parcelable {
    /**
     * This stub declares only _300; the library has more swatches.
     */
    _300;

    public static final Creator<ColorSwatch> CREATOR = new Creator<ColorSwatch>() {
        @Override
        public ColorSwatch createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public ColorSwatch[] newArray(int size) {
            return new ColorSwatch[size];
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
