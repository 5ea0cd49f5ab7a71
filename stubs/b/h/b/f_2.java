package b.h.b;

import android.view.View;

import androidx.navigation.NavController;

/** Stand-in for AndroidX's Navigation lookup: the NavController of the nav host holding a view. */
public class f_2 {

    public static NavController v(View view) {
        if (view.getTag() instanceof NavController) {
            return (NavController) view.getTag();
        }
        return view.getParent() instanceof View ? v((View) view.getParent()) : null;
    }

    public static NavController u(View view) {
        return v(view);
    }
}
