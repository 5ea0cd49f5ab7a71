/*
 * Shows the path, width and height of a video delivered to N with request code 10001. N reads the
 * metadata through a MediaMetadataRetriever on a read-only descriptor from the ContentResolver. It
 * passes the Uri to c.e.a.c.a.H for the path, stores everything in vInfo and displays it with
 * showVideoInfo. P must run first, since N and W read the context and mainActivity it sets. q0
 * wires the pick and rate buttons and shows any vInfo kept from an earlier pick when the view is
 * rebuilt.
 */
package com.dallaren.videoplayer.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.player.app.data.model.VideoInfo;
import com.player.app.fragments.BaseFragment;
import com.player.app.fragments.FFMpegBackClickListener;
import com.player.app.fragments.FFMpegPickClickListener;
import com.player.app.fragments.FFMpegRateClickListener;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dallaren.videoplayer.MainActivity;
import com.dallaren.videoplayer.R;

import java.io.File;
import java.io.FileDescriptor;

/**
 * Fragment that shows a picked video's path and size
 *
 */
public class FFMpegFragment extends BaseFragment {

    public MainActivity mainActivity;
    /**
     * Null until a pick result arrives; it outlives the view, which lets q0 show it again.
     */
    public VideoInfo vInfo = null;

    public Size videoSize;


    public Uri videoUri = null;
    public String videoPath = "";
    public Button pickButton, rateButton;
    public TextView videoInfoView;
    /**
     * Set only in P; N uses it for the ContentResolver and for c.e.a.c.a.H.
     */
    public Context context;



    /**
     * Any other request code, a cancelled result or null data only reaches super.
     */
    @Override
    public void N(int requestCode, int resultCode, Intent data) {
        super.N(requestCode, resultCode, data);
        if (requestCode == 10001 && resultCode == Activity.RESULT_OK && data != null) {
            Log.d("MainFragment",  "onActivityResult + data: " + data.getData());
            videoUri = data.getData();

            try {
                vInfo = new VideoInfo();

                MediaMetadataRetriever vidMetaInfo = new MediaMetadataRetriever();

                // A failure opening or reading the descriptor lands in the outer catch after vInfo
                // already exists, so the code below still runs.
                ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(videoUri, "r");
                FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();

                try {
                    vidMetaInfo.setDataSource(fileDescriptor);
                    String rotation    = vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    String videoWidth  = vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String videoHeight = vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    // A missing or non-numeric duration throws here and jumps to the catch. vInfo's
                    // width and height then stay 0.
                    long videoDuration = Long.parseLong(vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                    // The parsed rotation is discarded; the call only makes a missing or
                    // non-numeric rotation throw before width and height are set. Example: width
                    // "1920", height "1080" and rotation "90" give vInfo 1920 by 1080.
                    Integer.parseInt(rotation);
                    vInfo.width = Integer.parseInt(videoWidth);
                    vInfo.height = Integer.parseInt(videoHeight);


                    Log.d("MainFragment",  "Rotation: " + rotation);
                } finally {
                    // The retriever is released and the descriptor closed even when parsing
                    // throws.
                    vidMetaInfo.release();
                    parcelFileDescriptor.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            String realVideoPath = null;
            File realVideoFile = null;
            if (vInfo != null) {
                // new File throws on a null path, and realVideoFile is read below, so the path
                // returned here must not be null.
                realVideoPath = c.e.a.c.a.H(context, videoUri);
                realVideoFile = new File(realVideoPath);
            }
            else {
                realVideoPath = c.e.a.c.a.H(context, videoUri);

                // This branch reads the metadata from the path string instead of the Uri, and
                // creates vInfo both before parsing and after the catch, so it is non-null below.
                try {
                    MediaMetadataRetriever vidMetaInfo = new MediaMetadataRetriever();
                    vidMetaInfo.setDataSource(realVideoPath);

                    String rotation = vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
                    String videoWidth = vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
                    String videoHeight = vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
                    long videoDuration = Long.parseLong(vidMetaInfo.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));

                    vidMetaInfo.release();


                    if (vInfo == null) vInfo = new VideoInfo();
                    Integer.parseInt(rotation);
                    vInfo.width = Integer.parseInt(videoWidth);
                    vInfo.height = Integer.parseInt(videoHeight);

                    Log.d("MainFragment", "Rotation: " + rotation);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (vInfo == null) vInfo = new VideoInfo();
                realVideoFile = new File(realVideoPath);
            }

            String fileName = realVideoFile.getName();
            // The shown path is the string from c.e.a.c.a.H, set after either branch, not the
            // content Uri.
            vInfo.path = realVideoPath;

            // If metadata reading failed, the shown width and height are 0.
            showVideoInfo(vInfo);
        }
    }


    /**
     * R.string.video_info must take path, width and height as its three format arguments, in that
     * order.
     */
    public final void showVideoInfo(VideoInfo vi) {
        String text = E().getString(R.string.video_info, vi.path, vi.width, vi.height);
        videoInfoView.setText(text);
    }


    /**
     * Reads mainActivity, so it relies on P having run; it sets the toolbar's back listener and
     * passes the toolbar to mainActivity.B().x.
     */
    @Override
    public View W(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_ffmpeg, container, false);

        pickButton = v.findViewById(R.id.pick_mp3);
        rateButton = v.findViewById(R.id.rate);
        videoInfoView = v.findViewById(R.id.videoInfo);
        Toolbar toolbar = v.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new FFMpegBackClickListener(this));
        mainActivity.B().x(toolbar);
        mainActivity.C().m(true);
        mainActivity.C().q(true);

        return v;
    }

    @Override
    public void X() {
        super.X();
    }


    /**
     * A host that is not a MainActivity throws ClassCastException here.
     */
    @Override
    public void P(Context context) {
        super.P(context);
        this.context = context;
        mainActivity = (MainActivity) context;

    }

    @Override
    public void S(Bundle savedInstanceState) {
        super.S(savedInstanceState);
        G0(true);
        FirebaseAnalytics.getInstance(z0());
    }


    @Override
    public void q0(View view, Bundle savedInstanceState) {
        ProgressBar mProgressBar;
        TextView mProgressTextView;
        LinearLayout mProgressContainer;

        mProgressContainer = view.findViewById(R.id.progress_container);
        mProgressBar = view.findViewById(R.id.progress_resizing);
        mProgressTextView = view.findViewById(R.id.tvResizing);

        // Pick video button
        pickButton.setOnClickListener(new FFMpegPickClickListener(this));

        // Rate App button
        rateButton.setOnClickListener(new FFMpegRateClickListener(this));

        // Show the info of an already picked video
        if (vInfo != null) {
            showVideoInfo(vInfo);
        }
    }
}
