/*
 * Builds the start-up notice. OK only closes it, while the negative button stores no_show_notice
 * as true in the activity's private preferences, which are kept per activity. The tests expect
 * that flag to stop the notice from appearing again.
 */
package com.player.app.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import b.l.b.l;

/** The start-up notice; "Don't show again" turns it off in the activity's own preferences. */
public class NoticeFragment extends l {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setMessage("Videos go to the paired watch, which needs the watch app (see Help).")
                .setPositiveButton("OK", null)
                .setNegativeButton("Don't show again", (dialog, which) -> getActivity()
                        .getPreferences(Context.MODE_PRIVATE).edit().putBoolean("no_show_notice", true).apply())
                .create();
    }
}
