/* Stand-in for the colour-picker library's ColorSwatch, under its shortened name. */
package d.c.b.a.e;

import android.os.Parcel;
import android.os.Parcelable;

public enum b_2 implements Parcelable {
    _300;

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return valueOf(in.readString());
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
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
