package b.h.b;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/** Stand-in for AndroidX's TaskStackBuilder: intents started together as a new task stack. */
public class h_2 {
    public final ArrayList<Intent> a_4 = new ArrayList<>();
    private final Context context;

    public h_2(Context context) { this.context = context; }

    public h_2 g(Intent intent) {
        a_4.add(intent);
        return this;
    }

    public void i() { context.startActivities(a_4.toArray(new Intent[0])); }
}
