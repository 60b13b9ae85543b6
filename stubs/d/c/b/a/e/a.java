/* Stand-in for the colour-picker library's ColorShape, under its shortened name. */
package d.c.b.a.e;

import android.os.Parcel;
import android.os.Parcelable;

public enum a implements Parcelable {
    CIRCLE;

    public static final Creator<a> CREATOR = new Creator<a>() {
        @Override
        public a createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public a[] newArray(int size) {
            return new a[size];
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
