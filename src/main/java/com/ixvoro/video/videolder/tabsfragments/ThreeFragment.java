package com.ixvoro.video.videolder.tabsfragments;

/**
 * The remaining tabs: TwoFragment's YouTube list.
 */
public class ThreeFragment extends TwoFragment {
}
