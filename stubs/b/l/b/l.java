package b.l.b;

import android.app.DialogFragment;

/** Stand-in for AndroidX's DialogFragment, over the framework one. */
public class l extends DialogFragment {

    public void N0(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }
}
