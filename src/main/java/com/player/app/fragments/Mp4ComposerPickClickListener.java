/*
 * Starts PickerActivity through the fragment's pickVideoLauncher. The result therefore goes to
 * that launcher's callback rather than to the fragment's request-code handler, and the launcher
 * must already be set when the button is clicked.
 */
package com.player.app.fragments;

import android.content.Intent;
import android.view.View;

import com.dallaren.videoplayer.fragments.Mp4ComposerFragment;

import c.d.a.f.PickerActivity;

/** Opens the video picker through the fragment's pickVideoLauncher. */
public class Mp4ComposerPickClickListener implements View.OnClickListener {
    private final Mp4ComposerFragment fragment;

    public Mp4ComposerPickClickListener(Mp4ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.pickVideoLauncher.launch(new Intent(fragment.z0(), PickerActivity.class));
    }
}
