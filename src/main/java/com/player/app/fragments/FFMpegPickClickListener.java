package com.player.app.fragments;

import android.content.Intent;
import android.view.View;

import com.dallaren.videoplayer.fragments.FFMpegFragment;

/** Asks the system for a video; the result reaches FFMpegFragment.N as request 10001. */
public class FFMpegPickClickListener implements View.OnClickListener {
    private final FFMpegFragment fragment;

    public FFMpegPickClickListener(FFMpegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 10001);
    }
}
