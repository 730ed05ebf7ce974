/*
 * Stand-in for the RecordView library (not served by any registry): called when the basket
 * animation that follows a cancelled recording has finished.
 */
package com.devlomi.record_view;

public interface OnBasketAnimationEnd {

    void onAnimationEnd();
}
