// Stand-in for andrognito's PatternLockViewListener: what a PatternLockView reports while the
// user draws a pattern on it.
package com.andrognito.patternlockview.listener;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public interface PatternLockViewListener {

    /** A finger went down on a dot: a new pattern begins. */
    void onStarted();

    /** The pattern grew by a dot; progressPattern holds the dots so far, in order. */
    void onProgress(List<PatternLockView.Dot> progressPattern);

    /** The finger was lifted; pattern holds the whole drawn pattern, in order. */
    void onComplete(List<PatternLockView.Dot> pattern);

    /** The drawn pattern was wiped off the view. */
    void onCleared();
}
