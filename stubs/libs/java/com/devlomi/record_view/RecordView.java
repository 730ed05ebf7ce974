/*
 * Stand-in for the RecordView library (not served by any registry): the strip shown while a
 * voice message is being recorded. Holding the linked RecordButton starts it (onStart) and shows
 * a running timer; sliding the button far enough to the left cancels it (onCancel, then the
 * basket animation and OnBasketAnimationEnd); releasing it ends the recording (onFinish with the
 * time held in milliseconds, or onLessThanSecond when it was held under a second). The basket
 * image carries the app's id "basket_img" when the app's resources declare one.
 */
package com.devlomi.record_view;

import android.content.Context;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

public class RecordView extends FrameLayout {

    private static final long MIN_RECORD_TIME_MS = 1000;
    private static final long BASKET_ANIMATION_MS = 400;

    private final LinearLayout content;
    private final ImageView basketImg;
    private final ImageView micImg;
    private final TextView timerText;
    private final TextView slideToCancel;
    private final float cancelDistance;

    private OnRecordListener recordListener;
    private OnBasketAnimationEnd basketAnimationEndListener;
    private boolean recording;
    private long startTime;
    private float downRawX;

    private final Runnable timerTick = new Runnable() {
        @Override
        public void run() {
            if (!recording) {
                return;
            }
            timerText.setText(formatTime(SystemClock.elapsedRealtime() - startTime));
            postDelayed(this, 1000);
        }
    };

    public RecordView(Context context) {
        this(context, null);
    }

    public RecordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        int iconSize = (int) (32 * density);
        int gap = (int) (8 * density);
        cancelDistance = 120 * density;

        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.HORIZONTAL);
        content.setGravity(Gravity.CENTER_VERTICAL);
        content.setPadding(gap, gap, gap, gap);

        basketImg = new ImageView(context);
        int basketId = getResources().getIdentifier("basket_img", "id", context.getPackageName());
        basketImg.setId(basketId != 0 ? basketId : View.generateViewId());
        basketImg.setImageResource(android.R.drawable.ic_menu_delete);
        basketImg.setVisibility(View.GONE);
        content.addView(basketImg, new LinearLayout.LayoutParams(iconSize, iconSize));

        micImg = new ImageView(context);
        micImg.setImageResource(android.R.drawable.ic_btn_speak_now);
        micImg.setColorFilter(Color.RED);
        content.addView(micImg, new LinearLayout.LayoutParams(iconSize, iconSize));

        timerText = new TextView(context);
        timerText.setText(formatTime(0));
        timerText.setPadding(gap, 0, gap, 0);
        content.addView(timerText, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

        slideToCancel = new TextView(context);
        slideToCancel.setText("< Slide to cancel");
        slideToCancel.setGravity(Gravity.CENTER);
        content.addView(slideToCancel, new LinearLayout.LayoutParams(
                0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        content.setVisibility(View.GONE);
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnRecordListener(OnRecordListener recordListener) {
        this.recordListener = recordListener;
    }

    public void setOnBasketAnimationEndListener(OnBasketAnimationEnd basketAnimationEndListener) {
        this.basketAnimationEndListener = basketAnimationEndListener;
    }

    void onActionDown(RecordButton button, MotionEvent event) {
        content.animate().cancel();
        basketImg.animate().cancel();
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        downRawX = event.getRawX();
        basketImg.setVisibility(View.GONE);
        micImg.setVisibility(View.VISIBLE);
        timerText.setVisibility(View.VISIBLE);
        slideToCancel.setVisibility(View.VISIBLE);
        slideToCancel.setTranslationX(0);
        timerText.setText(formatTime(0));
        content.setAlpha(1f);
        content.setVisibility(View.VISIBLE);
        removeCallbacks(timerTick);
        postDelayed(timerTick, 1000);
        // No start sound is played here. The library's RecordView plays recording sounds by
        // default unless setSoundEnabled(false) is called. The cancel and finish paths below are
        // silent as well.
        if (recordListener != null) {
            recordListener.onStart();
        }
    }

    void onActionMove(RecordButton button, MotionEvent event) {
        if (!recording) {
            return;
        }
        float dx = Math.min(0f, event.getRawX() - downRawX);
        button.setTranslationX(dx);
        slideToCancel.setTranslationX(dx / 2f);
        if (-dx >= cancelDistance) {
            stopRecording(button);
            if (recordListener != null) {
                recordListener.onCancel();
            }
            playBasketAnimation();
        }
    }

    void onActionUp(RecordButton button) {
        if (!recording) {
            button.setTranslationX(0);
            return;
        }
        long recordTime = SystemClock.elapsedRealtime() - startTime;
        stopRecording(button);
        content.setVisibility(View.GONE);
        if (recordListener != null) {
            if (recordTime < MIN_RECORD_TIME_MS) {
                recordListener.onLessThanSecond();
            } else {
                recordListener.onFinish(recordTime);
            }
        }
    }

    private void stopRecording(RecordButton button) {
        recording = false;
        removeCallbacks(timerTick);
        button.setTranslationX(0);
        slideToCancel.setTranslationX(0);
    }

    /** The mic drops into the basket, the basket fades out, and then the strip hides. */
    private void playBasketAnimation() {
        timerText.setVisibility(View.INVISIBLE);
        slideToCancel.setVisibility(View.INVISIBLE);
        basketImg.setVisibility(View.VISIBLE);
        basketImg.setAlpha(1f);
        micImg.animate().translationY(micImg.getHeight()).alpha(0f).setDuration(BASKET_ANIMATION_MS / 2)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        micImg.setTranslationY(0);
                        micImg.setAlpha(1f);
                        micImg.setVisibility(View.INVISIBLE);
                    }
                }).start();
        basketImg.animate().alpha(0f).setStartDelay(BASKET_ANIMATION_MS / 2).setDuration(BASKET_ANIMATION_MS / 2)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        basketImg.setAlpha(1f);
                        basketImg.setVisibility(View.GONE);
                        if (!recording) {
                            content.setVisibility(View.GONE);
                        }
                        if (basketAnimationEndListener != null) {
                            basketAnimationEndListener.onAnimationEnd();
                        }
                    }
                }).start();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(timerTick);
        super.onDetachedFromWindow();
    }

    private static String formatTime(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
