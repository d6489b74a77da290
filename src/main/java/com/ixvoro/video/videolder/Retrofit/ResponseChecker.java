/*
 * Receives call results: onSuccess gets the body, and onFail gets an error Response or a
 * Throwable.
 */
package com.ixvoro.video.videolder.Retrofit;

public interface ResponseChecker {

    void onSuccess(Object msg);

    void onFail(Object mgs);

}
