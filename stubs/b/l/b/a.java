package b.l.b;

import android.app.Fragment;
import android.app.FragmentTransaction;

/** Stand-in for AndroidX's fragment transaction, over the framework one. */
public class a {
    private final FragmentTransaction transaction;

    public a(e0 fragmentManager) { transaction = fragmentManager.manager.beginTransaction(); }

    /** Adds the fragment (opcode 1) to the container, or to none when it is 0. */
    public void d(int containerViewId, Fragment fragment, String tag, int opcode) {
        transaction.add(containerViewId, fragment, tag);
    }

    public int g() { return transaction.commit(); }
}
