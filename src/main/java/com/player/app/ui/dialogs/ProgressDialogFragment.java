/*
 * Progress dialog added under TAG, so that SenderFileAction and the tests can find it by tag. Its
 * Cancel button casts the hosting activity to CancelListener, so any activity that shows this
 * dialog must implement that interface or the click throws.
 */
package com.player.app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ProgressBar;

import b.l.b.a;
import b.l.b.e0;
import b.l.b.l;

/** A titled progress dialog whose Cancel goes to the activity's CancelListener. */
public class ProgressDialogFragment extends l {
    public static final String TAG = "ProgressDialogFragment";

    public interface CancelListener {
        void onCancelTransfer(l dialog);
    }

    private String title;
    private ProgressBar progressBar;

    public static void showDialog(e0 fragmentManager, String title) {
        ProgressDialogFragment dialog = new ProgressDialogFragment();
        dialog.title = title;
        a transaction = new a(fragmentManager);
        // Container 0 adds the dialog without placing it in any view, which is how a dialog
        // fragment is shown.
        transaction.d(0, dialog, TAG, 1);
        transaction.g();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        progressBar = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleHorizontal);
        return new AlertDialog.Builder(getActivity())
                .setTitle(title)
                .setView(progressBar)
                .setNegativeButton("Cancel", (dialog, which) -> ((CancelListener) getActivity()).onCancelTransfer(this))
                .create();
    }

    public void setProgress(int progress) {
        // progressBar only exists after onCreateDialog has run. A horizontal ProgressBar has a
        // default maximum of 100, so percent values fill it exactly.
        progressBar.setProgress(progress);
    }
}
