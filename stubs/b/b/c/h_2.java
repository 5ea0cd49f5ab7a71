package b.b.c;

import android.app.ActionBar;
import android.app.Activity;
import android.widget.Toolbar;

import b.l.b.e0;

/**
 * Stand-in for AndroidX's AppCompatActivity, over the framework Activity: a toolbar becomes the
 * framework action bar, and back pops the fragment back stack before it closes the activity.
 */
public class h_2 extends Activity {

    /** Up navigation: the framework's unless a subclass handles it. */
    public boolean G() {
        return super.onNavigateUp();
    }

    @Override
    public boolean onNavigateUp() {
        return G();
    }

    @Override
    public void onBackPressed() {
        if (!getFragmentManager().popBackStackImmediate()) {
            super.onBackPressed();
        }
    }

    public e0 x() { return new e0(getFragmentManager()); }
    public void H(Toolbar toolbar) { setActionBar(toolbar); }
    public Delegate B() { return new Delegate(); }

    public SupportActionBar C() {
        ActionBar actionBar = getActionBar();
        return actionBar == null ? null : new SupportActionBar(actionBar);
    }

    public class Delegate {
        public void x(Toolbar toolbar) { H(toolbar); }
    }

    public static class SupportActionBar {
        private final ActionBar actionBar;

        SupportActionBar(ActionBar actionBar) { this.actionBar = actionBar; }
        public void m(boolean showHomeAsUp) { actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp); }
        public void n(boolean showHome) { actionBar.setDisplayShowHomeEnabled(showHome); }
        public void q(boolean enabled) { actionBar.setHomeButtonEnabled(enabled); }
    }
}
