// Stand-in for andrognito's PatternLockUtils: turns a drawn pattern into text.
package com.andrognito.patternlockview.utils;

import com.andrognito.patternlockview.PatternLockView;

import java.util.List;

public final class PatternLockUtils {

    /** The ids of the pattern's dots in drawing order, e.g. "0124" for the top row then the centre. */
    public static String patternToString(PatternLockView patternLockView, List<PatternLockView.Dot> pattern) {
        StringBuilder text = new StringBuilder();
        for (PatternLockView.Dot dot : pattern) {
            text.append(dot.getId());
        }
        return text.toString();
    }
}
