/*
 * Runs a support chat screen that shows the user's messages, server replies, question cards and
 * order pickers in one mixed list, `feed`, which a `ChatAdapter` renders. `setupUI` loads the
 * logged-in user, binds views, wires listeners and requests chat history. The LiveData observers
 * in `setupObserver` append each result to `feed` and chain the next request: history leads to
 * general questions, and those start a five-second polling loop that refetches from the last known
 * message id. Text, audio and images all leave through `sendMessage`, which stores the follow-up
 * message, page and attachment in fields that the send observer reads when the reply arrives, so a
 * second send before that reply overwrites them. Voice notes are recorded with `MediaRecorder` to
 * external storage, and photos come from the camera or the gallery after runtime permission
 * checks. Polling and any active recording end in `onStop`.
 */
package com.alrovik.ui.alrovik_chat;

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
import com.alrovik.R;
import com.alrovik.adapter.ChatAdapter;
import com.alrovik.data.Status;
import com.alrovik.data.model.ChatMainQuestion;
import com.alrovik.data.model.ChatMiniOrderSnippet;
import com.alrovik.data.model.ChatOrder;
import com.alrovik.data.model.ChatSubQuestion;
import com.alrovik.data.model.Message;
import com.alrovik.data.model.User;
import com.alrovik.databinding.FragmentAlrovikChatWindowBinding;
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

@AndroidEntryPoint(BaseFragment.class)
public class AlrovikChat extends Hilt_AlrovikChat<FragmentAlrovikChatWindowBinding, AlrovikChatViewModels> implements AlrovikChatNavigator {


