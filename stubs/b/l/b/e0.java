package b.l.b;

import android.app.FragmentManager;

/** Stand-in for AndroidX's FragmentManager: it holds the framework one. */
public class e0 {
    public final FragmentManager manager;

    public e0(FragmentManager manager) { this.manager = manager; }
}
