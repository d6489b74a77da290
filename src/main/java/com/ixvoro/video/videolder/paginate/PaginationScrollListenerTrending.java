package com.ixvoro.video.videolder.paginate;

import android.support.v7.widget.LinearLayoutManager;

/**
 * The trending list's listener; it pages just as PaginationScrollListener does.
 */
public abstract class PaginationScrollListenerTrending extends PaginationScrollListener {

    public PaginationScrollListenerTrending(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }
}
