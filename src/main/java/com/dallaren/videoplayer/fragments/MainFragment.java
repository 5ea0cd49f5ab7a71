/*
 * Home screen: q0 gives the two cards shared INSTANCE listeners, V inflates main_options, and f0
 * handles its help and rate items. o0 adds a NoticeFragment through a new transaction each time it
 * runs, unless the host activity's private preferences hold true under no_show_notice. P casts the
 * host to MainActivity, which W uses to pass the toolbar to H, so P has to run first.
 */
package com.dallaren.videoplayer.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import b.l.b.e0;
import b.l.b.m;

import com.player.app.fragments.FFMpegCardClickListener;
import com.player.app.fragments.Mp4CardClickListener;
import com.player.app.ui.dialogs.NoticeFragment;

import com.google.android.material.card.MaterialCardView;
import com.dallaren.videoplayer.MainActivity;
import com.dallaren.videoplayer.R;

/**
 * Main Home Fragment
 *
 */

public class MainFragment extends m {
    public MainActivity mainActivity;

    public MainFragment() {
        // Required empty public constructor
    }

    @Override
    public void P(Context context) {
        super.P(context);
        mainActivity = (MainActivity) context;
    }

    @Override
    public void h0() {
        super.h0();
    }

    @Override
    public void m0() {
        super.m0();
    }

    @Override
    public void o0() {
        super.o0();
        // getPreferences is scoped to that activity, so the flag counts only if it was written to
        // the same activity's preferences.
        SharedPreferences sharedPref = y0().getPreferences(Context.MODE_PRIVATE);

        // A missing key reads as false, so the notice keeps appearing until true is stored.
        boolean isDisabled = sharedPref.getBoolean("no_show_notice" , false);
        if(!isDisabled) {

            NoticeFragment frag = new NoticeFragment();
            e0 fragmentManager = m();

            b.l.b.a fragmentTransaction = new b.l.b.a(fragmentManager);
            fragmentTransaction.d(0, frag, "NoticeFragment", 1);
            fragmentTransaction.g();

        }
    }


    @Override
    public void V(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main_options, menu);
    }


    /**
     * Checks each id with its own if and returns false for every item, handled or not.
     */
    @Override
    public boolean f0(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_help) {
            b.h.b.f_2.u(I).e(R.id.action_help);
        }
        if (id == R.id.action_rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The listing id is this app's package name, and setPackage restricts the intent to
            // com.android.vending.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" +y0().getPackageName()));
            intent.setPackage("com.android.vending");
            K0(intent);
        }

        return false;
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mainView = inflater.inflate(R.layout.fragment_main, container, false);
        Toolbar toolbar = mainView.findViewById(R.id.toolbar);

        G0(true);
        mainActivity.H(toolbar);
        return mainView;
    }

    @Override
    public void q0(View view, Bundle savedInstanceState) {

        MaterialCardView ffmpegCard = view.findViewById(R.id.cardFFmpeg);
        MaterialCardView mp4ComposerCard = view.findViewById(R.id.cardMp4);

        ffmpegCard.setOnClickListener(FFMpegCardClickListener.INSTANCE);
        mp4ComposerCard.setOnClickListener(Mp4CardClickListener.INSTANCE);
    }
}
