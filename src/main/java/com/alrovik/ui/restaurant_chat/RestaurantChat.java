/*
 * Runs a chat screen between the logged-in customer and one restaurant: it loads the message
 * history, polls for newer messages, and sends text, photos from the camera or gallery, and voice
 * notes recorded with MediaRecorder. setupUI reads the user and arguments, binds views and wires
 * listeners. onResume clears the feed and starts a full fetch, and the observers in setupObserver
 * merge fetched or sent messages into the shared feed list that backs ChatAdapter. The first
 * successful non-polling fetch starts a five-second poll that passes lastFetchedId, and onStop
 * ends the poll and releases any active recorder. setupUI must run before onResume's fetch,
 * because getAllMessages and sendMessage read loggedInUser and intentRestaurantId.
 */
package com.alrovik.ui.restaurant_chat;

import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;

import android.Manifest;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.devlomi.record_view.OnBasketAnimationEnd;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.google.gson.Gson;
import com.alrovik.R;
import com.alrovik.adapter.ChatAdapter;
import com.alrovik.data.Status;
import com.alrovik.data.model.Message;
import com.alrovik.data.model.OrderHistory;
import com.alrovik.data.model.User;
import com.alrovik.databinding.FragmentRestaurantChatWindowBinding;
import com.alrovik.ui.base.BaseFragment;
import com.alrovik.ui.utils.ConstantsKt;
import com.alrovik.ui.utils.ExtensionsKt;
import com.alrovik.ui.utils.FileUtil;
import com.alrovik.ui.utils.LogUtils;
import com.alrovik.ui.utils.Validators;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own view model's navigator, registered in getViewModel.
 */
@AndroidEntryPoint(BaseFragment.class)
public class RestaurantChat extends Hilt_RestaurantChat<FragmentRestaurantChatWindowBinding, RestaurantChatViewModel> implements RestaurantChatNavigator {

