/*
 * Receives transfer callbacks, which may come from any thread, and re-posts each one to the main
 * thread through the activity's handler. The progress dialog is looked up by its tag each time. At
 * the end of a transfer, the callback clears isTransferring, dismisses the dialog while allowing
 * state loss, and toasts the message.
 */
package com.player.app;

import android.widget.Toast;

import com.dallaren.videoplayer.MainActivity;
import com.dallaren.videoplayer.services.FileTransferSender;
import com.player.app.ui.dialogs.ProgressDialogFragment;

/** Shows a transfer's progress in the progress dialog and its end in a toast, on the main thread. */
public class SenderFileAction implements FileTransferSender.FileAction {
    private final MainActivity mainActivity;

    public SenderFileAction(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void onProgress(int progress) {
        mainActivity.handler.post(() -> {
            ProgressDialogFragment dialog = dialog();
            // The dialog can already be gone, for example after Cancel, so a missing dialog is
            // skipped.
            if (dialog != null) {
                dialog.setProgress(progress);
            }
        });
    }

    @Override
    public void onTransferEnded(String message) {
        mainActivity.handler.post(() -> {
            mainActivity.isTransferring = false;
            ProgressDialogFragment dialog = dialog();
            if (dialog != null) {
                dialog.N0(true, false);
            }
            Toast.makeText(mainActivity, message, Toast.LENGTH_SHORT).show();
        });
    }

    private ProgressDialogFragment dialog() {
        return (ProgressDialogFragment) mainActivity.getFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
    }
}
