/*
 * Single-instance listener that navigates by action_mp4composer, using the NavController found
 * from the clicked view.
 */
package com.player.app.fragments;

import android.view.View;

import com.dallaren.videoplayer.R;

/** Opens the Mp4Composer screen. */
public enum Mp4CardClickListener implements View.OnClickListener {
    INSTANCE;

    @Override
    public void onClick(View view) {
        b.h.b.f_2.u(view).e(R.id.action_mp4composer);
    }
}
