/*
 * Runs as a sticky Android background service that owns a Timer for polling work and maps
 * notification text to the screen it should open. Each start command builds a NotificationUtils
 * from the application context and calls startTimer, which schedules timerTask only when the
 * device reports an active connection and timerTask is non-null. On destroy the service broadcasts
 * to SensorRestarterBroadcastReceiver, then cancels the timer. getCustomIntent chooses the target
 * activity by keyword tests on the message, and getTimeMilliSec converts server timestamps to
 * epoch milliseconds.
 */
package com.alrovik.notification;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.IBinder;
import android.util.Log;

import com.alrovik.MyApp;
import com.alrovik.activity.MainActivity;
import com.alrovik.activity.ReservationHistoryActivity;
import com.alrovik.activity.SplashActivity;
import com.alrovik.activity.TransportActivity;
import com.alrovik.models.User;
import com.alrovik.utils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NotificationService extends Service {
    private NotificationUtils notificationUtils;
    private Timer timer;
    private TimerTask timerTask;
    public int counter = 0;
    String message = "", title = "", resId = "";
    String orderId = "", notificationId = "0";
    public NotificationService notificationService = null;
    /**
     * Read once from the app preferences when the object is constructed, so a later login or
     * logout is not reflected in an existing instance.
     */
    private User loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInUser();
    long oldTime = 0;

    public NotificationService(Context con) {
        LogUtils.e("HERE_CONST", "here I am!");
    }

    public NotificationService() {

    }

    /**
     * Caches the created instance in this object's own notificationService field, so a second call
     * on the same object returns the first result.
     */
    public NotificationService getInstance(Activity con) {
        if (notificationService == null)
            notificationService = new NotificationService(con);
        return notificationService;
    }

    public NotificationService getInstance(MyApp myApp) {
        if (notificationService == null)
            notificationService = new NotificationService();
        return notificationService;
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        notificationUtils = new NotificationUtils(getApplicationContext());
        startTimer();

        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onStartCommand and startTimer again.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i("EXIT", "ondestroy!");
        // The restart broadcast is sent before the timer is cancelled, so the receiver is notified
        // even though this instance is ending.
        Intent broadcastIntent = new Intent(this, SensorRestarterBroadcastReceiver.class);
        sendBroadcast(broadcastIntent);
        stoptimertask();
    }

    public void startTimer() {
        timer = new Timer();

        // Offline at start means initializeTimerTask is skipped and only a log line is written.
        if (isConnected(getApplicationContext())) {
            initializeTimerTask();
        } else {
            LogUtils.e("No internet in notification");
        }
        if (timerTask != null) {
            // First run after 2000 ms, then repeats every 2000 ms until stoptimertask cancels the
            // timer.
            timer.schedule(timerTask, 2000, 2000);
        }
    }

    public void initializeTimerTask() {
    }

    private void changeNotificationStatus(String notificationId, String status) {
    }

    public static boolean isConnected(Context context) {
        android.net.NetworkInfo info = ((ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network, so it counts as disconnected.
        if (info != null && info.isConnected()) {
            return true;

        }
        return false;
    }

    /**
     * Picks the screen to open for a notification based on its message and title text.
     */
    private Intent getCustomIntent(String message, String title, String orderId, String restaurantId) {
        Intent intent = null;
        // Keyword tests run on lowercased text, so matching ignores case.
        String shortMessage = message.toLowerCase();
        // Default target when no branch matches, including a dine-in message without any of its
        // status words.
        intent = new Intent(getApplicationContext(), SplashActivity.class);
        // Branch order decides ties: a message naming both a reservation and an order opens
        // reservation history.
        if (shortMessage.contains("reservation")) {
            intent = new Intent(getApplicationContext(), ReservationHistoryActivity.class);
        } else if (shortMessage.contains("dine in")) {
            // For example "your dine in order has been served" lowercases, matches "dine in" then
            // "served", and opens orderView with is_dinein true; "declined" is only checked for
            // non-dine-in messages.
            if (shortMessage.contains("placed") || shortMessage.contains("accepted") || shortMessage.contains("rejected") || shortMessage.contains("on its way") || shortMessage.contains("delayed") || shortMessage.contains("served")) {
                intent = new Intent(getApplicationContext(), TransportActivity.class);
                intent.putExtra("destination", "orderView");
                intent.putExtra("order_id", orderId);
                intent.putExtra("is_dinein", true);
            }
        } else if (shortMessage.contains("placed") || shortMessage.contains("accepted") || shortMessage.contains("declined") || shortMessage.contains("rejected") || shortMessage.contains("on its way") || shortMessage.contains("delayed") || shortMessage.contains("delivered")) {
            intent = new Intent(getApplicationContext(), TransportActivity.class);
            intent.putExtra("destination", "trackOrder");
            intent.putExtra("order_id", orderId);
        } else if (shortMessage.contains("review")) {
            intent = new Intent(getApplicationContext(), TransportActivity.class);
            intent.putExtra("destination", "orderView");
            intent.putExtra("order_id", orderId);
            intent.putExtra("shouldRate", true);
        } else if (title.toLowerCase().contains("left items in your cart")) {
            intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("destination", "cart");
        } else if (shortMessage.contains("alrovik support")) {
            intent = new Intent(getApplicationContext(), TransportActivity.class);
            intent.putExtra("destination", "alrovik_chat_window");
        } else if (shortMessage.contains("chat message")) {
            intent = new Intent(getApplicationContext(), TransportActivity.class);
            intent.putExtra("destination", "restaurant_chat");
            intent.putExtra("restaurant_id", restaurantId);
        }
        return intent;
    }

    public static long getTimeMilliSec(String timeStamp) {
        // Parses in the device's default time zone with the pattern year-month-day
        // hour:minute:second.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date date = format.parse(timeStamp);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            // A parse failure returns 0, the same value as the epoch itself, so callers cannot
            // tell the two apart.
            return 0;
        }
    }

    public void stoptimertask() {
        if (timer != null) {
            timer.cancel();
            // Clearing the reference makes a repeated call a no-op.
            timer = null;
        }
    }
}
