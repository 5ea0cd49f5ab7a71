package com.player.app;

import com.dallaren.videoplayer.MainActivity;

/** Marks the activity's transfer as running once a send has started. */
public class TransferNotifier {
    private final MainActivity mainActivity;

    public TransferNotifier(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    public void onTransferStarted() {
        mainActivity.isTransferring = true;
    }
}
