package com.ixvoro.video.videolder.paginate;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Triggers loadMoreItems when a linear list nears its end, with the same test as
 * PaginationScrollListenerGrid; subclasses report loading and last-page state.
 */
public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {

    LinearLayoutManager layoutManager;

    public PaginationScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
        int visibleItemCount = layoutManager.getChildCount();
        int totalItemCount = layoutManager.getItemCount();

        // No second request while one is pending or after the final page; lists that fit on one
        // screen never load more.
        if (!isLoading() && !isLastPage()
                && (lastVisibleItemPosition + visibleItemCount) > totalItemCount
                && totalItemCount > visibleItemCount) {
            loadMoreItems();
        }
    }

    public abstract int getTotalPageCount();

    /**
     * load more items
     */
    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
