// Stand-in for andrognito's PatternLockView: a 3x3 grid of dots the user joins with a finger;
// the dots touched, in order, make the pattern that the listeners receive.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3x3 dot grid: touch events add each dot the finger reaches to pattern and tell the listeners,
 * and onDraw paints the joining lines and the dots from that list.
 */
public class PatternLockView extends View {

    /**
     * The grid is fixed at 3x3 here, while the library lets the dot count be set.
     */
    private static final int DOT_COUNT = 3;

    /** One dot of the grid; its id counts the dots row by row from 0 (top left) to 8. */
    public static class Dot {

        private final int row;
        private final int column;

        Dot(int row, int column) {
            this.row = row;
            this.column = column;
        }

        public int getId() {
            return row * DOT_COUNT + column;
        }
    }

    private final Dot[][] dots = new Dot[DOT_COUNT][DOT_COUNT];
    private final ArrayList<Dot> pattern = new ArrayList<>();
    private final List<PatternLockViewListener> listeners = new ArrayList<>();
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean inProgress;
    private float fingerX, fingerY;

    /**
     * The colours here are fixed, while the library reads its colours and sizes from these XML
     * attributes.
     */
    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                dots[row][column] = new Dot(row, column);
            }
        }
        dotPaint.setColor(Color.GRAY);
        selectedPaint.setColor(Color.rgb(33, 150, 243));
        selectedPaint.setStrokeWidth(10 * getResources().getDisplayMetrics().density);
        selectedPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        listeners.add(listener);
    }

    private float centerX(int column) {
        return getPaddingLeft() + (column + 0.5f) * (getWidth() - getPaddingLeft() - getPaddingRight()) / DOT_COUNT;
    }

    private float centerY(int row) {
        return getPaddingTop() + (row + 0.5f) * (getHeight() - getPaddingTop() - getPaddingBottom()) / DOT_COUNT;
    }

    private float cellSize() {
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    /** The dot whose touch circle holds the point, or null. */
    private Dot dotAt(float x, float y) {
        float radius = cellSize() * 0.35f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                float dx = x - centerX(column);
                float dy = y - centerY(row);
                if (dx * dx + dy * dy <= radius * radius) {
                    return dots[row][column];
                }
            }
        }
        return null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        fingerX = event.getX();
        fingerY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                wipePattern();
                addDotAtFinger();
                break;
            case MotionEvent.ACTION_MOVE:
                addDotAtFinger();
                break;
            case MotionEvent.ACTION_UP:
                if (inProgress) {
                    inProgress = false;
                    for (PatternLockViewListener listener : listeners) {
                        listener.onComplete(new ArrayList<>(pattern));
                    }
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                wipePattern();
                break;
        }
        invalidate();
        return true;
    }

    /** Takes the drawn pattern off the view, telling the listeners if there was one. */
    private void wipePattern() {
        inProgress = false;
        if (!pattern.isEmpty()) {
            pattern.clear();
            for (PatternLockViewListener listener : listeners) {
                listener.onCleared();
            }
        }
    }

    /** Adds the dot under the finger, if any and not in the pattern yet; the first one starts it. */
    private void addDotAtFinger() {
        // Only the dot under the finger is added, while the library also adds a dot passed over
        // between the last dot and this one.
        Dot dot = dotAt(fingerX, fingerY);
        if (dot == null || pattern.contains(dot)) {
            return;
        }
        if (!inProgress) {
            inProgress = true;
            for (PatternLockViewListener listener : listeners) {
                listener.onStarted();
            }
        }
        pattern.add(dot);
        for (PatternLockViewListener listener : listeners) {
            listener.onProgress(new ArrayList<>(pattern));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < pattern.size(); i++) {
            Dot from = pattern.get(i - 1);
            Dot to = pattern.get(i);
            canvas.drawLine(centerX(from.column), centerY(from.row), centerX(to.column), centerY(to.row), selectedPaint);
        }
        if (inProgress) {
            Dot last = pattern.get(pattern.size() - 1);
            canvas.drawLine(centerX(last.column), centerY(last.row), fingerX, fingerY, selectedPaint);
        }
        float radius = cellSize() * 0.12f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                Paint paint = pattern.contains(dots[row][column]) ? selectedPaint : dotPaint;
                canvas.drawCircle(centerX(column), centerY(row), radius, paint);
            }
        }
    }
}
