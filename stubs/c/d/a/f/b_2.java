/*
 * writeToParcel writes the path and then the Uri, and CREATOR reads them back in that same order.
 */
package c.d.a.f;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the picker library's media item: a video's path and content Uri. */
public class b_2 implements Parcelable {
    public final String g;
    private final Uri uri;

    public b_2(String path, Uri uri) {
        g = path;
        this.uri = uri;
    }

    public Uri a() {
        return uri;
    }

    @Override
    public String toString() {
        return g;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(g);
        Uri.writeToParcel(out, uri);
    }

    public static final Creator<b_2> CREATOR = new Creator<b_2>() {
        @Override
        public b_2 createFromParcel(Parcel in) {
            return new b_2(in.readString(), Uri.CREATOR.createFromParcel(in));
        }

        @Override
        public b_2[] newArray(int size) {
            return new b_2[size];
        }
    };
}
