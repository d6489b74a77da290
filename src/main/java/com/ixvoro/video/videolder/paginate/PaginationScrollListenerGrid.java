package com.ixvoro.video.videolder.paginate;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

/**
 * Triggers loadMoreItems when the grid nears its end; subclasses report loading and last-page
 * state.
 */
public abstract class PaginationScrollListenerGrid extends RecyclerView.OnScrollListener {

    private RecyclerView.LayoutManager mLayoutManager;

    // The minimum amount of items to have below your current scroll position
    // before loading more.
    private int visibleThreshold = 5;
    // The current offset index of data you have loaded
    private int currentPage = 0;
    // The total number of items in the dataSet after the last load
    private int previousTotalItemCount = 0;
    // True if we are still waiting for the last set of data to load.
    private boolean loading = true;
    // Sets the starting page index
    private int startingPageIndex = 0;
    GridLayoutManager layoutManager;

    public PaginationScrollListenerGrid(GridLayoutManager layoutManager) {
        this.layoutManager=layoutManager;

    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        try {

            int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
            int visibleItemCount = layoutManager.getChildCount();
            Log.i("more", " visibleitemcount "+visibleItemCount);
            int totalItemCount = layoutManager.getItemCount();
            Log.i("more", " totalItemCount "+totalItemCount);

            int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
            Log.i("more", " firstVisibleItemPosition "+firstVisibleItemPosition);


            // Both checks come first so no second request starts while one is pending or after the
            // final page.
            if (isLoading() || isLastPage()) {
                return; // Do nothing. We are still loading or we are the last.
            }

            if (!isLoading() && !isLastPage()) {
                // Example: last visible 18, 6 children, 22 items gives 24 > 22, so it loads; the
                // second test skips lists that fit on one screen.
                if (!isLoading() && (lastVisibleItemPosition + visibleItemCount ) > totalItemCount
                        && totalItemCount > visibleItemCount) {
                    loadMoreItems();
                }
            }

        } catch (Exception e){
            Log.i("more", " exception "+e );
            e.printStackTrace();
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
