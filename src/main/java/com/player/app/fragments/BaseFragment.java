package com.player.app.fragments;

import b.l.b.m;

/** The base of the FFmpeg screen. */
public class BaseFragment extends m {
}
