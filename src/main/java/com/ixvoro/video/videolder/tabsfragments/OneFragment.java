package com.ixvoro.video.videolder.tabsfragments;

/**
 * The "Trending" tab: TwoFragment's YouTube list.
 */
public class OneFragment extends TwoFragment {
}
