package com.player.app.fragments;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dallaren.videoplayer.fragments.FFMpegFragment;

/** Opens the app's page in the Play store app, as the menu's Rate does. */
public class FFMpegRateClickListener implements View.OnClickListener {
    private final FFMpegFragment fragment;

    public FFMpegRateClickListener(FFMpegFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Uri page = Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.y0().getPackageName());
        fragment.K0(new Intent(Intent.ACTION_VIEW, page).setPackage("com.android.vending"));
    }
}
