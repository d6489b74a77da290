/*
 * Interface with one no-argument callback, retryPageLoad, for implementers to supply.
 */
package com.ixvoro.video.videolder.paginate;

public interface PaginationAdapterCallback {

    void retryPageLoad();
}
