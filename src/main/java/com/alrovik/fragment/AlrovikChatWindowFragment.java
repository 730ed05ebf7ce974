package com.alrovik.fragment;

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
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.ANRequest;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONArrayRequestListener;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.devlomi.record_view.OnBasketAnimationEnd;
import com.devlomi.record_view.OnRecordListener;
import com.devlomi.record_view.RecordButton;
import com.devlomi.record_view.RecordView;
import com.facebook.FacebookSdk;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.alrovik.R;
import com.alrovik.adapters.ChatAdapter;
import com.alrovik.base.BaseFragment;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.FileUtil;
import com.alrovik.common.Validators;
import com.alrovik.models.ChatMainQuestion;
import com.alrovik.models.ChatMiniOrderSnippet;
import com.alrovik.models.ChatOrder;
import com.alrovik.models.ChatSubQuestion;
import com.alrovik.models.Message;
import com.alrovik.models.User;
import com.alrovik.network.ApiEndPoints;
import com.alrovik.utils.Constants;
import com.alrovik.utils.LogUtils;
import com.alrovik.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AlrovikChatWindowFragment extends BaseFragment {


    Uri fileUri;
    String currentPhotoPath;
    File userImageFile, audioFile;
    MediaRecorder mediaRecorder;
    private Chronometer chronometer;
    public static String multiMediaPath;
    private User loggedInUser = myApp.getMyPreferences().getLoggedInUser();
    RecyclerView rvMessages;
    private EditText etMessage;
    private ImageView ivSend, ivCamera, ivRecord, ivRecordingStatus;
    private LinearLayout llInput, llBackArrow, llInputMain, llRecordingView;
    private ArrayList<Object> feed = new ArrayList<>();
    private ArrayList<Message> oldMessages = new ArrayList<>();
    private ArrayList<ChatOrder> miniOrders = new ArrayList<>();
    private ArrayList<ChatMainQuestion> chatMainQuestions = new ArrayList<>();
    private ArrayList<ChatMainQuestion> chatOrdersQuestions = new ArrayList<>();
    private ChatAdapter chatAdapter;
    private ImageView ivBackArrow;
    private TextView tvScreenTitle, tvRecordingTime;
    private RecordView recordView;
    private RecordButton recordButton;
    private boolean messageSent = false;
    String AudioSavePathInDevice = null;
    public static final int RequestPermissionCode = 1;
    boolean SendMessageCalled = false;
    Random random;
    private BroadcastReceiver broadcastReceiver;
    private String[] requiredPermissions = new String[]{
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    boolean Progrssshow = true;
    boolean messagesFetched;

    public static AlrovikChatWindowFragment getInstance() {
        AlrovikChatWindowFragment fragment = new AlrovikChatWindowFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_alrovik_chat_window, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListeners();
        getAllMessages(null, false);
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        rvMessages = view.findViewById(R.id.rvMessages);
        etMessage = view.findViewById(R.id.etMessage);
        ivSend = view.findViewById(R.id.ivSend);
        llInput = view.findViewById(R.id.llInput);
        ivBackArrow = view.findViewById(R.id.ivBackArrow);
        llBackArrow = view.findViewById(R.id.llBackArrow);
        tvScreenTitle = view.findViewById(R.id.tvScreenTitle);
        tvUserName = view.findViewById(R.id.tvUserName);
        tvScreenTitle.setVisibility(View.VISIBLE);
        tvScreenTitle.setText("Chat");
        recordButton = view.findViewById(R.id.record_button);
        recordView = view.findViewById(R.id.record_view);
        ImageView basketImg = recordView.findViewById(R.id.basket_img);
        basketImg.setColorFilter(Color.WHITE);
        ivCamera = view.findViewById(R.id.ivCamera);
        ivRecord = view.findViewById(R.id.ivRecord);
        llInputMain = view.findViewById(R.id.llInputMain);
        llRecordingView = view.findViewById(R.id.llRecordingView);
        tvRecordingTime = view.findViewById(R.id.tvRecordingTime);
        ivRecordingStatus = view.findViewById(R.id.ivRecordingStatus);
        chronometer = view.findViewById(R.id.chronometer);
        ivSend.setAlpha(0.4f);
        ivSend.setEnabled(false);
        // Picking an option removes the tapped option item from the feed before the server call. A
        // "sub" option posts the question text and, after the reply arrives, shows the first
        // sub-question as a message of type 1.
        chatAdapter = new ChatAdapter(feed, (position, obj) -> {
            if (obj instanceof ChatSubQuestion) {
                ChatSubQuestion chatSubQuestion = (ChatSubQuestion) obj;
                feed.remove(position);
                chatAdapter.notifyDataSetChanged();
                if (chatSubQuestion.type.equalsIgnoreCase("sub")) {
                    sendMessage(null, chatSubQuestion.question, new Message(chatSubQuestion.sub_question.get(0).question, loggedInUser.id, 1, CommonFunctions.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'hh:mm:ssZ")), null, null, "0");
                    rvMessages.scrollToPosition(feed.size() - 1);
                    toggleInputLayout(true);
                } else if (chatSubQuestion.type.equalsIgnoreCase("order_help")) {
                    sendMessage(null, chatSubQuestion.question, new Message(true, chatSubQuestion.question, loggedInUser.id, 0, CommonFunctions.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'hh:mm:ssZ")), null, null, "0");
                    toggleInputLayout(true);
                }
            } else if (obj instanceof ChatOrder) {
                ChatOrder chatOrder = (ChatOrder) obj;
                feed.remove(position);
                chatAdapter.notifyDataSetChanged();
                sendMessage(chatOrder.id, "Order #" + chatOrder.order_number + " from " + chatOrder.restaurant.restaurant_name, null, "AlrovikChatAfterOrderList", null, "0");
            }
        });
        rvMessages.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMessages.setAdapter(chatAdapter);
    }

    private void setListeners() {
        blinkRecording();
        ivSend.setOnClickListener(v -> {
            // The first text sent is not posted to the server. It is shown locally, then the first
            // main question is shown and the input is hidden until a question option is picked.
            // Every later text goes through sendMessage. This relies on chatMainQuestions being
            // already loaded, so a send before getQuestionMessages has returned will fail on
            // get(0).
            if (!Validators.isNullOrEmpty(etMessage.getText().toString()) && etMessage.getText().toString().trim().length() > 0) {
                if (!messageSent) {
                    toggleInputLayout(false);
                    feed.add(new Message(etMessage.getText().toString(), loggedInUser.id, 0, CommonFunctions.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'hh:mm:ssZ")));
                    feed.add(chatMainQuestions.get(0));
                    chatAdapter.notifyDataSetChanged();
                    messageSent = true;
                    CommonFunctions.hideKeyboard(getActivity(), etMessage);
                    rvMessages.scrollToPosition(feed.size() - 1);
                } else {
                    sendMessage(null, etMessage.getText().toString().trim(), null, null, null, "0");
                }
                etMessage.setText("");
            }
        });

        // when keyboard revealed we need to scroll to bottom
        rvMessages.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A shrink in the bottom edge means the keyboard opened. The 100 ms delay lets the
                // layout settle before scrolling to the last item.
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
            if (checkGallaryPermission())
                pickImage();
        });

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
                llInputMain.setVisibility(View.VISIBLE);
            }
        });

        ivRecord.setOnClickListener(view -> {
        });

        // Press starts recording and the timer; release stops them and uploads. Returning false on
        // ACTION_UP lets the view go on to handle the event.
        ivRecord.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startRecording();
                    startRecordingTimer();
                    return true;
                case MotionEvent.ACTION_UP:
                    // Time to stop recording
                    stopRecordingTimer();
                    if (mediaRecorder != null)
                        stopRecording();
                    return false;
            }
            return true;
        });

        llBackArrow.setOnClickListener(view -> {
            getActivity().onBackPressed();
        });

        etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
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
     * Returns true only when every storage and camera permission is already granted. Otherwise it
     * requests them, showing an explanation first if the system says a rationale is due. The
     * caller then continues from onRequestPermissionsResult.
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
                    requestPermissions(finalNeededPermissions.toArray(new String[finalNeededPermissions.size()]), Constants.PERMISSION_CODE_STORAGE)).setNegativeButton("DENY", (dialog, which) ->
                    dialog.dismiss()).create().show();
            return false;
        } else if (finalNeededPermissions.size() > 0) {
            requestPermissions(finalNeededPermissions.toArray(new String[finalNeededPermissions.size()]), Constants.PERMISSION_CODE_STORAGE);
            return false;
        } else
            return true;
    }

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
     * Stops and releases the recorder, then deletes the partial file, so a cancelled take is never
     * uploaded.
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
                FirebaseCrashlytics.getInstance().log("On Cancel Recording::" + e.getMessage());
            }
        }

    }

    private void startRecordingTimer() {
        llInputMain.setVisibility(View.GONE);
        llRecordingView.setVisibility(View.VISIBLE);
        tvRecordingTime.setText("Recording ");
        chronometer.setBase(SystemClock.elapsedRealtime());
        chronometer.start();
    }

    private void stopRecordingTimer() {
        llInputMain.setVisibility(View.VISIBLE);
        llRecordingView.setVisibility(View.GONE);
        chronometer.stop();
    }

    private void blinkRecording() {
        Animation anim = new AlphaAnimation(1.0f, 0.0f);
        // Fades fully out and back every 500 ms, repeating forever, to show that recording is
        // live.
        anim.setDuration(500); //You can manage the time of the blink with this parameter
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setRepeatMode(Animation.REVERSE);
        ivRecordingStatus.startAnimation(anim);

    }

    private void startRecording() {
        random = new Random();
        // Without both storage and microphone permission, no recorder is created and permission is
        // requested instead. The gesture that triggered this is not retried.
        if (checkPermission()) {
            String filePath = Environment.getExternalStorageDirectory().getAbsolutePath();
            File mp3Dir = new File(filePath + "/AlroVik/Chat/Audio/");
            // The name has seconds resolution, so two recordings started within the same second
            // map to the same file.
            String fileName = CommonFunctions.formatMili(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss") + " Recording.mp3";
            if (!mp3Dir.exists()) {
                mp3Dir.mkdirs();
            }
            audioFile = new File(mp3Dir, fileName);
            mediaRecorder = new MediaRecorder();
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // From Android O on, the File overload is used; older levels get the path string.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
                mediaRecorder.setOutputFile(audioFile);
            else
                mediaRecorder.setOutputFile(audioFile.getAbsolutePath());
            try {
                mediaRecorder.prepare();
                mediaRecorder.start();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            requestPermission();
        }
    }

    /**
     * Sends the recording as an audio attachment before clearing the recorder. If stop throws, for
     * example on a very short take, nothing is sent and mediaRecorder stays non-null.
     */
    private void stopRecording() {
        try {
            mediaRecorder.stop();
            mediaRecorder.release();
            sendMessage(null, null, null, null, audioFile, "2");
            mediaRecorder = null;
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("On Stop Recording::" + e.getMessage());
        }
    }

    private void getAllMessages(String last_id, boolean isNewFetch) {
        try {
            // The progress dialog is shown only on the very first fetch. Polling fetches reuse
            // this method, and the flag keeps them from flashing the dialog every 5 seconds.
            if (Progrssshow) {
                progressDialog.show();
                Progrssshow = false;
            }

            // Only runs when last_id is non-empty, and only matches Message items whose id equals
            // last_id. The remove call is passed the String last_id, so it removes an equal String
            // from feed, not the matched Message object.
            for (Object message : feed) {
                if (message instanceof Message && !Validators.isNullOrEmpty(last_id))
                    if (((Message) message).id == Integer.parseInt(last_id))
                        feed.remove(last_id);
            }
            HashMap<String, String> map = new HashMap<>();
            map.put("user_id", String.valueOf(loggedInUser.id));
            map.put("nopaginate", "1");
            if (last_id != null) {
                map.put("last_id", last_id);
            }

            AndroidNetworking.get(ApiEndPoints.NEW_CHAT).addQueryParameter(map).build().getAsJSONArray(new JSONArrayRequestListener() {
                @Override
                public void onResponse(JSONArray jsonArray) {
                    progressDialog.dismiss();
                    LogUtils.e("Fetching messages...");
                    messagesFetched = true;
                    // After sendMessage succeeds it sets SendMessageCalled, so the next poll
                    // result is thrown away once and the flag is cleared. This keeps the reply
                    // that sendMessage already appended from being added a second time.
                    if (!SendMessageCalled) {
                        Type type = new TypeToken<List<Message>>() {
                        }.getType();
                        LogUtils.e("Found messages...");
                        oldMessages.clear();
                        oldMessages.addAll(new Gson().fromJson(jsonArray.toString(), type));
                        feed.addAll(oldMessages);
                        chatAdapter.notifyDataSetChanged();
                        rvMessages.scrollToPosition(feed.size() - 1);
                    } else
                        SendMessageCalled = false;

                    // Only the first, non-polling fetch loads the general questions. Polls pass
                    // isNewFetch as true so they never append the greeting again.
                    if (!isNewFetch)
                        getQuestionMessages("AlrovikChatList");
                }

                @Override
                public void onError(ANError anError) {
                    anError.printStackTrace();
                    progressDialog.dismiss();
                    if (!isNewFetch)
                        getQuestionMessages("AlrovikChatList");
                    // Polls that fail offline stay silent; only the initial load shows the
                    // no-internet screen.
                    if (!isNewFetch && !CommonFunctions.isConnected(getActivity()))
                        myApp.noInternet(getActivity());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void getMiniOrders() {
        HashMap<String, String> map = new HashMap<>();
        map.put("customer_id", String.valueOf(loggedInUser.id));
        map.put("per_page", "3");
        map.put("page", "1");

        AndroidNetworking.get(ApiEndPoints.NEW_ORDERS).addQueryParameter(map).build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                Type type = new TypeToken<List<ChatOrder>>() {
                }.getType();
                try {
                    miniOrders.clear();
                    miniOrders.addAll(new Gson().fromJson(jsonObject.getJSONArray("data").toString(), type));
                    feed.add(new ChatMiniOrderSnippet("Hello, Please select your order for which you seek support", miniOrders));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                chatAdapter.notifyDataSetChanged();
                rvMessages.scrollToPosition(feed.size() - 1);
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (!CommonFunctions.isConnected(getActivity()))
                    myApp.noInternet(getActivity());
            }
        });
    }

    private void getQuestionMessages(String page) {
        AndroidNetworking.post(ApiEndPoints.NEW_CHAT + "/chat-general-question")
                .addBodyParameter("id", String.valueOf(loggedInUser.id))
                .addBodyParameter("nopaginate", "1")

                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Type type = new TypeToken<List<ChatMainQuestion>>() {
                }.getType();
                // The page key decides what to do with the response. The general list shows only
                // the first question's text and starts polling. The after-order key discards this
                // response and fetches the order questions instead.
                if (page.equals("AlrovikChatList")) {
                    chatMainQuestions.clear();
                    chatMainQuestions.addAll(new Gson().fromJson(jsonArray.toString(), type));
                    // Assumes the server returns at least one question; an empty array throws on
                    // get(0).
                    Message msg = new Message(chatMainQuestions.get(0).question, loggedInUser.id, 1, CommonFunctions.formatMili(System.currentTimeMillis(), "yyyy-MM-dd'T'hh:mm:ssZ"));
                    feed.add(msg);
                    chatAdapter.notifyDataSetChanged();
                    rvMessages.scrollToPosition(feed.size() - 1);
                    setAutoFetch();
                } else if (page.equals("AlrovikChatAfterOrderList"))
                    getOrderQuestionMessages();
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
            }
        });
    }

    private void getOrderQuestionMessages() {
        AndroidNetworking.get(ApiEndPoints.NEW_CHAT + "/chat-order-question")
                .addQueryParameter("id", String.valueOf(loggedInUser.id))
                .addQueryParameter("nopaginate", "1")
                .build().getAsJSONArray(new JSONArrayRequestListener() {
            @Override
            public void onResponse(JSONArray jsonArray) {
                Type type = new TypeToken<List<ChatMainQuestion>>() {
                }.getType();
                chatOrdersQuestions.clear();
                chatOrdersQuestions.addAll(new Gson().fromJson(jsonArray.toString(), type));
                // Only the first order question is shown, and it is marked forOrder so the adapter
                // can tell it apart from general questions.
                ChatMainQuestion chatMainQuestion = chatOrdersQuestions.get(0);
                chatMainQuestion.forOrder = true;
                feed.add(chatMainQuestion);
                chatAdapter.notifyDataSetChanged();
                rvMessages.scrollToPosition(feed.size() - 1);
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();

            }
        });
    }

    /**
     * isAttach is "0" for text, "1" for an image and "2" for audio. Only text sends the message
     * body; attachments send an empty message plus the file under "attach". The progress dialog is
     * shown only for audio.
     */
    private void sendMessage(String order_id, String message, Message msg, String page, File attachment, String isAttach) {

        if (isAttach.equals("2")) {
            if (getActivity() != null && progressDialog != null) {
                getActivity().runOnUiThread(() -> progressDialog.show());
            }
        }
        HashMap<String, String> map = new HashMap<>();
        if (isAttach.equalsIgnoreCase("0"))
            map.put("message", message);
        else
            map.put("message", "");
        map.put("user_id", String.valueOf(loggedInUser.id));
        if (!Validators.isNullOrEmpty(order_id))
            map.put("order_id", order_id);
        map.put("admin", "0");
        map.put("status", "1");
        map.put("is_attach", isAttach);
        ANRequest.MultiPartBuilder multiPartBuilder = AndroidNetworking.upload(ApiEndPoints.NEW_CHAT).addMultipartParameter(map);
        if (!isAttach.equalsIgnoreCase("0")) {
            multiPartBuilder.addMultipartFile("attach", attachment);
        }
        multiPartBuilder.build().getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                // The server's copy of the sent message is added first, then any local follow-up
                // message.
                Message message = new Gson().fromJson(jsonObject.toString(), Message.class);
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
                // The attachment is deleted after a successful upload, whether it is a recording
                // or a scaled image copy. On error the file is left in place.
                if (attachment != null && attachment.exists()) {
                    attachment.delete();
                }
                // A non-empty page starts the next question step only after the send succeeds.
                if (!Validators.isNullOrEmpty(page))
                    getQuestionMessages(page);
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
            }

            @Override
            public void onError(ANError anError) {
                anError.printStackTrace();
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> progressDialog.dismiss());
                }
                if (!CommonFunctions.isConnected(getActivity()))
                    myApp.noInternet(getActivity());
            }
        });
    }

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
                    startActivityForResult(photoPickerIntent, Constants.CODE_IMAGE_PICKER);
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
                // The authority string must match the FileProvider declared in the manifest, or
                // getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(getActivity(), "com.alrovik.fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(takePictureIntent, Constants.CODE_CAMERA_PICKER);
            }
        }
    }

    /**
     * createTempFile appends a unique suffix, so each capture gets its own file in the app's
     * pictures dir. The path is kept for onActivityResult.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        currentPhotoPath = image.getAbsolutePath();
        return image;
    }

    private void requestPermission() {
        ActivityCompat.requestPermissions(getActivity(), new
                String[]{WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO}, RequestPermissionCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case RequestPermissionCode:
                if (grantResults.length > 0) {
                    boolean StoragePermission = grantResults[0] ==
                            PackageManager.PERMISSION_GRANTED;
                    // Reads index 1 whenever length is greater than 0, which relies on both
                    // permissions from requestPermission being reported together.
                    boolean RecordPermission = grantResults[1] ==
                            PackageManager.PERMISSION_GRANTED;

                    if (StoragePermission && RecordPermission) {
                    } else {
                        ToastUtils.makeToast(getActivity(), "Permissions denied");
                    }
                }
                break;
            case Constants.PERMISSION_CODE_STORAGE:
                List<String> rationalNeededPermissions = new ArrayList<>();
                List<String> finalNeededPermissions = new ArrayList<>();
                // Permissions still denied with no rationale due were likely blocked by "don't ask
                // again", so the user is sent to app settings. Ones that only need a rationale get
                // a toast instead.
                for (String p : permissions) {
                    if (ActivityCompat.checkSelfPermission(getActivity(), p) == PackageManager.PERMISSION_DENIED) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), p))
                            rationalNeededPermissions.add(p);
                        else
                            finalNeededPermissions.add(p);
                    }
                }
                // Opens the picker once everything asked for has been granted.
                if (finalNeededPermissions.size() == 0 && rationalNeededPermissions.size() == 0)
                    pickImage();
                else if (finalNeededPermissions.size() > 0) {
                    new AlertDialog.Builder(getActivity())
                            .setTitle("Some permissions required")
                            .setMessage("To access your photo we require storage and camera permission, Please allow to continue.").setPositiveButton("ALLOW", (dialog, which) -> {
                        Intent i = new Intent();
                        i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        i.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(i);
                    }).setNegativeButton("DENY", (dialog, which) -> dialog.dismiss()).create().show();
                } else {
                    ToastUtils.makeToast(getActivity(), "Permission denied");
                }
                break;

        }
    }

    public boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                WRITE_EXTERNAL_STORAGE);
        int result1 = ContextCompat.checkSelfPermission(FacebookSdk.getApplicationContext(),
                RECORD_AUDIO);
        return result == PackageManager.PERMISSION_GRANTED &&
                result1 == PackageManager.PERMISSION_GRANTED;
    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            String last_id = null;
            // Walks the whole feed so last_id ends up as the id of the last Message with a
            // non-zero id. Local messages built in this class are skipped by that check rather
            // than by their position.
            for (Object message : feed) {
                if (message instanceof Message)
                    if (((Message) message).id != 0)
                        last_id = String.valueOf(((Message) message).id);
            }
            getAllMessages(last_id, true);
            // The poll re-arms itself every 5000 ms after each run, so one setAutoFetch starts a
            // repeating loop that continues until onStop removes the callback.
            handler.postDelayed(runnable, 5000);
        }
    };

    private void setAutoFetch() {
        // Called once the first general question is shown, and again from onResume after a fetch
        // has completed. Each call queues another run, so calling it while a loop is already live
        // adds a second loop.
        handler.postDelayed(runnable, 5000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.CODE_IMAGE_PICKER && resultCode == RESULT_OK) {
            if (null == data) return;
            try {
                Uri originalUri = data.getData();
                userImageFile = FileUtil.from(getActivity(), originalUri);
                if (userImageFile != null && userImageFile.exists()) {
                    sendMessage(null, null, null, null, userImageFile, "1");
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The camera branch does not check resultCode, so a cancelled capture still tries to
        // decode currentPhotoPath.
        if (requestCode == Constants.CODE_CAMERA_PICKER) {
            FileUtil.refreshGallery(getActivity(), currentPhotoPath);
            Bitmap bitmap = BitmapFactory.decodeFile(currentPhotoPath);
            userImageFile = FileUtil.saveScaledPhotoToFile(getActivity(), bitmap, currentPhotoPath);
            if (userImageFile != null && userImageFile.exists()) {
                sendMessage(null, null, null, null, userImageFile, "1");
            }
        }
        if (requestCode == Constants.PERMISSION_CODE_STORAGE && resultCode == RESULT_OK) {
            if (data == null) return;
            ArrayList<Uri> selectedImagesListUri = data.getParcelableArrayListExtra("SELECTED_PHOTOS");

            if (selectedImagesListUri != null && selectedImagesListUri.size() > 0) {
                // Only the first selected image is sent.
                ArrayList<Uri> selectedImagesUri = new ArrayList<>(selectedImagesListUri);
                fileUri = selectedImagesUri.get(0);
                userImageFile = myApp.saveBitmapToFile(new File(getPath(fileUri)));
                if (userImageFile != null && userImageFile.exists()) {
                    sendMessage(null, null, null, null, userImageFile, "1");
                }
            }
        }
    }

    /**
     * Returns null when the resolver gives no cursor. This reads the DATA column of the first row.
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
        if(messagesFetched)
            setAutoFetch();

        if (getActivity() != null)
            if (broadcastReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).registerReceiver((broadcastReceiver),
                        new IntentFilter("pushNotification"));

    }

    @Override
    public void onStop() {
        // Stops polling while the fragment is not visible; onResume restarts it only once messages
        // have been fetched.
        handler.removeCallbacks(runnable);
        // The recorder is stopped but not released or cleared here.
        if (mediaRecorder != null) {
            mediaRecorder.stop();
        }
        if (getActivity() != null)
            if (broadcastReceiver != null)
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver((broadcastReceiver));
        super.onStop();


    }
}
