package b.a.e;

import android.content.Intent;

/** Stand-in for AndroidX's ActivityResult: a result code and its data. */
public class a {
    public final int a_4;
    public final Intent e;

    public a(int resultCode, Intent data) {
        a_4 = resultCode;
        e = data;
    }
}
