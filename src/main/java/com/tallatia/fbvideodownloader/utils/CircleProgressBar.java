/*
 * setProgress stores a clamped value and calls invalidate, and onDraw then paints a light gray
 * full ring with a white arc over it.
 */
package com.tallatia.fbvideodownloader.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise from the top as the download progresses (0 to 100).
 */
public class CircleProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress = 0;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Both strokes are 4 dp wide, so at density 2.0 they are 8 px.
        float stroke = 4 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.LTGRAY);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Clamped to 0..100: 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(progress, 100));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Half the stroke width is inset on every side so the ring is not clipped at the view's
        // edges; an 8 px stroke gives a 4 px inset.
        float inset = trackPaint.getStrokeWidth() / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, trackPaint);
        // -90 starts the arc at the top. The sweep is computed in float, so progress 25 gives 90
        // degrees and 33 gives 118.8.
        canvas.drawArc(bounds, -90, 360f * progress / 100, false, progressPaint);
    }
}
