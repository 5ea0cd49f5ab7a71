package com.player.app.data.model;

/** What the FFmpeg screen shows of a picked video. */
public class VideoInfo {
    public String path;
    public int width;
    public int height;
}
