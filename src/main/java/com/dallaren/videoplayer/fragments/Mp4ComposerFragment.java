/*
 * Lets the user pick a video and shows its path and size, keeping the selection and the progress
 * views for the button listeners. pickVideoLauncher takes the picker's selectedImages list and
 * keeps its first entry in selectedMedia. It takes videoPath from that entry's g field and feeds
 * its a() Uri to getVideoSize before showVideoInfo displays both. getVideoSize also updates
 * rotation. P must run first, since W and showVideoInfo use the mainActivity and context it sets.
 */
package com.dallaren.videoplayer.fragments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import b.a.e.a;
import b.a.e.b_2;
import b.a.e.h.c_2;
import b.l.b.m;

import com.player.app.fragments.Mp4ComposerBackClickListener;
import com.player.app.fragments.Mp4ComposerPickClickListener;
import com.player.app.fragments.Mp4ComposerSendClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dallaren.videoplayer.MainActivity;
import com.dallaren.videoplayer.R;

import java.io.IOException;
import java.util.ArrayList;

/**
 * Fragment with Resize Feature
 *
 */
public class Mp4ComposerFragment extends m {

    public MainActivity mainActivity;
    public c.c.a.f.g_2 transcoder = null;

    public Size videoSize = null;
    /**
     * Written only by getVideoSize; it is 0 before any pick and keeps its earlier value when the
     * rotation fails to parse.
     */
    public int rotation = 0;
    public String videoPath = null;
    public String outputPath = "";
    public c.d.a.f.b_2 selectedMedia = null;

    public ProgressBar progressBar;
    public LinearLayout progressContainer;
    public FirebaseAnalytics analytics;
    public TextView progressText, videoInfoView;
    public Button pickButton, sendButton;
    public Context context;
    /**
     * A non-OK result, a null Intent, or a missing or empty list leaves the earlier selection and
     * display untouched; only the first picked item is used.
     */
    public b.a.e.c_2<Intent> pickVideoLauncher = w0(
            new c_2(),
            new b_2<a>() {
                @Override
                public void a(a result) {
                    if (result.a_4 == Activity.RESULT_OK) {
                        Intent data = result.e;
                        ArrayList<c.d.a.f.b_2> selected = null;
                        if (data != null) {
                            selected = data.getParcelableArrayListExtra("selectedImages");
                        }
                        if (selected != null && !selected.isEmpty()) {
                            selectedMedia = selected.get(0);
                            videoPath = selectedMedia.g;
                            videoSize = getVideoSize(selectedMedia.a());
                            showVideoInfo(videoPath, videoSize);
                        }
                    }
                }
            });


    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_mp4composer, container, false);

        pickButton = v.findViewById(R.id.pick_mp3);
        sendButton = v.findViewById(R.id.send);
        videoInfoView = v.findViewById(R.id.videoInfo);
        progressText = v.findViewById(R.id.tvResizing);
        progressBar = v.findViewById(R.id.progress_resizing);
        progressContainer = v.findViewById(R.id.progress_container);

        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new Mp4ComposerBackClickListener(this));
        mainActivity.B().x(toolbar);
        mainActivity.C().m(true);
        mainActivity.C().q(true);
        return v;
    }

    @Override
    public void X() {
        // Checking transcoder and then transcoder.n covers either being null; when both are set,
        // only n.h is changed.
        super.X();
        if (transcoder != null && transcoder.n != null) {
            transcoder.n.h = true;
        }
    }

    @Override
    public void q0(View view, Bundle savedInstanceState) {
        // Pick video button
        pickButton.setOnClickListener(new Mp4ComposerPickClickListener(this));

        // Send resized video button
        sendButton.setOnClickListener(new Mp4ComposerSendClickListener(this));
    }


    @Override
    public void P(Context context) {
        super.P(context);
        this.context = context;
        mainActivity = (MainActivity) context;

    }


    @Override
    public void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
        analytics = FirebaseAnalytics.getInstance(z0());
    }



    @SuppressLint("SetTextI18n")
    public final void showVideoInfo(String path, Size size) {
        Resources res = context.getResources();
        String text = res.getString(R.string.video_info, path, size.getWidth(), size.getHeight());
        videoInfoView.setText(text);
    }

    /**
     * Example: progress 42 sets the bar to 42 and the text to "42 %", since %% prints a literal
     * percent sign. It needs a fragment whose views W has already looked up.
     */
    @SuppressLint("SetTextI18n")
    public static void updateProgress(Mp4ComposerFragment fragment, int progress) {
        fragment.progressBar.setProgress(progress);
        fragment.progressText.setText(String.format("%d %%", progress));
    }

    public final void setProgressVisible(Boolean visible) {
        // GONE rather than INVISIBLE, so the hidden container takes no layout space.
        progressContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Falls back to 640 by 480. Values are parsed in the order width, height, rotation, so a
     * failure keeps whatever came before it. For example, width "1280" with a missing height
     * returns 1280 by 480 and leaves rotation unchanged.
     */
    @SuppressLint("Recycle")
    public final Size getVideoSize(Uri videoUri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        int width = 640;
        int height = 480;
        try {
            retriever.setDataSource(z0(), videoUri);
            String widthString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationString = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            width = Integer.parseInt(widthString);
            height = Integer.parseInt(heightString);
            rotation = Integer.parseInt(rotationString);
        } catch (Exception ignored) {
        } finally {
            // release is declared to throw IOException, so it needs this catch; a failure there is
            // dropped and the Size is still returned.
            try {
                retriever.release();
            } catch (IOException ignored) {
            }
        }
        return new Size(width, height);
    }
}
