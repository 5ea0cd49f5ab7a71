/*
 * Shows the help layout: the download button opens a fixed store link with an ACTION_VIEW intent,
 * and the toolbar, passed to the host's H, sends navigation clicks to onBackPressed.
 */
package com.dallaren.videoplayer.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import b.b.c.h_2;
import b.l.b.m;

import com.dallaren.videoplayer.R;

public class HelpFragment extends m {

    /**
     * Set in P as h_2 and read in q0, so P must have run first; a host of another type throws
     * ClassCastException there.
     */
    public h_2 activity;
    public Button downloadButton;

    public HelpFragment() {
        // Required empty public constructor
    }

    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_help, container, false);
        return v;
    }

    @Override
    public void P(Context context) {
        super.P(context);
        activity = (h_2) context;
    }

    @Override
    public void q0(View view, Bundle savedInstanceState) {
        downloadButton = view.findViewById(R.id.download_watch_app);
        downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ACTION_VIEW intent sets no package, so any app that handles the link may be
                // chosen.
                Uri uri = Uri.parse("https://galaxy.store/tinyvideo");
                K0(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        activity.H(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });

        // C() is null-checked before m(true) and n(true) are called on it.
        if (activity.C() != null) {
            activity.C().m(true);
            activity.C().n(true);
        }
    }

}