    /**
     * Uri of the first entry in a SELECTED_PHOTOS result; its only use is as the input to
     * `getPath`.
     */
    Uri fileUri;
    /**
     * Absolute path of the temporary JPEG made for a camera capture. `createImageFile` sets it and
     * `onActivityResult` reads it when the camera returns, so it must survive until then.
     */
    String currentPhotoPath;
    /**
     * `userImageFile` is the image most recently prepared for sending. `audioFile` is the target
     * of the current recording, and `cancelRecording` deletes it.
     */
    File userImageFile, audioFile;
    /**
     * Non-null only while a recording is active. Every stop and cancel path releases it and sets
     * it to null, and `onStop` uses the null check to decide whether anything needs stopping.
     */
    MediaRecorder mediaRecorder;
    private Chronometer chronometer;
    public static String multiMediaPath;
    private User loggedInUser;
    RecyclerView rvMessages;
    private EditText etMessage;
    private ImageView ivSend, ivCamera, ivRecord, ivRecordingStatus;
    private LinearLayout llInput, llBackArrow, llInputMain, llRecordingView;
    /**
     * Everything the chat list shows, in display order: `Message`, `ChatMainQuestion` and
     * `ChatMiniOrderSnippet` objects. Each change here is followed by `notifyDataSetChanged` so
     * the adapter redraws.
     */
    private ArrayList<Object> feed = new ArrayList<>();
    /**
     * Scratch holder for the latest history result; it is cleared and refilled on each merged
     * fetch.
     */
    private ArrayList<Message> oldMessages = new ArrayList<>();
    private ArrayList<ChatOrder> miniOrders = new ArrayList<>();
    /**
     * General questions from the server. Element 0 supplies both the greeting text and the card
     * shown after the first typed message, so those paths need at least one entry.
     */
    private ArrayList<ChatMainQuestion> chatMainQuestions = new ArrayList<>();
    /**
     * Order-specific questions. Element 0 is shown as a card flagged for orders.
     */
    private ArrayList<ChatMainQuestion> chatOrdersQuestions = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private ImageView ivBackArrow;
    private TextView tvScreenTitle, tvRecordingTime, tvUserName;
    private RecordView recordView;
    private RecordButton recordButton;
    /**
     * Stays false until the first send tap. That tap only echoes the text locally and shows the
     * question card; later taps go to the server.
     */
    private boolean messageSent = false;
    String AudioSavePathInDevice = null;
    public static final int RequestPermissionCode = 1;
    /**
     * Set when a send succeeds. The next successful history result is then discarded instead of
     * merged, and the flag is cleared.
     */
    boolean SendMessageCalled = false;
    Random random;
    private BroadcastReceiver broadcastReceiver;
    /**
     * Permissions checked before the photo picker opens. The dialog and the result handling both
     * work on whichever of these are denied.
     */
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * True only until the first history request, so the progress dialog covers the initial load
     * but not each poll.
     */
    boolean Progrssshow = true;
    /**
     * Set by the first successful history fetch. `onResume` restarts polling only once this is
     * true.
     */
    boolean messagesFetched;
    /**
     * Id of the last non-zero message seen in a history result. Polling passes it as `last_id`.
     */
    private String lastFetchedId;
    /**
     * True for polling fetches. The history observer reads it to skip re-requesting the general
     * questions.
     */
    private boolean isNewFetch;
    /**
     * `page`, `msg` and `attachment` hold the context of the latest `sendMessage` call until its
     * reply is handled in the send observer.
     */
    private String page;
    private Message msg;
    private File attachment;
    /**
     * Tells the general-question observer what to do with its result: show the greeting, or go on
     * to order questions.
     */
    private String questionPage;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_alrovik_chat_window;
    }

    @Override
    public int getBindingVariable() {
        return 47;
    }

    /**
     * `ViewModelProvider(this)` returns the same ViewModel instance for this fragment on every
     * call. The many `getViewModel` calls therefore share one request and LiveData set, and each
     * call re-sets the navigator on it.
     */
    @Override
    public AlrovikChatViewModels getViewModel() {
        AlrovikChatViewModels alrovikChatViewModels = new ViewModelProvider(this).get(AlrovikChatViewModels.class);
        alrovikChatViewModels.setNavigator(this);
        return alrovikChatViewModels;
    }

    @Override
    public void setupUI() {
        loggedInUser = getMyPreferences().getLoggedInUser();
        initViews();
        updateUserName();
        setListeners();
        getAllMessages(null, false);
    }

    private void updateUserName() {
        // With no stored user, the greeting is hidden and gets no click handler. The
        // tap-to-edit-profile navigation exists only for a logged-in user.
        if (loggedInUser != null) {
            tvUserName.setText("Hi, " + loggedInUser.first_name);
            tvUserName.setOnClickListener(view -> NavHostFragment.findNavController(this).navigate(R.id.editProfile));
        } else {
            tvUserName.setText("Hi, User");
            tvUserName.setVisibility(View.GONE);
        }
    }

    private void initViews() {
        rvMessages = getViewDataBinding().rvMessages;
        etMessage = getViewDataBinding().etMessage;
        ivSend = getViewDataBinding().ivSend;
        llInput = getViewDataBinding().llInput;
        ivBackArrow = getViewDataBinding().included.ivBackArrow;
        llBackArrow = getViewDataBinding().included.llBackArrow;
        tvScreenTitle = getViewDataBinding().included.tvScreenTitle;
        tvUserName = getViewDataBinding().included.tvUserName;
        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Chat");
        recordButton = getViewDataBinding().recordButton;
        recordView = getViewDataBinding().recordView;
        // Reaches into the record library's view tree: the first child of the first child is taken
        // as the basket image and tinted white. If that layout order differs, this cast throws.
        ImageView basketImg = (ImageView) ((ViewGroup) recordView.getChildAt(0)).getChildAt(0);
        basketImg.setColorFilter(Color.WHITE);
        ivCamera = getViewDataBinding().ivCamera;
        ivRecord = getViewDataBinding().ivRecord;
        llInputMain = getViewDataBinding().llInputMain;
        llRecordingView = getViewDataBinding().llRecordingView;
        tvRecordingTime = getViewDataBinding().tvRecordingTime;
        ivRecordingStatus = getViewDataBinding().ivRecordingStatus;
        chronometer = getViewDataBinding().chronometer;
        // The send button starts dimmed and disabled. The text watcher below enables it once
        // non-blank text is typed.
        ivSend.setAlpha(0.4f);
        ivSend.setEnabled(false);
        // Picking an option removes its question card from the feed before the server call. A
        // "sub" option posts the question text and, after the reply arrives, shows the first
        // sub-question as a message of type 1.
        chatAdapter = new ChatAdapter(feed, (position, obj) -> {
            if (obj instanceof ChatSubQuestion) {
                ChatSubQuestion chatSubQuestion = (ChatSubQuestion) obj;
                feed.remove(position);
                chatAdapter.notifyDataSetChanged();
                if (chatSubQuestion.getType().equalsIgnoreCase("sub")) {
                    // `getSub_question().get(0)` requires at least one sub-question. The
                    // question's own text goes to the server, and the sub-question is held in
                    // `msg` until the reply arrives.
                    sendMessage(null, chatSubQuestion.getQuestion(), new Message(chatSubQuestion.getSub_question().get(0).getQuestion(), loggedInUser.id, 1, ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ssZ")), null, null, "0");
                    rvMessages.scrollToPosition(feed.size() - 1);
                    toggleInputLayout(true);
                } else if (chatSubQuestion.getType().equalsIgnoreCase("order_help")) {
                    // A `Message` built with the `true` flag has `order_help` set. The send
                    // observer then fetches the user's recent orders instead of appending this
                    // message.
                    sendMessage(null, chatSubQuestion.getQuestion(), new Message(true, chatSubQuestion.getQuestion(), loggedInUser.id, 0, ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ssZ")), null, null, "0");
                    toggleInputLayout(true);
                }
            } else if (obj instanceof ChatOrder) {
                ChatOrder chatOrder = (ChatOrder) obj;
                feed.remove(position);
                chatAdapter.notifyDataSetChanged();
                // Picking order number 123 from restaurant R posts "Order #123 from R" with the
                // order id. The page "AlrovikChatAfterOrderList" makes the send observer request
                // questions after the reply, and the question observer then routes to
                // `getOrderQuestionMessages`.
                sendMessage(chatOrder.id, "Order #" + chatOrder.order_number + " from " + chatOrder.restaurant.restaurant_name, null, "AlrovikChatAfterOrderList", null, "0");
            }
        });
        // Vertical list, not reversed, so the newest item is last and the code scrolls to
        // `feed.size() - 1` after each change.
        rvMessages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMessages.setAdapter(chatAdapter);
    }

    private void setListeners() {
        // Starts the blinking indicator once. It only shows while `llRecordingView` is visible.
        blinkRecording();
        ivSend.setOnClickListener(v -> {
            // The text is checked both for null or empty and for trimmed length, so
            // whitespace-only input is ignored.
            if (!Validators.INSTANCE.isNullOrEmpty(etMessage.getText().toString()) && etMessage.getText().toString().trim().length() > 0) {
                if (!messageSent) {
                    // The first message hides the input until a question option is picked. The
                    // adapter callback shows it again with `toggleInputLayout(true)`.
                    toggleInputLayout(false);
                    feed.add(new Message(etMessage.getText().toString(), loggedInUser.id, 0, ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ssZ")));
                    // Needs `chatMainQuestions` to be filled already. That happens once the
                    // general-question request succeeds after the initial history load.
                    feed.add(chatMainQuestions.get(0));
                    chatAdapter.notifyDataSetChanged();
                    messageSent = true;
                    ExtensionsKt.hideKeyboard(requireActivity(), etMessage);
                    rvMessages.scrollToPosition(feed.size() - 1);
                } else {
                    // Later messages go to the server trimmed, with no follow-up message or page.
                    // The reply is appended by the send observer.
                    sendMessage(null, etMessage.getText().toString().trim(), null, null, null, "0");
                }
                etMessage.setText("");
            }
        });

        // when keyboard revealed we need to scroll to bottom
        rvMessages.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The list's bottom edge moves up when the soft keyboard opens. The 100 ms delay
                // lets the new layout settle before scrolling to the last item.
                if (bottom < oldBottom) {
                    rvMessages.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            rvMessages.scrollToPosition(
                                    rvMessages.getAdapter().getItemCount() - 1);
                        }
                    }, 100);
                }
            }
        });

        ivCamera.setOnClickListener(view -> {
            // The picker opens at once only when every permission in `requiredPermissions` is
            // granted. Otherwise a request is made, and `onRequestPermissionsResult` reopens the
            // picker after a grant.
            if (checkGallaryPermission())
                pickImage();
        });

        // Connects the button to the record view, which calls the listener below for the
        // slide-to-record gesture.
        recordButton.setRecordView(recordView);
        recordView.setOnRecordListener(new OnRecordListener() {
            @Override
            public void onStart() {
                startRecording();
                llInputMain.setVisibility(View.INVISIBLE);
                LogUtils.e("RecordView:::", "onStart");
            }

            @Override
            public void onCancel() {
                cancelRecording();
                LogUtils.e("RecordView:::", "onCancel");
            }

            @Override
            public void onFinish(long recordTime) {
                // A finished take is stopped and sent as audio. `recordTime` is only logged.
                stopRecording();
                llInputMain.setVisibility(View.VISIBLE);
                LogUtils.e("RecordView:::", "onFinish");
                String time = String.valueOf(recordTime);
                LogUtils.e("RecordTime:::", time);

            }

            @Override
            public void onLessThanSecond() {
                llInputMain.setVisibility(View.VISIBLE);
                cancelRecording();
                LogUtils.e("RecordView:::", "onLessThanSecond");
            }
        });

        recordView.setOnBasketAnimationEndListener(new OnBasketAnimationEnd() {
            @Override
            public void onAnimationEnd() {
                LogUtils.e("RecordView", "Basket Animation Finished");
                // After a cancel, the input row comes back here, once the basket animation ends.
                llInputMain.setVisibility(View.VISIBLE);
            }
        });

        ivRecord.setOnClickListener(view -> {
        });

        // Hold-to-record on the record icon: pressing starts the recorder and the on-screen timer,
        // and releasing stops both and sends the file.
        ivRecord.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    startRecordingTimer();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Time to stop recording
                    stopRecordingTimer();
                    // `startRecording` leaves the recorder null when permission is missing or
                    // prepare fails, so stopping is skipped then.
                    if (mediaRecorder != null)
                        stopRecording();
                    return false;
            }
            return true;
        });

        // Back navigation is handed to the hosting activity.
        llBackArrow.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed so that only spaces keep the send button disabled.
                if (etMessage.getText().toString().trim().length() == 0) {
                    ivSend.setAlpha(0.4f);
                    ivSend.setEnabled(false);
                } else {
                    ivSend.setAlpha(1f);
                    ivSend.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Collects every denied permission in `requiredPermissions`. If any of them calls for a
     * rationale, a dialog explains first and its ALLOW button makes the request. Otherwise the
     * request is made directly. Returns true only when nothing is denied. Either request uses
     * `PERMISSION_CODE_STORAGE`, so its answer arrives in the second branch of
     * `onRequestPermissionsResult`.
     */
    private boolean checkGallaryPermission() {
        List<String> finalNeededPermissions = new ArrayList<>();
        List<String> rationalNeededPermissions = new ArrayList<>();
        for (String p : requiredPermissions) {
            if (ActivityCompat.checkSelfPermission(getActivity(), p) == PackageManager.PERMISSION_DENIED) {
                finalNeededPermissions.add(p);
                if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p)) {
                    rationalNeededPermissions.add(p);
                }
            }
        }
        if (rationalNeededPermissions.size() > 0) {
            new AlertDialog.Builder(getActivity())
                    .setTitle("Storage permission required")
                    .setMessage("To access your photo we required storage permission, Please allow to continue.").setPositiveButton("ALLOW", (dialog, which) ->
                    requestPermissions(finalNeededPermissions.toArray(new String[finalNeededPermissions.size()]), ConstantsKt.getPERMISSION_CODE_STORAGE())).setNegativeButton("DENY", (dialog, which) ->
                    dialog.dismiss()).create().show();
            return false;
        } else if (finalNeededPermissions.size() > 0) {
            requestPermissions(finalNeededPermissions.toArray(new String[finalNeededPermissions.size()]), ConstantsKt.getPERMISSION_CODE_STORAGE());
            return false;
        } else
            return true;
    }

    /**
     * Hides or shows the text input row and the record button together, so neither can be used
     * while a question card waits for a choice.
     */
    private void toggleInputLayout(boolean show) {
        if (show) {
            llInput.setVisibility(View.VISIBLE);
            recordButton.setVisibility(View.VISIBLE);
        } else {
            llInput.setVisibility(View.GONE);
            recordButton.setVisibility(View.GONE);
        }
    }


    /**
     * `stop()` can throw when nothing was captured. The catch still releases the recorder so it is
     * not leaked, but the file is deleted only when `stop` succeeds.
     */
    private void cancelRecording() {
        if (mediaRecorder != null) {
            try {
                mediaRecorder.stop();
                mediaRecorder.release();
                mediaRecorder = null;
                if (audioFile != null && audioFile.exists()) {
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
     * Swaps the input row for the recording row and restarts the chronometer from zero using the
     * current elapsed realtime.
     */
    private void startRecordingTimer() {
        llInputMain.setVisibility(View.GONE);
        llRecordingView.setVisibility(View.VISIBLE);
        tvRecordingTime.setText("Recording ");
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    /**
     * Restores the input row. The chronometer is stopped but not reset; `startRecordingTimer`
     * resets its base on the next press.
     */
    private void stopRecordingTimer() {
        llInputMain.setVisibility(View.VISIBLE);
        llRecordingView.setVisibility(View.GONE);
        chronometer.stop();
    }

    private void blinkRecording() {
        // Alpha goes from 1 to 0 over 500 ms, then reverses, indefinitely, so one full blink takes
        // one second.
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ivRecordingStatus.startAnimation(anim);

    }

    private void startRecording() {
        random = new Random();
        // Recording needs both storage and microphone permission. Without them nothing starts; the
        // permissions are requested, and the user must press again after granting.
        if (checkPermission()) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File mp3Dir = new File(filePath + "/AlroVik/Chat/Audio/");
            // The file name embeds the current time to the second, so two recordings started
            // within the same second get the same file.
            String fileName = ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " Recording.mp3";
            if (!mp3Dir.exists()) {
                mp3Dir.mkdirs();
            }
            audioFile = new File(mp3Dir, fileName);
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // `setOutputFile(File)` exists only from API 26; older versions take the absolute path
            // string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                mediaRecorder.setOutputFile(audioFile);
            else
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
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
     * Sends the recording as an audio attachment before clearing the recorder. If stop throws, for
     * example on a very short take, nothing is sent and the recorder is still released.
     */
    private void stopRecording() {
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            sendMessage(null, null, null, null, audioFile, "2");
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
     * Builds the history request from the user id, `nopaginate=1` and `last_id` when one is given.
     * The result is delivered to the `getLvGetAllChat` observer.
     */
    private void getAllMessages(String last_id, boolean isNewFetch) {
        try {
            // The dialog is shown only for the very first request; the flag is cleared immediately
            // afterwards.
            if (Progrssshow) {
                progressDialog.show();
                Progrssshow = false;
            }

            for (Object message : feed) {
                if (message instanceof Message && !Validators.INSTANCE.isNullOrEmpty(last_id))
                    if (((Message) message).id == Integer.parseInt(last_id))
                        feed.remove(last_id);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", String.valueOf(loggedInUser.id));
            map.put("nopaginate", "1");
            if (last_id != null) {
                map.put("last_id", last_id);
            }

            // Stored before the request is made so the observer sees the mode of this fetch.
            this.isNewFetch = isNewFetch;
            getViewModel().executeGetAllChat(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupObserver() {
        // History results are merged into `feed`, unless a send has just succeeded. In that case
        // this one result is skipped and the flag is reset.
        getViewModel().getLvGetAllChat().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                progressDialog.dismiss();
                LogUtils.e("Fetching messages...");
                messagesFetched = true;
                if (!SendMessageCalled) {
                    LogUtils.e("Found messages...");
                    oldMessages.clear();
                    oldMessages.addAll(resource.getData());
                    for (Message message : oldMessages) {
                        // For example, fetched ids 5, 0, 9 leave `lastFetchedId` at "9". Id 0
                        // never updates it and bypasses the duplicate check, so such messages are
                        // appended every time.
                        if (message.id != 0) {
                            lastFetchedId = String.valueOf(message.id);
                        }
                        if (message.id == 0 || !isInFeed(message)) {
                            feed.add(message);
                        }
                    }
                    chatAdapter.notifyDataSetChanged();
                    rvMessages.scrollToPosition(feed.size() - 1);
                } else
                    SendMessageCalled = false;

                // Only the initial fetch, not a poll, goes on to the general questions. The error
                // branch does the same, so the greeting still appears when history fails.
                if (!isNewFetch)
                    getQuestionMessages("AlrovikChatList");
            } else if (resource.getStatus() == Status.ERROR) {
                progressDialog.dismiss();
                if (!isNewFetch)
                    getQuestionMessages("AlrovikChatList");
            }
        });

        // The recent orders are wrapped in one snippet card with a prompt. Picking an order comes
        // back through the adapter callback as a `ChatOrder`.
        getViewModel().getLvGetMiniOrders().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                miniOrders.clear();
                miniOrders.addAll(resource.getData().getData());
                feed.add(new ChatMiniOrderSnippet("Hello, Please select your order for which you seek support", miniOrders));
                chatAdapter.notifyDataSetChanged();
                rvMessages.scrollToPosition(feed.size() - 1);
            }
        });

        getViewModel().getLvGetGeneralQuestion().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                // For "AlrovikChatList", the first question becomes a bot message (type 1) and
                // polling starts. For "AlrovikChatAfterOrderList", the order-specific questions
                // are fetched instead.
                if (questionPage.equals("AlrovikChatList")) {
                    chatMainQuestions.clear();
                    chatMainQuestions.addAll(resource.getData());
                    Message msg = new Message(chatMainQuestions.get(0).getQuestion(), loggedInUser.id, 1, ExtensionsKt.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'HH:mm:ssZ"));
                    feed.add(msg);
                    chatAdapter.notifyDataSetChanged();
                    rvMessages.scrollToPosition(feed.size() - 1);
                    setAutoFetch();
                } else if (questionPage.equals("AlrovikChatAfterOrderList"))
                    getOrderQuestionMessages();
            }
        });

        // The first order question is marked `forOrder` before it is shown, so the adapter can
        // tell it apart from general question cards.
        getViewModel().getLvGetOrderQuestion().observe(getViewLifecycleOwner(), resource -> {
            if (resource.getStatus() == Status.SUCCESS) {
                chatOrdersQuestions.clear();
                chatOrdersQuestions.addAll(resource.getData());
                ChatMainQuestion chatMainQuestion = chatOrdersQuestions.get(0);
                chatMainQuestion.setForOrder(true);
                feed.add(chatMainQuestion);
                chatAdapter.notifyDataSetChanged();
                rvMessages.scrollToPosition(feed.size() - 1);
            }
        });

        getViewModel().getLvSendMessagesToAlrovik().observe(getViewLifecycleOwner(), resource -> {
            // The server reply is appended first, then the stored follow-up. An `order_help`
            // follow-up triggers the order fetch instead of being shown, so it appears after the
            // reply.
            if (resource.getStatus() == Status.SUCCESS) {
                Message message = resource.getData();
                feed.add(message);
                if (msg != null) {
                    if (msg.order_help) {
                        getMiniOrders();
                    } else
                        feed.add(msg);
                }
                SendMessageCalled = true;
                chatAdapter.notifyDataSetChanged();
                rvMessages.scrollToPosition(feed.size() - 1);
                // After a successful send, the local attachment file is deleted.
                if (attachment != null && attachment.exists()) {
                    attachment.delete();
                }
                // A non-empty page from the send call chains a question request, which is how an
                // order pick leads on to the order questions.
                if (!Validators.INSTANCE.isNullOrEmpty(page))
                    getQuestionMessages(page);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
            } else if (resource.getStatus() == Status.ERROR) {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
            }
        });
    }

    /**
     * Requests the logged-in user's recent orders; the result goes to the `getLvGetMiniOrders`
     * observer.
     */
    private void getMiniOrders() {
        getViewModel().executeGetMiniOrders(String.valueOf(loggedInUser.id), "3", "1");
    }

    private void getQuestionMessages(String page) {
        // Set before the request so the observer routes the result by the page that asked for it.
        questionPage = page;
        getViewModel().executeGetGeneralQuestion("chat-general-question", String.valueOf(loggedInUser.id));
    }

    private void getOrderQuestionMessages() {
        getViewModel().executeOrderQuestion(String.valueOf(loggedInUser.id), "1");
    }

    /**
     * Every caller passes "0" for text, "1" for an image or "2" for audio. Text sends carry the
     * message and no file; the others send empty text with the file. For example, `stopRecording`
     * sends "" plus `audioFile` as "2". Only audio sends show the progress dialog.
     */
    private void sendMessage(String order_id, String message, Message msg, String page, File attachment, String isAttach) {

        if (isAttach.equals("2")) {
            if (getActivity() != null && progressDialog != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
        }
        // Stored for the send observer, which reads these fields when the reply arrives.
        this.msg = msg;
        this.page = page;
        this.attachment = attachment;
        getViewModel().executeSendMessagesToAlrovik(String.valueOf(loggedInUser.id), "0",
                isAttach.equalsIgnoreCase("0") ? message : "", isAttach, "1",
                isAttach.equalsIgnoreCase("0") ? null : attachment);
    }

    private void pickImage() {
        // The choices are matched by their label text in the click handler, so a renamed label
        // must be changed in both places.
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

    private void dispatchTakePictureIntent() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {

            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // `FileProvider` hands the camera app a content Uri for the file. The authority
                // string must match a provider the app declares.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.alrovik.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, ConstantsKt.getCODE_CAMERA_PICKER());
            }
        }
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // `createTempFile` inserts a unique part between the prefix and ".jpg", so captures within
        // the same second still get distinct files in the app's private pictures folder.
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void requestPermission() {
        // Request code 1 sends the answer to the first branch of `onRequestPermissionsResult`.
        ActivityCompat.requestPermissions(getActivity(), new
                String[]{WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // The recording branch only shows a toast on denial; a grant does not start recording by
        // itself.
        if (requestCode == RequestPermissionCode) {
                if (grantResults.length > 0) {
                    boolean StoragePermission = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED;
                    // Reads index 1 as the microphone result, following the order
                    // `requestPermission` asks in.
                    boolean RecordPermission = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED;

                    if (StoragePermission && RecordPermission) {
                    } else {
                        ExtensionsKt.showToast("Permissions denied", getActivity());
                    }
                }
        } else if (requestCode == ConstantsKt.getPERMISSION_CODE_STORAGE()) {
                List<String> rationalNeededPermissions = new ArrayList<>();
                List<String> finalNeededPermissions = new ArrayList<>();
                // Each requested permission is checked again. If it is still denied but a
                // rationale can be shown, it was just refused. If no rationale can be shown, it is
                // treated as refused permanently.
                for (String p : permissions) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), p) == PackageManager.PERMISSION_DENIED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p))
                            rationalNeededPermissions.add(p);
                        else
                            finalNeededPermissions.add(p);
                    }
                }
                // Everything granted reopens the picker that the user originally tried to open.
                if (finalNeededPermissions.size() == 0 && rationalNeededPermissions.size() == 0)
                    pickImage();
                else if (finalNeededPermissions.size() > 0) {
                    // For permissions refused permanently, the only way forward is the system
                    // app-details settings screen, which ALLOW opens for this package.
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Some permissions required")
                            .setMessage("To access your photo we require storage and camera permission, Please allow to continue.").setPositiveButton("ALLOW", (dialog, which) -> {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(i);
                    }).setNegativeButton("DENY", (dialog, which) -> dialog.dismiss()).create().show();
                } else {
                    ExtensionsKt.showToast("Permission denied", getActivity());
                }
        }
    }

    /**
     * Checks the same two permissions `requestPermission` asks for; both must be granted.
     */
    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(requireContext(),
                WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(requireContext(),
                RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Created with the constructor that uses no looper, so it posts to the thread that builds the
     * fragment. The polling loop runs its requests there.
     */
    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // last_id is the id of the last non-zero Message received from a fetch, so a reply
            // that came before the user's own sent message is still requested.
            getAllMessages(lastFetchedId, true);
            // The runnable reschedules itself every 5000 ms, so polling continues until
            // `removeCallbacks` runs in `setAutoFetch` or `onStop`.
            handler.postDelayed(runnable, 5000);
        }
    };

    /**
     * A linear scan of `feed` comparing message ids. Non-message items are ignored.
     */
    private boolean isInFeed(Message message) {
        for (Object obj : feed) {
            if (obj instanceof Message && ((Message) obj).id == message.id) {
                return true;
            }
        }
        return false;
    }

    private void setAutoFetch() {
        // Called once the first general question is shown, and again from onResume after a fetch
        // has completed. Any pending run is removed first, so a live loop is replaced rather than
        // doubled.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The gallery result is turned into a `File` through `FileUtil` and sent as an image
        // ("1"). A null intent or a failed conversion sends nothing.
        if (requestCode == ConstantsKt.getCODE_IMAGE_PICKER() && resultCode == RESULT_OK) {
            if (null == data) return;
            try {
                Uri originalUri = data.getData();
                userImageFile = FileUtil.INSTANCE.from(getActivity(), originalUri);
                if (userImageFile != null && userImageFile.exists()) {
                    sendMessage(null, null, null, null, userImageFile, "1");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The camera branch only decodes currentPhotoPath when the capture succeeded.
        if (requestCode == ConstantsKt.getCODE_CAMERA_PICKER() && resultCode == RESULT_OK) {
            // The capture is added to the gallery, decoded, and saved as a scaled copy; only that
            // scaled file is sent.
            FileUtil.INSTANCE.refreshGallery(getActivity(), currentPhotoPath);
            Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);
            userImageFile = FileUtil.INSTANCE.saveScaledPhotoToFile(getActivity(), bitmap, currentPhotoPath);
            if (userImageFile != null && userImageFile.exists()) {
                sendMessage(null, null, null, null, userImageFile, "1");
            }
        }
        if (requestCode == ConstantsKt.getPERMISSION_CODE_STORAGE() && resultCode == RESULT_OK) {
            if (data == null) return;
            // Only the first Uri from the "SELECTED_PHOTOS" list is used. It is resolved to a path
            // and copied before sending.
            ArrayList<Uri> selectedImagesListUri = data.getParcelableArrayListExtra("SELECTED_PHOTOS");

            if (selectedImagesListUri != null && selectedImagesListUri.size() > 0) {
                ArrayList<Uri> selectedImagesUri = new ArrayList<>(selectedImagesListUri);
                fileUri = selectedImagesUri.get(0);
                userImageFile = ExtensionsKt.createAndSaveFile(new File(getPath(fileUri)));
                if (userImageFile != null && userImageFile.exists()) {
                    sendMessage(null, null, null, null, userImageFile, "1");
                }
            }
        }
    }

    /**
     * Looks up the legacy DATA column for the Uri and reads the first row. Returns null when the
     * resolver gives no cursor.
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
        // Polling resumes only after a fetch has completed, so returning to the screen does not
        // start it before the greeting flow.
        if(messagesFetched)
            setAutoFetch();

        if (getActivity() != null)
            if (broadcastReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver((broadcastReceiver),
                        new IntentFilter("pushNotification"));

    }

    @Override
    public void onStop() {
        // Polling is cancelled first, so no fetch fires while the fragment is stopped.
        handler.removeCallbacks(runnable);
        // The recorder is stopped, released and cleared here.
        if (mediaRecorder != null) {
            try {
                // `stop()` throws a RuntimeException when no valid audio was captured. The release
                // outside the try runs either way.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                LogUtils.e("On Stop Recording::" + e.getMessage());
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
        if (getActivity() != null)
            if (broadcastReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver((broadcastReceiver));
        super.onStop();


    }
}
