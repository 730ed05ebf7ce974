/*
 * Counts ticks for DineInHomeFragment. When time runs out, it resets the counter, cancels the
 * pending runnable and reloads the dine-in cart from the database on a background thread to push
 * an order update.
 */
package com.alrovik.fragment;

import android.os.CountDownTimer;

class DineInCountDownTimer extends CountDownTimer {
    final DineInHomeFragment dineInHomeFragment;

    DineInCountDownTimer(DineInHomeFragment dineinFragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.dineInHomeFragment = dineinFragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Raises the fragment's count once per interval, with no upper bound.
        dineInHomeFragment.count++;
    }

    @Override
    public void onFinish() {
        dineInHomeFragment.count = 1;
        dineInHomeFragment.handler.removeCallbacks(dineInHomeFragment.runnable);
        new Thread(() -> {
            // The cart list is cleared even without an order. Reloading and the update happen only
            // when createdOrder exists and the database returns items.
            if (dineInHomeFragment.dineinCartItems != null && dineInHomeFragment.dineinCartItems.size() > 0)
                dineInHomeFragment.dineinCartItems.clear();
            if (dineInHomeFragment.createdOrder != null) {
                dineInHomeFragment.dineinCartItems.addAll(dineInHomeFragment.myApp.getAppDatabase().dineinCartItemDao().getAll());
                if (dineInHomeFragment.dineinCartItems.size() > 0)
                    dineInHomeFragment.updateOrderItem();
            }
        }).start();
    }
}
