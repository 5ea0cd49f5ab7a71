package androidx.navigation;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;

import androidx.navigation.fragment.NavHostFragment;

import b.r.i_2;
import b.r.j_2;

/**
 * Stand-in for AndroidX's NavController: its back stack is the nav host's fragment back stack,
 * each entry named by its destination id, above the graph's start destination.
 */
public class NavController {
    public Context a_4;
    public Activity b_4;
    public j_2 d;
    private final NavHostFragment host;

    public NavController(NavHostFragment host, j_2 graph) {
        this.host = host;
        a_4 = b_4 = host.getActivity();
        d = graph;
    }

    public i_2 c() {
        FragmentManager screens = host.getChildFragmentManager();
        int count = screens.getBackStackEntryCount();
        return d.find(count == 0 ? d.m : Integer.parseInt(screens.getBackStackEntryAt(count - 1).getName()));
    }

    public int d() {
        return host.getChildFragmentManager().getBackStackEntryCount() + 1;
    }

    /** Navigates by an action of the current destination, or to a destination id. */
    public void e(int id) {
        Integer actionDestination = c().actions.get(id);
        i_2 destination = d.find(actionDestination != null ? actionDestination : id);
        if (destination == null) {
            throw new IllegalArgumentException("navigation destination " + i_2.j(a_4, id) + " is unknown to this NavController");
        }
        FragmentManager screens = host.getChildFragmentManager();
        screens.beginTransaction().replace(host.getId(), Fragment.instantiate(a_4, destination.className))
                .addToBackStack(Integer.toString(destination.f)).commit();
        screens.executePendingTransactions();
    }

    public boolean g() {
        return host.getChildFragmentManager().popBackStackImmediate();
    }
}
