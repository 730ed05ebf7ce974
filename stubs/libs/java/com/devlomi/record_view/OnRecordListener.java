/*
 * Stand-in for the RecordView library (not served by any registry): the callbacks RecordView
 * sends while the user holds, slides away from and releases its RecordButton.
 */
package com.devlomi.record_view;

public interface OnRecordListener {

    void onStart();

    void onCancel();

    void onFinish(long recordTime);

    void onLessThanSecond();
}
