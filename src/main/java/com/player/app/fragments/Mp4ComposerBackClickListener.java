package com.player.app.fragments;

import com.dallaren.videoplayer.fragments.Mp4ComposerFragment;

/** Goes back as the activity's back does. */
public class Mp4ComposerBackClickListener extends FFMpegBackClickListener {

    public Mp4ComposerBackClickListener(Mp4ComposerFragment fragment) {
        super(fragment);
    }
}
