/*
 * Collects static helpers used across screens. They cover the non-cancelable loading dialog that
 * the base activity and fragment build in initViews, and conversions between date strings in fixed
 * server patterns and display patterns. They also cover cart calls to the server whose outcomes
 * are only logged, local broadcasts for cart and network changes, and small checks such as
 * connectivity and profile completeness. Every SimpleDateFormat-based helper builds fresh
 * formatters on each call, so no formatter instance is shared. On a parse failure the string
 * converters return null, convertStringDateToDate falls back to the current time, and
 * formatTimestampAndGetMs falls back to 0.
 */
package com.alrovik.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.network.ApiUtils;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.sql.ResultSet;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommonFunctions {
    /**
     * Keeps at most two fraction digits and drops trailing zeros, with DecimalFormat's default
     * HALF_EVEN rounding: 3.456 gives "3.46" and 2.0 gives "2".
     */
    public static DecimalFormat df = new DecimalFormat("#.##");
    /**
     * The pattern has six fraction digits, but SimpleDateFormat reads every S digit as
     * milliseconds. The Zulu parsers therefore cut the fraction to three digits before parsing.
     */
    public static String PHP_DATE_TIME_FORMAT_ZULU = "yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'";
    /**
     * Returns the dialog without showing it; callers call show and dismiss. The layout's own text
     * stays when the message is null or empty. The transparent window background and zero dim
     * amount leave only the inflated layout visible over the screen.
     */
    public static AlertDialog customProgressDialog(Context mContext, String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.progress_dialog_layout, null);
        TextView tvMessage = view.findViewById(R.id.tvMessage);
        if (!Validators.isNullOrEmpty(message)) {
            tvMessage.setText(message);
        }
        builder.setView(view);
        builder.setCancelable(false);
        AlertDialog b = builder.create();
        b.getWindow()
                .getDecorView()
                .setBackgroundResource(android.R.color
                        .transparent);
        b.getWindow().setDimAmount(0.0f);
        return b;
    }
    /**
     * Concatenates the values in order. No arguments give an empty string, and a null element
     * appears as the text "null".
     */
    public static String StringAppender(String... values) {
        StringBuilder newString = new StringBuilder();
        for (String value : values) {
            newString.append(value);
        }
        return newString.toString();
    }

    /**
     * Builds one JSONObject per row, keyed by lowercased column labels. The i + 1 offsets are
     * needed because JDBC columns are numbered from 1. The cursor is consumed, so the ResultSet
     * cannot be read again afterwards. Android's JSONObject.put removes the key for a null value,
     * so SQL NULL columns are left out of the row object.
     */
    public static JSONArray convertToJSONArray(ResultSet resultSet) throws Exception {
        JSONArray jsonArray = new JSONArray();
        while (resultSet.next()) {
            int total_rows = resultSet.getMetaData().getColumnCount();
            JSONObject obj = new JSONObject();
            for (int i = 0; i < total_rows; i++) {
                obj.put(resultSet.getMetaData().getColumnLabel(i + 1)
                        .toLowerCase(), resultSet.getObject(i + 1));
            }
            jsonArray.put(obj);
        }

        return jsonArray;

    }

    /**
     * Hashes the string's bytes in the platform default charset. The result is 32 lowercase hex
     * characters, or an empty string if no MD5 digest is available.
     */
    public static String md5(String str) {
        String md5_hash = "";
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(str.getBytes());
            byte[] mdbytes = md.digest();

            //convert the byte to hex format
            StringBuffer sb = new StringBuffer();
            // The mask keeps the byte unsigned so negative bytes do not give "ffffff.." prefixes.
            // Values under 0x10 get a leading zero.
            for (byte mdbyte : mdbytes) {
                // Worked case: byte -1 masks to 255, adding 0x100 gives 511, which is "1ff" in
                // hex, and dropping the first character leaves "ff".
                sb.append(Integer.toString((0xff & mdbyte) + 0x100, 16).substring(1));
            }
            md5_hash = sb.toString();
        } catch (NoSuchAlgorithmException exception) {
            return md5_hash;
        }
        return md5_hash;
    }

    public static void hideKeyboard(Activity activity, View view) {
        // Any view attached to the target window works here, because only its window token is
        // used.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * A parse failure returns the current time, so a caller cannot tell a failure from a real
     * present-time value.
     */
    public static Date convertStringDateToDate(String dateFormatted, String dateFormat) {
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date formatted = new Date();
        try {
            formatted = format.parse(dateFormatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatted;
    }

    /**
     * Reads the yyyy-MM-dd pattern and writes dd MMM yyyy, with the month abbreviation taken from
     * the device locale. Parsing reads only the leading text, so a string with a trailing time
     * part still converts.
     */
    public static String getFormattedDate(String date) {
        DateFormat phpDateComing = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat format = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
        Date formatted = null;
        try {
            formatted = phpDateComing.parse(date);
            return format.format(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The input pattern uses HH (0-23 hour). Returns null on a parse failure.
     */
    public static String getDesiredFormattedDate(String date,String desiredDisplayFormat) {
        // This input pattern matches what getCurrentDate produces, so its output can be passed
        // here directly.
        DateFormat phpDateComing = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        DateFormat format = new SimpleDateFormat(desiredDisplayFormat, Locale.getDefault());
        Date formatted = null;
        try {
            formatted = phpDateComing.parse(date);
            return format.format(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Takes the same yyyy-MM-dd input as getFormattedDate, but the output pattern comes from the
     * caller.
     */
    public static String formatDate(String date, String dateFormat) {
        DateFormat phpDateComing = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date formatted = null;
        try {
            formatted = phpDateComing.parse(date);
            return format.format(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Both patterns come from the caller. Letters in either pattern follow SimpleDateFormat rules
     * and are read in the device locale.
     */
    public static String formatDate(String date, String dateFormatFrom, String dateFormatTo) {
        DateFormat phpDateComing = new SimpleDateFormat(dateFormatFrom, Locale.getDefault());
        DateFormat format = new SimpleDateFormat(dateFormatTo, Locale.getDefault());
        Date formatted = null;
        try {
            formatted = phpDateComing.parse(date);
            return format.format(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Expects the time after the T with no colons, followed by a numeric zone offset that the Z
     * letter parses, such as +0100.
     */
    public static String formatTimestamp(String date, String dateFormat) {
        DateFormat phpDateComing = new SimpleDateFormat("yyyy-MM-dd'T'HHmmssZ", Locale.getDefault());
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date formatted = null;
        try {
            formatted = phpDateComing.parse(date);
            return format.format(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The fraction is cut to milliseconds and the time is read as UTC. Returns null on a parse
     * failure.
     */
    public static String formatTimestampChat(String date, String dateFormat) {
        DateFormat phpDateComing = new SimpleDateFormat(PHP_DATE_TIME_FORMAT_ZULU, Locale.getDefault());
        phpDateComing.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date formatted = null;
        try {
            // Worked case: a fraction of .123456Z becomes .123Z. Without this cut, 123456 would be
            // read as milliseconds and add about two minutes. A string that does not end in six
            // fraction digits and Z passes through unchanged.
            formatted = phpDateComing.parse(date.replaceFirst("(\\.\\d{3})\\d{3}Z$", "$1Z"));
            return format.format(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Uses the same input pattern as formatTimestamp but returns epoch milliseconds, with 0
     * standing for a parse failure.
     */
    public static long formatTimestampAndGetMs(String date) {
        DateFormat phpDateComing = new SimpleDateFormat("yyyy-MM-dd'T'HHmmssZ", Locale.getDefault());
        Date formatted = null;
        try {
            formatted = phpDateComing.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (formatted == null) {
            return 0;
        } else {
            return formatted.getTime();
        }
    }

    /**
     * DateFormat.format accepts a Number as epoch milliseconds, so the boxed long is formatted in
     * the device's default time zone.
     */
    public static String formatMili(long timeStamp, String dateFormat) {
        DateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        return sdf.format(timeStamp);
    }

    /**
     * Adds 20 for each of five non-empty fields, so the result ranges from 0 to 100. With only
     * first_name, last_name and phone_number filled it returns 60. loggedInUser must not be null.
     */
    public static int getProfilePercentage(User loggedInUser) {
        int percentage = 0;
        if (!Validators.isNullOrEmpty(loggedInUser.first_name)) {
            percentage = percentage + 20;
        }
        if (!Validators.isNullOrEmpty(loggedInUser.last_name)) {
            percentage = percentage + 20;
        }
        if (!Validators.isNullOrEmpty(loggedInUser.phone_number)) {
            percentage = percentage + 20;
        }
        if (!Validators.isNullOrEmpty(loggedInUser.username)) {
            percentage = percentage + 20;
        }
        if (!Validators.isNullOrEmpty(loggedInUser.image_url)) {
            percentage = percentage + 20;
        }
        return percentage;
    }

    /**
     * Asks Geocoder for at most one match and returns it. It returns null when there is none or
     * when the lookup throws IOException. Geocoder can block while it looks the location up, and
     * coordinates outside the valid latitude and longitude ranges raise IllegalArgumentException,
     * which is not caught here.
     */
    public static Address getAddressByLocation(Context mContext, double latitude,
                                               double longitude) {
        StringBuilder addressText = new StringBuilder();
        try {
            Geocoder geocoder = new Geocoder(mContext, Locale.getDefault());
            List<Address> addressList = geocoder.getFromLocation(latitude, longitude, 1);
            if (addressList != null && addressList.size() > 0) {
                return addressList.get(0);
            }
        } catch (IOException e) {
            Log.e("tag", e.getMessage());
        }
        return null;
    }

    /**
     * Runs asynchronously through the listener and returns at once. A successful reply is ignored,
     * and a failure is only logged, with the sent params appended for context.
     */
    public static void updateCartOnline(int pId, final String params) {
        ApiUtils.updateCartOnline(pId, params)
                .getAsJSONArray(new JSONArrayRequestListener() {
                    @Override
                    public void onResponse(JSONArray response) {
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        LogUtils.e("Update cart online error: " + anError.getErrorDetail() + params);
                    }
                });
    }

    public static void deleteCartOnline(String cartId) {

        // As with updateCartOnline, both outcomes are only logged, and nothing is reported back to
        // the caller.
        ApiUtils.deleteCartOnline()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        LogUtils.e("Delete Cart Online: ", gson.toJson(response));
                    }

                    @Override
                    public void onError(ANError anError) {
                        LogUtils.e("Delete cart online error: " + anError.getErrorBody());
                    }
                });
    }

    public static void deleteAllCart() {
        // Sends a DELETE request with no body. The reply or error goes only to the log.
        AndroidNetworking.delete(ApiEndPoints.NEW_DELETEALLCART)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        Gson gson = new Gson();
                        LogUtils.e("Delete Cart Online: ", gson.toJson(response));
                    }

                    @Override
                    public void onError(ANError anError) {
                        LogUtils.e("Delete cart online error: " + anError.getErrorDetail());
                    }
                });
    }

    /**
     * Returns the full weekday name in the device locale for the current moment.
     */
    public static String getTodayDay() {
        Calendar calendar = Calendar.getInstance();
        return calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault());
    }

    /**
     * Reaches only receivers registered with LocalBroadcastManager for the CART_UPDATE action
     * inside this process.
     */
    public static void notifyCartCount(Context context) {
        Intent intent = new Intent(Constants.CART_UPDATE);
        intent.putExtra("update_cart_count", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    /**
     * Like notifyCartCount, but with the NET_UPDATE action and a net_update flag.
     */
    public static void notifyOnNetChange(Context context) {
        Intent intent = new Intent(Constants.NET_UPDATE);
        intent.putExtra("net_update", true);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }
    /**
     * Returns false when there is no active network at all.
     */
    public static boolean isConnected(Context mContext) {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }
    public static Intent setMessageResult(String errorMessage) {
        Intent intent = new Intent();
        // Uses the same "message" key that the base activity's toast receiver reads.
        intent.putExtra("message", errorMessage);
        return intent;
    }

    /**
     * Produces the same yyyy-MM-dd form that formatDate and getFormattedDate read.
     */
    public static String getToday() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        return df.format(date);
    }
    /**
     * Parses in the same way as formatTimestampChat: the fraction is cut to three digits and the
     * time is read as UTC. A parse failure returns null.
     */
    public static String formatTimestampZulu(String date, String dateFormat) {
        DateFormat phpDateComing = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSSSS'Z'", Locale.getDefault());
        phpDateComing.setTimeZone(TimeZone.getTimeZone("UTC"));
        DateFormat format = new SimpleDateFormat(dateFormat, Locale.getDefault());
        Date formatted = null;
        try {
            formatted = phpDateComing.parse(date.replaceFirst("(\\.\\d{3})\\d{3}Z$", "$1Z"));
            return format.format(formatted);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * The pattern matches getDesiredFormattedDate's input, so the two can be chained.
     */
    public static String getCurrentDate(){
        String pattern = "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
        Date date = new Date();
        return simpleDateFormat.format(date);
    }


}
