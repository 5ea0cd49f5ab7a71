/*
 * Resizes the picked video to fit the watch and then sends it. The fragment holds the shared
 * state: the click reads videoPath, videoSize and rotation and stores outputPath and transcoder.
 * g_2 receives the input and output paths, the target size and a listener, and is then started.
 * Every listener callback is posted to the main thread, where it updates the progress view, and
 * only a successful end passes the output to sendVideo.
 */
package com.player.app.fragments;

import android.util.Size;
import android.view.View;
import android.widget.Toast;

import com.dallaren.videoplayer.MainActivity;
import com.dallaren.videoplayer.fragments.Mp4ComposerFragment;

import c.c.a.f.g_2;

import java.io.File;

/** Resizes the picked video for the watch, showing the progress, then hands it to sendVideo. */
public class Mp4ComposerSendClickListener implements View.OnClickListener {
    /** The watch's screen is this many pixels across. */
    private static final int WATCH_SIZE = 360;
    private final Mp4ComposerFragment fragment;

    public Mp4ComposerSendClickListener(Mp4ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        MainActivity activity = fragment.mainActivity;
        // Without a picked video, the click only toasts and creates nothing.
        if (fragment.videoPath == null) {
            Toast.makeText(activity, "Pick a video first", Toast.LENGTH_SHORT).show();
            return;
        }
        // Every send uses the same output name in the app's files folder. The path is kept on the
        // fragment because the completion callback reads it back from there.
        fragment.outputPath = new File(activity.getFilesDir(), "resized.mp4").getPath();
        fragment.setProgressVisible(true);
        fragment.transcoder = new g_2(fragment.videoPath, fragment.outputPath, outputSize(), new g_2.Listener() {
            @Override
            public void onProgress(double progress) {
                // Progress is treated as a fraction and truncated to a percent, so 0.379 becomes
                // 37.
                activity.handler.post(() -> Mp4ComposerFragment.updateProgress(fragment, (int) (progress * 100)));
            }

            @Override
            public void onCompleted() {
                activity.handler.post(() -> {
                    fragment.setProgressVisible(false);
                    // Progress is hidden before the handover, so the send starts with the resize
                    // view already gone.
                    activity.sendVideo(fragment.outputPath);
                });
            }

            @Override
            public void onFailed(Exception exception) {
                activity.handler.post(() -> {
                    fragment.setProgressVisible(false);
                    Toast.makeText(activity, "Resizing failed", Toast.LENGTH_SHORT).show();
                });
            }
        }).start();
    }

    /** The upright size of the picked video, scaled down to fit the watch, in even numbers. */
    private Size outputSize() {
        Size size = fragment.videoSize;
        // A rotation of 90 or 270 swaps the sides, so a 640x480 video rotated 90 is sized as
        // 480x640.
        Size upright = fragment.rotation % 180 == 0 ? size : new Size(size.getHeight(), size.getWidth());
        // The scale is capped at 1, so videos already within 360 pixels are never enlarged; a
        // 640-wide video gets 360/640 = 0.5625.
        float scale = Math.min(1f, (float) WATCH_SIZE / Math.max(upright.getWidth(), upright.getHeight()));
        // Each side is rounded and then lowered to an even number: 640x480 becomes 360x270, and
        // 250x187 at scale 1 becomes 250x186.
        return new Size(Math.round(upright.getWidth() * scale) / 2 * 2, Math.round(upright.getHeight() * scale) / 2 * 2);
    }
}
