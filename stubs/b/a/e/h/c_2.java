package b.a.e.h;

import android.content.Intent;

/** Stand-in for AndroidX's StartActivityForResult contract: it starts the input intent as it is. */
public class c_2 {
    public Intent createIntent(Intent input) { return input; }
}
