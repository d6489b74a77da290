package com.ixvoro.video.videolder.Retrofit;

import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Tells network failures apart from other errors of a call.
 */
public class NetworkUtility {

    /**
     * True for a failure to reach the server: no connection or route (SocketException, which
     * covers ConnectException and NoRouteToHostException), a timeout, or an unknown host.
     */
    public static boolean isKnownException(Throwable t) {
        return t instanceof SocketException
                || t instanceof SocketTimeoutException
                || t instanceof UnknownHostException;
    }
}
