package com.ixvoro.video.videolder.VimeoModel;

/**
 * Gson model for a block of the player config that nothing reads; its keys are not mapped.
 */
public class FastlySkyfire_ {
}
