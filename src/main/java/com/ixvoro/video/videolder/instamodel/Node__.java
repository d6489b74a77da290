package com.ixvoro.video.videolder.instamodel;

/**
 * Gson model for a block of the Instagram answer that nothing reads; its keys are not mapped.
 */
public class Node__ {
}
