/*
 * Stand-in for the SimpleRatingBar library (not served by any registry): a view that holds a
 * rating between 0 and its number of stars (5), draws each star as a five-pointed shape filled
 * as far as the rating reaches, and lets a tap or drag set the rating in steps of half a star.
 */
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class SimpleRatingBar extends View {

    private static final int NUMBER_OF_STARS = 5;
    private static final float STEP_SIZE = 0.5f;
    private static final int FILL_COLOR = 0xFFFFB300;
    private static final int BORDER_COLOR = 0xFFFFA000;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final float starSize;
    private final float starSpacing;
    private float rating;

    public SimpleRatingBar(Context context) {
        this(context, null);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        // attrs goes only to the View superclass. Layout attributes such as srb_numberOfStars,
        // srb_stepSize or the star colors therefore have no effect. The library's SimpleRatingBar
        // reads them.
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        starSize = 18 * density;
        starSpacing = 2 * density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(FILL_COLOR);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(Math.max(1f, density));
        borderPaint.setStrokeJoin(Paint.Join.ROUND);
        borderPaint.setColor(BORDER_COLOR);
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        float clamped = Math.max(0f, Math.min(NUMBER_OF_STARS, rating));
        if (clamped != this.rating) {
            this.rating = clamped;
            // No rating-change listener is told of the new value. The library's SimpleRatingBar
            // notifies one set with setOnRatingBarChangeListener.
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wantedWidth = (int) Math.ceil(NUMBER_OF_STARS * starSize + (NUMBER_OF_STARS - 1) * starSpacing)
                + getPaddingLeft() + getPaddingRight();
        int wantedHeight = (int) Math.ceil(starSize) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(wantedWidth, widthMeasureSpec),
                resolveSize(wantedHeight, heightMeasureSpec));
    }

    private float currentStarSize() {
        float availableWidth = getWidth() - getPaddingLeft() - getPaddingRight()
                - (NUMBER_OF_STARS - 1) * starSpacing;
        float availableHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float size = Math.min(starSize, Math.min(availableWidth / NUMBER_OF_STARS, availableHeight));
        return Math.max(0f, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = currentStarSize();
        if (size <= 0f) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2f;
        for (int i = 0; i < NUMBER_OF_STARS; i++) {
            float left = getPaddingLeft() + i * (size + starSpacing);
            buildStar(left, top, size);
            float fraction = Math.max(0f, Math.min(1f, rating - i));
            if (fraction > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fraction, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
            canvas.drawPath(starPath, borderPaint);
        }
    }

    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float centerX = left + size / 2f;
        float centerY = top + size / 2f;
        float outer = size / 2f - borderPaint.getStrokeWidth() / 2f;
        float inner = outer * 0.4f;
        for (int point = 0; point < 10; point++) {
            double angle = Math.PI / 5 * point - Math.PI / 2;
            float radius = point % 2 == 0 ? outer : inner;
            float x = centerX + (float) (radius * Math.cos(angle));
            float y = centerY + (float) (radius * Math.sin(angle));
            if (point == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_MOVE:
                setRating(ratingAt(event.getX()));
                return true;
            case MotionEvent.ACTION_UP:
                setRating(ratingAt(event.getX()));
                performClick();
                return true;
            case MotionEvent.ACTION_CANCEL:
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The rating under x, rounded up to the next step so touching a star's left half selects it. */
    private float ratingAt(float x) {
        float size = currentStarSize();
        if (size <= 0f) {
            return rating;
        }
        float position = x - getPaddingLeft();
        if (position <= 0f) {
            return 0f;
        }
        int starIndex = (int) (position / (size + starSpacing));
        float withinStar = Math.min(1f, (position - starIndex * (size + starSpacing)) / size);
        float raw = starIndex + withinStar;
        float stepped = (float) Math.ceil(raw / STEP_SIZE) * STEP_SIZE;
        return Math.max(0f, Math.min(NUMBER_OF_STARS, stepped));
    }
}
