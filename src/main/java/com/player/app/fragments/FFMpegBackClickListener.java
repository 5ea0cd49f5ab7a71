/*
 * Passes a click to the activity's onBackPressed, so it pops a screen or closes the activity the
 * same way the back key does.
 */
package com.player.app.fragments;

import android.view.View;

import b.l.b.m;

/** Goes back as the activity's back does. */
public class FFMpegBackClickListener implements View.OnClickListener {
    private final m fragment;

    public FFMpegBackClickListener(m fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.y0().onBackPressed();
    }
}
