/*
 * Stand-in for RangeSeekBar (com.jaygoo.widget): a bar with two thumbs over a range [min, max],
 * kept at least minInterval apart, with steps + 1 marks along the track. Values are set with
 * setProgress or by dragging a thumb; both tell the OnRangeChangedListener (isFromUser true only
 * for dragging). Settings come from code (setRange, setSteps), not from layout attributes.
 */
package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RangeSeekBar extends View {
    private final SeekBar leftSeekBar = new SeekBar(0f);
    private final SeekBar rightSeekBar = new SeekBar(100f);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float min = 0f;
    private float max = 100f;
    private float minInterval = 0f;
    private int steps;
    private OnRangeChangedListener listener;
    private SeekBar dragged;

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRange(float min, float max, float minInterval) {
        this.min = min;
        this.max = max;
        this.minInterval = minInterval;
        place(leftSeekBar.progress, rightSeekBar.progress, null);
        invalidate();
    }

    public void setSteps(int steps) {
        this.steps = steps;
        invalidate();
    }

    public SeekBar getLeftSeekBar() {
        return leftSeekBar;
    }

    public SeekBar getRightSeekBar() {
        return rightSeekBar;
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    public void setProgress(float leftValue, float rightValue) {
        place(leftValue, rightValue, null);
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, false);
        }
    }

    /** Clamps both values into the range and keeps them minInterval apart; the moving thumb gives way. */
    private void place(float left, float right, SeekBar moving) {
        float gap = Math.min(minInterval, max - min);
        left = Math.max(min, Math.min(max - gap, left));
        right = Math.min(max, Math.max(min + gap, right));
        if (right - left < gap) {
            if (moving == rightSeekBar) {
                right = left + gap;
            } else {
                left = right - gap;
            }
        }
        leftSeekBar.progress = left;
        rightSeekBar.progress = right;
    }

    private float radius() {
        return 10 * getResources().getDisplayMetrics().density;
    }

    private float xOf(float value) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        return max > min ? start + (value - min) / (max - min) * width : start;
    }

    private float valueAt(float x) {
        float start = getPaddingLeft() + radius();
        float width = getWidth() - getPaddingLeft() - getPaddingRight() - 2 * radius();
        float fraction = width > 0 ? (x - start) / width : 0f;
        return min + Math.max(0f, Math.min(1f, fraction)) * (max - min);
    }

    private float trackY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) * 0.65f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) (56 * getResources().getDisplayMetrics().density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    /**
     * Colours, line widths and the plain round thumbs are fixed here, whereas the library lets
     * layout attributes set the progress colours and thumb drawables.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        float y = trackY();
        paint.setStrokeWidth(3 * density);
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(xOf(min), y, xOf(max), y, paint);
        for (int i = 0; steps > 0 && i <= steps; i++) {
            float x = xOf(min + i * (max - min) / steps);
            canvas.drawLine(x, y - 5 * density, x, y + 5 * density, paint);
        }
        paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
        canvas.drawLine(xOf(leftSeekBar.progress), y, xOf(rightSeekBar.progress), y, paint);
        for (SeekBar bar : new SeekBar[]{leftSeekBar, rightSeekBar}) {
            float x = xOf(bar.progress);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(x, y, radius(), paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.rgb(0x2E, 0x7D, 0x32));
            canvas.drawCircle(x, y, radius(), paint);
            paint.setStyle(Paint.Style.FILL);
            if (bar == dragged && bar.indicatorText != null) {
                paint.setColor(Color.DKGRAY);
                paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(bar.indicatorText, x, y - radius() - 6 * density, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float x = event.getX();
                float toLeft = Math.abs(x - xOf(leftSeekBar.progress));
                float toRight = Math.abs(x - xOf(rightSeekBar.progress));
                dragged = toLeft < toRight || (toLeft == toRight && x < xOf(leftSeekBar.progress)) ? leftSeekBar : rightSeekBar;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, dragged == leftSeekBar);
                }
                drag(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    drag(event.getX());
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                SeekBar released = dragged;
                dragged = null;
                invalidate();
                if (released != null && listener != null) {
                    listener.onStopTrackingTouch(this, released == leftSeekBar);
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            }
            default:
                return super.onTouchEvent(event);
        }
    }

    private void drag(float x) {
        float value = valueAt(x);
        if (dragged == leftSeekBar) {
            place(Math.min(value, rightSeekBar.progress - minInterval), rightSeekBar.progress, leftSeekBar);
        } else {
            place(leftSeekBar.progress, Math.max(value, leftSeekBar.progress + minInterval), rightSeekBar);
        }
        invalidate();
        if (listener != null) {
            listener.onRangeChanged(this, leftSeekBar.progress, rightSeekBar.progress, true);
        }
    }
}