    /**
     * Read once when the view is set up; every request below takes the customer id from this
     * object, so it must not be null when the screen is opened.
     */
    private User loggedInUser;
    private RecyclerView rvMessages;
    private EditText etMessage;
    private ImageView ivCamera, ivSend, ivRecord, ivBackArrow, ivRecordingStatus;
    private String intentRestaurantId, intentOrderId, intentRestaurantLogo;
    /**
     * Backs ChatAdapter directly, so every add or clear must be followed by notifyDataSetChanged.
     * It holds Message objects under the Object type; both observers append to it and onResume
     * empties it.
     */
    private ArrayList<Object> feed = new ArrayList<>();
    /**
     * Scratch list refilled from each successful fetch result before its messages are merged into
     * feed.
     */
    private ArrayList<Message> oldMessages = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private LinearLayout llBackArrow, llInputMain, llRecordingView;
    private TextView tvScreenTitle, tvRecordingTime, tvUserName;
    private RecordView recordView;
    private RecordButton recordButton;
    private View slideText;
    /**
     * -1 means no slide-to-cancel drag is in progress. It is set on the first move that reaches
     * the slide text and reset when the margin snaps back.
     */
    private float startedDraggingX = -1;
    /**
     * Horizontal distance, in pixels since dp only rounds up, past which a drag cancels the
     * recording. It starts at 100 and is recomputed and capped at 80 once a drag begins.
     */
    private float distCanMove = dp(100);
    /**
     * All three must be granted before checkGallaryPermission lets the image picker open.
     */
    private String[] requiredPermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * True only until the first getAllMessages call of this fragment instance shows the progress
     * dialog; later fetches, polling included, show none.
     */
    boolean Progrssshow = true;
    Handler handler = new Handler();
    private Chronometer chronometer;
    /**
     * When present, it supplies the restaurant and order ids and triggers one opening complaint
     * message after the first non-polling fetch, after which it is set to null.
     */
    private OrderHistory orderHistory;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Flag of the most recent getAllMessages call, read by the fetch observer because the LiveData
     * result carries no such flag.
     */
    private boolean isAutoFetch;
    /**
     * Id of the last non-zero message in the latest successful fetch. It is null until then and
     * again after each onResume.
     */
    private String lastFetchedId;
    /**
     * Attachment of the most recent send, deleted from disk once the send succeeds; a second send
     * before the first returns replaces it.
     */
    private File attachMsg;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_restaurant_chat_window;
    }

    @Override
    public int getBindingVariable() {
        return 36;
    }

    @Override
    public RestaurantChatViewModel getViewModel() {
        // ViewModelProvider returns the same instance for this fragment on every call, so each
        // call only re-sets the navigator on that one view model.
        RestaurantChatViewModel restaurantChatViewModel = new ViewModelProvider(this).get(RestaurantChatViewModel.class);
        restaurantChatViewModel.setNavigator(this);
        return restaurantChatViewModel;
    }

    @Override
    public void setupUI() {
        loggedInUser = getMyPreferences().getLoggedInUser();
        if (getArguments() != null) {
            intentRestaurantId = getArguments().getString("restaurant_id");
            intentOrderId = getArguments().getString("order_id");
            intentRestaurantLogo = getArguments().getString("image_url");
            // When order_history is absent, Gson gets null and returns null, so the plain
            // restaurant_id and order_id arguments are kept.
            orderHistory = new Gson().fromJson(getArguments().getString("order_history"), OrderHistory.class);
            if (orderHistory != null) {
                // Ids from the order history override the separate arguments.
                intentRestaurantId = String.valueOf(orderHistory.getRestaurant().id);
                intentOrderId = String.valueOf(orderHistory.getId());
            }
        }
        // Views must be bound first, because updateUserName and setListeners both use them.
        initViews();
        updateUserName();
        setListeners();
    }

    private void updateUserName() {
        if (loggedInUser != null) {
            // Tapping the greeting opens the edit-profile destination.
            tvUserName.setText("Hi, " + loggedInUser.first_name);
            tvUserName.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(R.id.editProfile));
        } else {
            tvUserName.setText("Hi, User");
            // Without a user the greeting is hidden, so the fallback text is never visible.
            tvUserName.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        rvMessages = getViewDataBinding().rvMessages;
        etMessage = getViewDataBinding().etMessage;
        ivCamera = getViewDataBinding().ivCamera;
        ivSend = getViewDataBinding().ivSend;
        ivRecord = getViewDataBinding().ivRecord;
        ivBackArrow = getViewDataBinding().included.ivBackArrow;
        llBackArrow = getViewDataBinding().included.llBackArrow;
        tvUserName = getViewDataBinding().included.tvUserName;
        tvScreenTitle = getViewDataBinding().included.tvScreenTitle;
        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Chat");
        recordButton = getViewDataBinding().recordButton;
        recordView = getViewDataBinding().recordView;
        // Reaches into RecordView's first child to tint its cancel icon, so this cast depends on
        // the library view's child order.
        ImageView cancel = (ImageView) ((ViewGroup) recordView.getChildAt(0)).getChildAt(0);
        cancel.setColorFilter(Color.WHITE);
        llInputMain = getViewDataBinding().llInputMain;
        llRecordingView = getViewDataBinding().llRecordingView;
        tvRecordingTime = getViewDataBinding().tvRecordingTime;
        ivRecordingStatus = getViewDataBinding().ivRecordingStatus;
        chronometer = getViewDataBinding().chronometer;
        // The restaurant logo must already be read from the arguments above.
        chatAdapter = new ChatAdapter(feed, (view1, position) -> {
        }, intentRestaurantLogo);
        rvMessages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMessages.setAdapter(chatAdapter);
        // The send icon starts dimmed and disabled; the text watcher below enables it once there
        // is non-blank text.
        ivSend.setAlpha(0.4f);
        ivSend.setEnabled(false);
    }

    /**
     * Wires every input path: text send, image pick, two voice-note paths (RecordView's callbacks
     * and raw touches on ivRecord), back navigation, send-button state and scroll-on-resize.
     */
    private void setListeners() {
        //blink recording symbole
        blinkRecording();
        //send message
        ivSend.setOnClickListener(v -> {
            // The raw text must be non-empty and its trimmed form non-blank, so whitespace-only
            // input sends nothing. The trimmed text goes out as type "0".
            if (!Validators.INSTANCE.isNullOrEmpty(etMessage.getText().toString())) {
                if (etMessage.getText().toString().trim().length() > 0) {
                    sendMessage(etMessage.getText().toString().trim(), null, "0");
                    etMessage.setText("");
                    ExtensionsKt.hideKeyboard(requireActivity(), etMessage);
                }
            }
        });

        //pick image
        ivCamera.setOnClickListener(v -> {
            // Returns false whenever it has to ask for a permission; the picker is then reopened
            // from onRequestPermissionsResult after a grant.
            if (checkGallaryPermission()) {
                pickImage();
            }
        });

        // Links the button to the view so that holding it drives the OnRecordListener callbacks
        // below.
        recordButton.setRecordView(recordView);

        // Hold Record Button
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                //Start Recording..
                startRecording();

                // Hides the input row while the library's recording UI is shown; onFinish,
                // onLessThanSecond and the basket animation end make it visible again.
                llInputMain.setVisibility(View.INVISIBLE);
                LogUtils.e("RecordView:::", "onStart");
            }

            @Override
            public void onCancel() {
                //On Swipe To Cancel
                cancelRecording();
                LogUtils.e("RecordView:::", "onCancel");

            }

            @Override
            public void onFinish(long recordTime) {
                //Stop Recording..
                stopRecording();

                // stopRecording above has already sent the voice note as type "2" if the recorder
                // stopped cleanly.
                llInputMain.setVisibility(View.VISIBLE);
                LogUtils.e("RecordView:::", "onFinish");
                LogUtils.e("RecordTime:::", String.valueOf(recordTime));
            }

            @Override
            public void onLessThanSecond() {
                //When the record time is less than One Second
                llInputMain.setVisibility(View.VISIBLE);
                // A press under one second is discarded rather than sent, and cancelRecording
                // deletes its file.
                cancelRecording();
                LogUtils.e("RecordView:::", "onLessThanSecond");
            }
        });

        recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                LogUtils.e("RecordView", "Basket Animation Finished");
                llInputMain.setVisibility(View.VISIBLE);
            }
        });


        ivRecord.setOnClickListener(v -> {

        });
        // Press starts the recorder and timer, release stops the timer and sends the note, and a
        // drag handles slide-to-cancel.
        ivRecord.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    startRecordingTimer();
                    break;
                case MotionEvent.ACTION_UP:
                    stopRecordingTimer();
                    // mediaRecorder is null when starting failed, permission was missing, or a
                    // drag already cancelled, so in those cases nothing is sent.
                    if (mediaRecorder != null) {
                        stopRecording();
                    }
                    // Returning false on release leaves the up event unconsumed, while down and
                    // move return true below.
                    return false;
                case MotionEvent.ACTION_MOVE:
                    float x = event.getX();
                    // getX is relative to ivRecord, so with distCanMove at 80 a finger at x = -81
                    // cancels. The recorder then becomes null, and later moves and the release do
                    // nothing more to it.
                    if (x < -distCanMove) {
                        cancelRecording();
                    }
                    // Converts the touch to the parent's coordinates so it can be compared with
                    // slideText's position.
                    x = x + ivRecord.getX();
                    // Without a slide text view, the margin and fade handling below is skipped.
                    if (slideText == null) {
                        break;
                    }
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slideText.getLayoutParams();
                    if (startedDraggingX != -1) {
                        // Dragging left gives a negative distance. For example, a start of 300 and
                        // x of 260 give dist -40, a left margin of 30 - 40 = -10, and alpha 1 +
                        // (-40 / 80) = 0.5.
                        float dist = (x - startedDraggingX);
                        params.leftMargin = dp(30) + (int) dist;
                        slideText.setLayoutParams(params);
                        // Clamped to 0..1, so dragging right never brightens the text and a drag
                        // past distCanMove leaves it fully transparent.
                        float alpha = 1.0f + dist / distCanMove;
                        if (alpha > 1) {
                            alpha = 1;
                        } else if (alpha < 0) {
                            alpha = 0;
                        }
                        slideText.setAlpha(alpha);
                    }
                    // The drag begins once the finger comes within 30 of the slide text's right
                    // edge.
                    if (x <= slideText.getX() + slideText.getWidth() + dp(30)) {
                        if (startedDraggingX == -1) {
                            //on drage to cancel
                            startedDraggingX = x;
                            // Half of the width left over beside the slide text. For example, a
                            // recording row 400 wide with slide text 100 wide gives (400 - 100 -
                            // 48) / 2 = 126, which is then capped to 80; a result of 0 or less
                            // also becomes 80.
                            distCanMove = (llRecordingView.getMeasuredWidth() - slideText.getMeasuredWidth() - dp(48)) / 2.0f;
                            if (distCanMove <= 0) {
                                distCanMove = dp(80);
                            } else if (distCanMove > dp(80)) {
                                distCanMove = dp(80);
                            }
                        }
                    }
                    // Moving back right past the start pushes the margin above 30, so it snaps
                    // back to 30, the text becomes opaque again and a new drag can begin.
                    if (params.leftMargin > dp(30)) {
                        params.leftMargin = dp(30);
                        slideText.setLayoutParams(params);
                        slideText.setAlpha(1);
                        startedDraggingX = -1;
                    }
                    break;
            }
            return true;
        });

        llBackArrow.setOnClickListener(v -> getActivity().onBackPressed());

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, so clearing the field or leaving only spaces disables
                // sending again.
                if (etMessage.getText().toString().trim().length() == 0) {
                    ivSend.setAlpha(0.4f);
                    ivSend.setEnabled(false);
                } else {
                    ivSend.setAlpha(1f);
                    ivSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        rvMessages.addOnLayoutChangeListener((v, left, top, right,
                                              bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // The list got shorter, such as when a soft keyboard shrinks the window, so the newest
            // message is brought back into view.
            if (bottom < oldBottom) {
                // The 100 ms delay lets the new layout finish before the list scrolls.
                rvMessages.postDelayed(() -> rvMessages.scrollToPosition(feed.size() - 1), 100);
            }
        });

    }

    /**
     * Returns true only if all three permissions are already granted. Permissions the system says
     * need a rationale trigger an explanation dialog whose ALLOW requests every missing one;
     * otherwise missing ones are requested directly, and both routes answer in
     * onRequestPermissionsResult under the storage code.
     */
    private boolean checkGallaryPermission() {
        ArrayList<String> listPermissionsNeeded = new ArrayList<>();
        ArrayList<String> listPermissionsGivenPreviously = new ArrayList<>();
        for (String per : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), per) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(per);
                // shouldShowRequestPermissionRationale is true after an earlier denial without
                // "don't ask again".
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), per)) {
                    listPermissionsGivenPreviously.add(per);
                }
            }
        }
        boolean permissionGranted = true;
        if (listPermissionsGivenPreviously.size() > 0) {
            permissionGranted = false;
            new AlertDialog.Builder(getActivity())
                    .setTitle("Storage permission required")
                    .setMessage("To access your photo we required storage permission, Please allow to continue.")
                    .setPositiveButton("ALLOW", (dialog, which) -> {
                        requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), ConstantsKt.getPERMISSION_CODE_STORAGE());
                    })
                    .setNegativeButton("DENY", (dialog, which) -> {
                        dialog.dismiss();
                    })
                    .create()
                    .show();
        } else if (listPermissionsNeeded.size() > 0) {
            permissionGranted = false;
            requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), ConstantsKt.getPERMISSION_CODE_STORAGE());
        }
        return permissionGranted;
    }

    /**
     * Stops and discards the current voice note without sending it. Stopping a recorder that
     * captured no data throws; that exception is logged and the recorder is still released.
     */
    private void cancelRecording() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                // audioFile is the file startRecording opened for this recorder, so the partial
                // recording is removed.
                if (audioFile.exists()) {
                    audioFile.delete();
                }
                LogUtils.e("Recoding Cancelled");

            } catch (Exception e) {
                LogUtils.e("On Cancel Recording::" + e.getMessage());
                if (mediaRecorder != null) {
                    mediaRecorder.release();
                    mediaRecorder = null;
                }
            }
        }
    }

    /**
     * Swaps the input row for the recording row and restarts the chronometer from zero.
     */
    private void startRecordingTimer() {
        llInputMain.setVisibility(View.GONE);
        llRecordingView.setVisibility(View.VISIBLE);
        tvRecordingTime.setText("Recording ");
        // Using the current elapsedRealtime as the base makes the display start at 00:00.
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    private void stopRecordingTimer() {
        llInputMain.setVisibility(View.VISIBLE);
        llRecordingView.setVisibility(View.GONE);
        chronometer.stop();
    }

    /**
     * Request code for the microphone and storage request, kept apart from the storage request
     * code handled in onRequestPermissionsResult.
     */
    public static final int RequestPermissionCode = 1;
    /**
     * Non-null only between a successful start and the next stop, cancel or onStop; every
     * recording handler uses this null state to know whether a recording is active.
     */
    MediaRecorder mediaRecorder;
    Random random;
    public static String multiMediaPath;
    /**
     * audioFile stays set after a stop so its path can be sent; userImageFile is the last image
     * file handed to sendMessage.
     */
    File audioFile, userImageFile;
    /**
     * Set by createImageFile before the camera opens and read back when the camera result arrives.
     */
    String currentPhotoPath;
    Uri fileUri;

    /**
     * Fades the recording dot from opaque to transparent over 500 ms and back, forever. It starts
     * once during setup, whether or not the dot is visible.
     */
    private void blinkRecording() {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the blinking time with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ivRecordingStatus.startAnimation(anim);
    }

    /**
     * Checks microphone and storage permission first. If either is missing, it only requests them
     * and returns with mediaRecorder still null, so the user must press again after granting.
     */
    private void startRecording() {
        random = new Random();
        boolean isPermissionAllowd = checkPermission();
        if (isPermissionAllowd) {
            File storageDir = Environment.getExternalStorageDirectory();
            // Notes go under AlroVik/Chat/Audio/ at the external storage root, and the folder is
            // created on first use.
            String dirPath = storageDir.getAbsolutePath() + "/" + "AlroVik" + "/" + "Chat" + "/" + "Audio" + "/";
            File projDir = new File(dirPath);
            // The name is the current time in the form yyyy-MM-dd HH:mm:ss plus " Recording.mp3",
            // so two recordings started in the same second share a name.
            String recordFileName = ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " Recording" + ".mp3";
            if (!projDir.exists()) projDir.mkdirs();
            audioFile = new File(projDir, recordFileName);
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            // MediaRecorder requires this order of source, then output format, then encoder;
            // otherwise it throws IllegalStateException.
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);


            // The File overload of setOutputFile exists only from API 26, so older devices get the
            // path string.
            if (Build.VERSION.SDK_INT >= 26) {
                mediaRecorder.setOutputFile(audioFile);
            } else {
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            }
            // If prepare or start fails, the recorder is released and cleared and the user is told.
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
                mediaRecorder.release();
                mediaRecorder = null;
                ExtensionsKt.showToast("Unable to start recording", getActivity());
            } catch (IOException e) {
                e.printStackTrace();
                mediaRecorder.release();
                mediaRecorder = null;
                ExtensionsKt.showToast("Unable to start recording", getActivity());
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Sends the file as type "2" (audio). If stop throws, nothing is sent and the recorder is still
     * released.
     */
    private void stopRecording() {
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            // Stopping first finalizes the file before it is sent as an audio message.
            sendMessage(null, new File(audioFile.getAbsolutePath()), "2");
            mediaRecorder = null;
        } catch (Exception e) {
            LogUtils.e("On Stop Recording::" + e.getMessage());
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
        }
    }

    /**
     * Fetches messages for this customer and restaurant. last_id is null on the first load, on
     * resume and before any fetch has returned a message; otherwise it is the newest message id
     * received from an earlier fetch, and the server is asked only for what follows it. Results
     * not already in feed are appended to it.
     */
    private void getAllMessages(String last_id, boolean isAutoFetch) {
        // The dialog is shown only on the first call; Progrssshow is never set back to true, so
        // later resumes reload without it.
        if (Progrssshow) {
            progressDialog.show();
            Progrssshow = false;
        }

        // Integer.parseInt throws on a null last_id, so the check is skipped when last_id is null.
        for (Object obj : feed) {
            if (obj instanceof Message && last_id != null) {
                if (((Message) obj).id == Integer.parseInt(last_id)) {
                    feed.remove(last_id);
                }
            }
        }

        // admin "0" and nopaginate "1" are fixed; last_id is added only when a previous fetch
        // supplied one.
        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(loggedInUser.id));
        params.put("restaurant_id", intentRestaurantId);
        params.put("admin", "0");
        params.put("nopaginate", "1");
        if (last_id != null) {
            params.put("last_id", last_id);
        }
        // Stored for the observer. A poll issued while a manual fetch is still pending overwrites
        // this flag, and the observer reads whichever value is current.
        this.isAutoFetch = isAutoFetch;
        // The result arrives through the LvGetAllMessages observer in setupObserver.
        getViewModel().executeGetAllMessages(params);
    }

    @Override
    public void setupObserver() {
        // Both observers use the view's lifecycle, so they stop delivering when the view is
        // destroyed.
        getViewModel().getLvGetAllMessages().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                LogUtils.e("Fetching Messages....");
                progressDialog.dismiss();
                oldMessages.clear();
                oldMessages.addAll(resource.getData());
                // Messages with a non-zero id are added only if that id is not already in feed,
                // while id 0 is always added. For example, a result of ids 12, 0, 15 adds any of
                // 12 and 15 that are new plus the 0 message, and lastFetchedId ends as "15".
                for (Message message : oldMessages) {
                    if (message.id != 0) {
                        lastFetchedId = String.valueOf(message.id);
                    }
                    if (message.id == 0 || !isInFeed(message)) {
                        feed.add(message);
                    }
                }
                // Sent only after a non-polling fetch. Clearing orderHistory stops later resumes
                // from sending it again in this fragment instance.
                if (!isAutoFetch && orderHistory != null) {
                    sendMessage("Hi, I've had an issue with my order. Order " + orderHistory.getOrder_number() + ", " + ExtensionsKt.formatTimestampZulu(orderHistory.getCreated(), "EEE dd MMM") + ". Please help resolve this issue", null, "0");
                    orderHistory = null;
                }
                chatAdapter.notifyDataSetChanged();
                rvMessages.scrollToPosition(feed.size() - 1);

                // Only a non-polling fetch starts the poll, and setAutoFetch first removes any
                // pending run, so repeated resumes keep a single loop.
                if (!isAutoFetch) {
                    setAutoFetch();
                }
            } else if (resource.getStatus() == Status.ERROR) {
                // On error the dialog is only dismissed; the poll is not started, so a failed
                // first fetch leaves the screen without polling until the next resume.
                progressDialog.dismiss();
            }
        });

        // A sent message is appended here at once, and a later poll skips it because isInFeed
        // finds its id.
        getViewModel().getLvSendMessages().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                Message messages = resource.getData();
                feed.add(messages);
                chatAdapter.notifyDataSetChanged();
                rvMessages.scrollToPosition(feed.size() - 1);
                // Removes the local copy of a sent photo or voice note after the server accepted
                // it; text sends leave attachMsg null.
                if (attachMsg != null) {
                    if (attachMsg.exists()) {
                        attachMsg.delete();
                    }
                }
                if (getActivity() != null) {
                    // Posted to the UI thread, so the dismiss also works if the result is
                    // delivered from another thread.
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
            } else if (resource.getStatus() == Status.ERROR) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                // A 400 error carries a JSON body whose "message" is shown to the user.
                if (resource.getCode() != null && resource.getCode() == 400) {
                    ExtensionsKt.showToast(resource.getMessage(), getActivity());
                }
            }
        });
    }

    /**
     * Linear scan by id, so merging k fetched messages into a feed of n costs about k times n
     * comparisons.
     */
    private boolean isInFeed(Message message) {
        for (Object obj : feed) {
            if (obj instanceof Message && ((Message) obj).id == message.id) {
                return true;
            }
        }
        return false;
    }

    /**
     * attchType "0" is text, "1" is an image and "2" is audio, as the callers use them. Only
     * attachment sends show the progress dialog. Text goes out only for type 0, and the file only
     * for other types.
     */
    private void sendMessage(String msgData, File attachMsg, String attchType) {
        if (!attchType.equals("0")) {
            if (getActivity() != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }

        }
        this.attachMsg = attachMsg;
        getViewModel().executeSendMessages(String.valueOf(loggedInUser.id), ExtensionsKt.toNonNullString(intentOrderId),
                intentRestaurantId, "0", attchType.equalsIgnoreCase("0") ? msgData : "", attchType, "1",
                attchType.equalsIgnoreCase("0") ? null : attachMsg);
    }

    /**
     * "Take Photo" opens the camera through dispatchTakePictureIntent, and "Choose from Gallery"
     * starts ACTION_PICK; both answer in onActivityResult under their own request codes.
     */
    private void pickImage() {
        final CharSequence[] options = {"Take Photo", "Choose from Gallery", "Cancel"};
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (options[item].equals("Take Photo")) {
                    dispatchTakePictureIntent();
                } else if (options[item].equals("Choose from Gallery")) {
                    Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(photoPickerIntent, ConstantsKt.getCODE_IMAGE_PICKER());
                } else if (options[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }

    /**
     * The camera writes the full photo into a file this fragment creates. If no camera app
     * resolves or the file cannot be made, nothing happens and the user gets no message.
     */
    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                // Error occurred while creating the File

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // FileProvider.getUriForFile throws IllegalArgumentException unless this authority
                // matches a provider registered by the app that covers the file's directory.
                Uri photoURI = FileProvider.getUriForFile(getActivity(),
                        "com.alrovik" + ".fileprovider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, ConstantsKt.getCODE_CAMERA_PICKER());
            }
        }
    }

    /**
     * Creates the file in the app's own external Pictures directory. createTempFile inserts a
     * unique part between prefix and suffix, so repeated captures in the same second do not
     * collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    /**
     * Asks for the two permissions checkPermission tests, in this order, which the grantResults
     * indexes in onRequestPermissionsResult rely on.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == RequestPermissionCode) {
            if (grantResults.length > 0) {
                boolean StoragePermission = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                boolean RecordPermission = grantResults[1] == PackageManager.PERMISSION_GRANTED;

                if (!StoragePermission || !RecordPermission) {
                    ExtensionsKt.showToast("Permissions denied", getActivity());

                }
            }
        } else if (requestCode == ConstantsKt.getPERMISSION_CODE_STORAGE()) {

            ArrayList<String> listPermissionsGivenPreviously = new ArrayList<>();
            ArrayList<String> listPermissionsPermissionDenies = new ArrayList<>();
            for (String per : permissions) {
                if (ActivityCompat.checkSelfPermission(getActivity(), per) != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), per)) {
                        listPermissionsGivenPreviously.add(per);
                    } else {
                        listPermissionsPermissionDenies.add(per);
                    }
                }
            }
            // Everything granted, so the picker chooser is reopened without another tap.
            if (listPermissionsPermissionDenies.size() == 0 && listPermissionsGivenPreviously.size() == 0) {
                pickImage();
            } else if (listPermissionsPermissionDenies.size() > 0) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("Some permissions required")
                        .setMessage("To access your photo we require storage and camera permission, Please allow to continue.")
                        .setPositiveButton("ALLOW", (dialog, which) -> {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The package URI targets this app's own details page in system
                            // settings.
                            Uri uri = Uri.fromParts("package", getActivity().getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        })
                        .setNegativeButton("DENY", (dialog, which) -> {
                            dialog.dismiss();
                        })
                        .create()
                        .show();
            } else {
                ExtensionsKt.showToast("Permission denied", getActivity());
            }
        }
    }

    /**
     * Recording needs both storage and microphone permission granted.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(requireContext(), WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(requireContext(), RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED && result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Polls for newer messages every five seconds. It passes the id of the last non-zero Message
     * received from a fetch, so only messages after it are requested. The loop reschedules
     * itself until onStop removes it.
     */
    Runnable runnable = new Runnable() {
        public void run() {
            getAllMessages(lastFetchedId, true);
            // The next run is scheduled without waiting for this fetch to return.
            handler.postDelayed(runnable, 5000);
        }
    };

    /**
     * Removing before posting keeps at most one pending run of the poll.
     */
    private void setAutoFetch() {
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    /**
     * Returns the value rounded up with no display-density scaling, so dp(30) is 30, dp(48) is 48
     * and dp(2.5) is 3.
     */
    public static int dp(final float value) {
        return (int) Math.ceil(1.0f * value);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ConstantsKt.getCODE_IMAGE_PICKER() && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            try {
                Uri resultUri = data.getData();
                // FileUtil turns the picked content Uri into a file. Any failure here is caught
                // and only printed, so nothing is sent.
                userImageFile = FileUtil.INSTANCE.from(getActivity(), resultUri);
                if (userImageFile != null) {
                    if (userImageFile.exists()) {
                        sendMessage(null, userImageFile, "1");
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The camera branch only decodes currentPhotoPath when the capture succeeded.
        if (requestCode == ConstantsKt.getCODE_CAMERA_PICKER() && resultCode == RESULT_OK) {
            // The gallery is refreshed for the captured path. The decoded bitmap and that path
            // then go to FileUtil, and the file it returns is what gets sent.
            FileUtil.INSTANCE.refreshGallery(getActivity(), currentPhotoPath);
            Bitmap myBitmap = BitmapFactory.decodeFile(currentPhotoPath);
            userImageFile = FileUtil.INSTANCE.saveScaledPhotoToFile(getActivity(), myBitmap, currentPhotoPath);
            if (userImageFile != null) {
                if (userImageFile.exists()) {
                    sendMessage(null, userImageFile, "1");
                }
            }
        }
        // The storage request code also serves as an activity result code for a picker that
        // returns a SELECTED_PHOTOS list; only its first Uri is used.
        if (requestCode == ConstantsKt.getPERMISSION_CODE_STORAGE() && resultCode == RESULT_OK) {
            if (data != null) {
                ArrayList<Uri> png = data.getParcelableArrayListExtra("SELECTED_PHOTOS");
                if (png != null) {
                    if (png.size() > 0) {
                        ArrayList<Uri> imgPath = new ArrayList<>(png);
                        fileUri = imgPath.get(0);
                        // The Uri is resolved to a file path through getPath before the file is
                        // created and sent.
                        userImageFile = ExtensionsKt.createAndSaveFile(new File(getPath(fileUri)));
                        if (userImageFile != null) {
                            if (userImageFile.exists()) {
                                sendMessage(null, userImageFile, "1");
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks up the file path in the MediaStore DATA column of the first row. It returns null when
     * the query returns no cursor, and it closes the cursor before returning.
     */
    public String getPath(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getActivity().getContentResolver().query(uri, projection, null, null, null);
        if (cursor == null) return null;
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        String s = cursor.getString(column_index);
        cursor.close();
        return s;
    }

    @Override
    public void onResume() {
        super.onResume();
        feed.clear();
        lastFetchedId = null;
        getAllMessages(null, false);
        if (getActivity() != null) {
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver((broadcastReceiver),
                        new IntentFilter("pushNotification")
                );
            }
        }
    }


    @Override
    public void onStop() {
        LogUtils.e("onStop");
        handler.removeCallbacks(runnable);
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
            } catch (Exception e) {
                LogUtils.e("On Stop Recording::" + e.getMessage());
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (getActivity() != null) {
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(broadcastReceiver);
            }
        }
        super.onStop();
    }
}
