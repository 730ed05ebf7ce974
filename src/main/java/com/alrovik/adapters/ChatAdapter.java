/*
 * Renders a chat thread in a RecyclerView from one mixed list of Message, Header, ChatMainQuestion
 * and ChatMiniOrderSnippet objects. getItemViewType maps each item to a layout resource id,
 * onCreateViewHolder inflates that same id and picks the holder class, and onBindViewHolder fills
 * the holder for that type. Option rows and order rows host nested adapters, and their clicks go
 * to the one listener given to this adapter, with the outer row's position. Audio rows play their
 * URL through a MediaPlayer held by the holder, a Handler loop moves the seek bar during playback,
 * and onViewRecycled releases the player when the row is reused.
 */
package com.alrovik.adapters;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.alrovik.MyApp;
import com.alrovik.R;
import com.alrovik.common.CommonFunctions;
import com.alrovik.common.Validators;
import com.alrovik.interfaces.RecyclerViewItemClickListener;
import com.alrovik.models.ChatMainQuestion;
import com.alrovik.models.ChatMiniOrderSnippet;
import com.alrovik.models.Header;
import com.alrovik.models.Message;
import com.alrovik.models.User;

import java.io.IOException;
import java.util.ArrayList;

public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds Message, Header, ChatMainQuestion and ChatMiniOrderSnippet items in display order. The
     * list the caller passed in is stored as is, so a caller that changes it must tell the adapter
     * through the usual RecyclerView notify calls.
     */
    private ArrayList<Object> objects;
    /**
     * May be null. Every place that forwards a click checks it first, so a null listener just
     * turns clicks off.
     */
    private RecyclerViewItemClickListener recyclerViewItemClickListener;
    /**
     * Avatar for admin messages and header rows. A null or empty value falls back to the
     * ic_tiffin_square drawable.
     */
    private String restaurantLogo;
    /**
     * Read once when the adapter is built. Its image_url is the avatar for messages whose admin
     * flag is 0.
     */
    private User loggedInUser;
    private boolean alrovikChat = false;

    /**
     * This constructor marks the thread as a alrovik chat and leaves restaurantLogo null. Header
     * rows and admin avatars then fall back to the ic_tiffin_square drawable.
     */
    public ChatAdapter(ArrayList<Object> objects, RecyclerViewItemClickListener recyclerViewItemClickListener) {
        this.loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInUser();
        this.objects = objects;
        this.alrovikChat = true;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
    }

    /**
     * Leaves alrovikChat false. A null or empty logo here is handled the same way as in the other
     * constructor.
     */
    public ChatAdapter(ArrayList<Object> objects, RecyclerViewItemClickListener recyclerViewItemClickListener, String restaurantLogo) {
        this.loggedInUser = MyApp.getInstance().getMyPreferences().getLoggedInUser();
        this.objects = objects;
        this.recyclerViewItemClickListener = recyclerViewItemClickListener;
        this.restaurantLogo = restaurantLogo;
    }

    /**
     * viewType is always a layout resource id from getItemViewType, so it is inflated directly.
     * Header rows and plain text rows share MessageViewHolder, and image and audio rows get their
     * own holders. The casts in onBindViewHolder depend on this mapping, so a new type has to be
     * added in all three methods.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType, parent, false);
        if (viewType == R.layout.item_default_response) {
            return new MessageViewHolder(view);
        } else if (viewType == R.layout.item_chat_response_options) {
            return new DefaultOptionsViewHolder(view);
        } else if (viewType == R.layout.item_chat_orders_snippet) {
            return new ChatOrdersSnippetViewHolder(view);
        } else if (viewType == R.layout.item_chat_message_nonowner || viewType == R.layout.item_chat_message_owner) {
            return new MessageViewHolder(view);
        } else if (viewType == R.layout.item_chat_image_message_owner ||
                viewType == R.layout.item_chat_image_message_nonowner) {
            return new ChatImageMessageViewHolder(view);
        } else if (viewType == R.layout.item_chat_audio_message_owner ||
                viewType == R.layout.item_chat_audio_message_nonowner
        ) {
            return new ChatAudioViewHolder(view);
        } else {
            return null;
        }
    }

    /**
     * Returns a layout id, not a small index. For example, a Message with is_attach 2 and admin 1
     * gives item_chat_audio_message_nonowner, and one with is_attach 0 and admin 0 gives
     * item_chat_message_owner.
     */
    @Override
    public int getItemViewType(int position) {
        if (objects.get(position) instanceof Message) {
            Message message = (Message) objects.get(position);
            if (message.is_attach == 1) {
                //image attachment
                if (message.admin == 0) {
                    return R.layout.item_chat_image_message_owner;
                } else {
                    return R.layout.item_chat_image_message_nonowner;
                }
            } else if (message.is_attach == 2) {
                if (message.admin == 0) {
                    return R.layout.item_chat_audio_message_owner;
                } else {
                    return R.layout.item_chat_audio_message_nonowner;
                }
            } else if (message.admin == 0) {
                return R.layout.item_chat_message_owner;
            } else {
                return R.layout.item_chat_message_nonowner;
            }
        } else if (objects.get(position) instanceof Header) {
            return R.layout.item_default_response;
        } else if (objects.get(position) instanceof ChatMainQuestion) {
            return R.layout.item_chat_response_options;
        } else if (objects.get(position) instanceof ChatMiniOrderSnippet) {
            return R.layout.item_chat_orders_snippet;
        }
        // Item classes not matched above fall through to the superclass default.
        return super.getItemViewType(position);
    }

    /**
     * Each item yields a single type, so at most one of the if blocks below runs for a position.
     * getItemViewType is called again for each check rather than cached.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A header row sets only the text and the avatar. It never sets tvMessageTime, even though
        // it uses the same holder as text messages.
        if (getItemViewType(position) == R.layout.item_default_response) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            Header header = (Header) objects.get(position);
            messageViewHolder.tvMessage.setText(header.title);
            messageViewHolder.ivSenderImage.setVisibility(View.VISIBLE);
            if (!Validators.isNullOrEmpty(restaurantLogo)) {
                Glide.with(messageViewHolder.itemView.getContext())
                        .load(restaurantLogo)
                        .placeholder(R.drawable.ic_tiffin_square)
                        .error(R.drawable.ic_tiffin_square)
                        .into(messageViewHolder.ivSenderImage);
            } else {
                messageViewHolder.ivSenderImage.setImageResource(R.drawable.ic_tiffin_square);
            }
        }
        if (getItemViewType(position) == R.layout.item_chat_message_nonowner || getItemViewType(position) == R.layout.item_chat_message_owner) {
            MessageViewHolder messageViewHolder = (MessageViewHolder) holder;
            Message message = (Message) objects.get(position);
            messageViewHolder.tvMessage.setText(message.message);

            // Picks the avatar by sender. With admin 1 it uses restaurantLogo, falling back to
            // ic_tiffin_square, and with admin 0 it uses the user's image_url, falling back to
            // user_profile_image_placeholder. Any other admin value leaves the URL empty and
            // errorIcon at 0.
            int errorIcon = 0;
            String sProfileLogoURL = "";
            if (message.admin == 1) {
                if (!Validators.isNullOrEmpty(restaurantLogo)) {
                    sProfileLogoURL = restaurantLogo;
                }
                errorIcon = R.drawable.ic_tiffin_square;
            } else if (message.admin == 0) {
                if (!Validators.isNullOrEmpty(loggedInUser.image_url)) {
                    sProfileLogoURL = loggedInUser.image_url;
                }
                errorIcon = R.drawable.user_profile_image_placeholder;
            }

            // An empty URL skips Glide and sets the fallback drawable directly. Otherwise that
            // drawable serves as both the placeholder and the error image.
            if (!Validators.isNullOrEmpty(sProfileLogoURL)) {
                Glide.with(messageViewHolder.itemView.getContext())
                        .load(sProfileLogoURL)
                        .placeholder(errorIcon)
                        .error(errorIcon)
                        .into(messageViewHolder.ivSenderImage);
            } else {
                messageViewHolder.ivSenderImage.setImageResource(errorIcon);
            }
            // The time is cleared when created is empty, because holders are reused and would
            // otherwise keep the previous row's time.
            if (!Validators.isNullOrEmpty(message.created)) {
                messageViewHolder.tvMessageTime.setText(CommonFunctions.formatTimestampChat(message.created, "EEE, dd MMM 'at' hh:mm a"));
            } else {
                messageViewHolder.tvMessageTime.setText("");
            }
        }
        if (getItemViewType(position) == R.layout.item_chat_response_options) {
            Context context = holder.itemView.getContext();
            DefaultOptionsViewHolder defaultOptionsViewHolder = (DefaultOptionsViewHolder) holder;
            ChatMainQuestion chatMainQuestion = (ChatMainQuestion) objects.get(position);

            ArrayList chatTypeQuestions;
            // Example: a non-order question with four entries shows entry 0 as the title and
            // entries 1 to 3 as three options. The questions list must hold at least one entry, or
            // get(0) throws.
            if (!chatMainQuestion.forOrder) {
                // the first question is the title, the rest are the options
                defaultOptionsViewHolder.tvTitle.setText(chatMainQuestion.questions.get(0).question);
                chatTypeQuestions = new ArrayList<>(chatMainQuestion.questions.subList(1, chatMainQuestion.questions.size()));
            } else {
                // Order questions carry their title in their own question field, so every entry in
                // questions becomes an option.
                defaultOptionsViewHolder.tvTitle.setText(chatMainQuestion.question);
                chatTypeQuestions = new ArrayList<>(chatMainQuestion.questions);
            }
            // The nested adapter's own position (pos) is dropped. The listener gets this outer
            // row's position together with the clicked option object.
            ChatDefaultQuestionsAdapter adapter = new ChatDefaultQuestionsAdapter(chatTypeQuestions, (pos, obj) -> {
                if (recyclerViewItemClickListener != null)
                    recyclerViewItemClickListener.onItemClick(position, obj);
            });
            // The nested list gets a new adapter, layout manager and divider decoration each time
            // this row is bound.
            defaultOptionsViewHolder.rvOptions.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            defaultOptionsViewHolder.rvOptions.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
            defaultOptionsViewHolder.rvOptions.setAdapter(adapter);
        }

        if (getItemViewType(position) == R.layout.item_chat_orders_snippet) {
            Context context = holder.itemView.getContext();
            ChatMiniOrderSnippet chatMiniOrderSnippet = (ChatMiniOrderSnippet) objects.get(position);
            ChatOrdersSnippetViewHolder chatOrdersSnippetViewHolder = (ChatOrdersSnippetViewHolder) holder;
            chatOrdersSnippetViewHolder.tvTitle.setText(chatMiniOrderSnippet.title);
            // As with option rows, a tapped order is reported with the outer row's position rather
            // than its index inside the snippet.
            ChatOrdersAdapter adapter = new ChatOrdersAdapter(chatMiniOrderSnippet.orders, (pos, obj) -> {
                if (recyclerViewItemClickListener != null)
                    recyclerViewItemClickListener.onItemClick(position, obj);
            });
            chatOrdersSnippetViewHolder.rvOrders.setAdapter(adapter);
            chatOrdersSnippetViewHolder.rvOrders.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            chatOrdersSnippetViewHolder.rvOrders.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        }
        // This row type is chosen only when is_attach is 1. The picture comes from
        // message.image_url, and banner_placeholder shows while it loads and if it fails.
        if (getItemViewType(position) == R.layout.item_chat_image_message_owner ||
                getItemViewType(position) == R.layout.item_chat_image_message_nonowner) {
            Context context = holder.itemView.getContext();
            Message message = (Message) objects.get(position);
            ChatImageMessageViewHolder chatImageMessageViewHolder = (ChatImageMessageViewHolder) holder;
            if (message.is_attach == 1) {
                chatImageMessageViewHolder.ivMessage.setVisibility(View.VISIBLE);
                Glide.with(context)
                        .load(message.image_url)
                        .placeholder(R.drawable.banner_placeholder)
                        .error(R.drawable.banner_placeholder)
                        .into(chatImageMessageViewHolder.ivMessage);
            } else {
                chatImageMessageViewHolder.ivMessage.setVisibility(View.GONE);
            }

            // Same avatar choice as for text rows: logo or square icon for admin 1, user image or
            // profile placeholder for admin 0.
            int errorIcon = 0;
            String sProfileLogoURL = "";
            if (message.admin == 1) {
                if (!Validators.isNullOrEmpty(restaurantLogo)) {
                    sProfileLogoURL = restaurantLogo;
                }
                errorIcon = R.drawable.ic_tiffin_square;
            } else if (message.admin == 0) {
                if (!Validators.isNullOrEmpty(loggedInUser.image_url)) {
                    sProfileLogoURL = loggedInUser.image_url;
                }
                errorIcon = R.drawable.user_profile_image_placeholder;
            }

            if (!Validators.isNullOrEmpty(sProfileLogoURL)) {
                Glide.with(chatImageMessageViewHolder.itemView.getContext())
                        .load(sProfileLogoURL)
                        .placeholder(errorIcon)
                        .error(errorIcon)
                        .into(chatImageMessageViewHolder.ivSenderImage);
            } else {
                chatImageMessageViewHolder.ivSenderImage.setImageResource(errorIcon);
            }
            if (!Validators.isNullOrEmpty(message.created)) {
                // Image rows strip every colon from created and then use formatTimestamp. Text
                // rows use formatTimestampChat and audio rows use formatTimestampZulu on the raw
                // value.
                chatImageMessageViewHolder.tvMessageTime.setText(CommonFunctions.formatTimestamp(message.created.replace(":", ""), "EEE, dd MMM 'at' hh:mm a"));
            } else {
                chatImageMessageViewHolder.tvMessageTime.setText("");
            }

        }


        if (getItemViewType(position) == R.layout.item_chat_audio_message_owner ||
                getItemViewType(position) == R.layout.item_chat_audio_message_nonowner) {
            Context context = holder.itemView.getContext();
            Message message = (Message) objects.get(position);


            ChatAudioViewHolder chatAudioViewHolder = (ChatAudioViewHolder) holder;
            // A new Handler and Runnable are created on each bind. They are tied to the thread
            // running onBindViewHolder and captured by the listeners below.
            Handler mSeekbarUpdateHandler = new Handler();
            // Polls the player and copies its position in milliseconds to the seek bar every 50 ms
            // while it plays. The first tick comes from the prepared listener after 500 ms.
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    try {
                        if (chatAudioViewHolder.mPlayer != null && chatAudioViewHolder.mPlayer.isPlaying()) {
                            chatAudioViewHolder.seekBar.setProgress(chatAudioViewHolder.mPlayer.getCurrentPosition());
                            mSeekbarUpdateHandler.postDelayed(this, 50);
                        } else
                            mSeekbarUpdateHandler.removeCallbacks(this);
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Each tap builds a new MediaPlayer. While it prepares, play and stop are hidden and
            // the loading spinner is shown.
            chatAudioViewHolder.ivPlay.setOnClickListener(view -> {
                chatAudioViewHolder.mPlayer = new MediaPlayer();

                chatAudioViewHolder.mPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                try {
                    chatAudioViewHolder.pbLoading.setVisibility(View.VISIBLE);
                    chatAudioViewHolder.ivPlay.setVisibility(View.GONE);
                    chatAudioViewHolder.ivStop.setVisibility(View.GONE);
                    // For audio messages, image_url holds the address of the audio to stream.
                    chatAudioViewHolder.mPlayer.setDataSource(message.image_url);
                    // prepareAsync() loads off the UI thread and playback starts in the prepared
                    // listener. A failure releases the player and shows the play button again.
                    chatAudioViewHolder.mPlayer.prepareAsync();
                } catch (IOException e) {
                    e.printStackTrace();
                    chatAudioViewHolder.mPlayer.release();
                    chatAudioViewHolder.mPlayer = null;
                    chatAudioViewHolder.pbLoading.setVisibility(View.GONE);
                    chatAudioViewHolder.ivPlay.setVisibility(View.VISIBLE);
                    return;
                }
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener. The player is released and nulled, and the row goes back to
                // its idle state.
                chatAudioViewHolder.mPlayer.setOnErrorListener((iMPlayer, what, extra) -> {
                    mSeekbarUpdateHandler.removeCallbacks(runnable);
                    iMPlayer.release();
                    chatAudioViewHolder.mPlayer = null;
                    chatAudioViewHolder.pbLoading.setVisibility(View.GONE);
                    chatAudioViewHolder.ivPlay.setVisibility(View.VISIBLE);
                    chatAudioViewHolder.ivStop.setVisibility(View.GONE);
                    chatAudioViewHolder.seekBar.setProgress(0);
                    return true;
                });
                // On natural end the player is stopped and released, the progress is reset to 0,
                // and the play button comes back.
                chatAudioViewHolder.mPlayer.setOnCompletionListener(iMPlayer -> {
                    mSeekbarUpdateHandler.removeCallbacks(runnable);
                    chatAudioViewHolder.mPlayer.stop();
                    chatAudioViewHolder.mPlayer.release();
                    chatAudioViewHolder.ivPlay.setVisibility(View.VISIBLE);
                    chatAudioViewHolder.seekBar.setProgress(0);
                    chatAudioViewHolder.ivStop.setVisibility(View.GONE);
                });
                // Playback starts once preparation finishes. The seek bar max is set to the
                // duration in milliseconds, so the loop's getCurrentPosition values fill it
                // proportionally.
                chatAudioViewHolder.mPlayer.setOnPreparedListener(iMPlayer -> {
                    iMPlayer.start();
                    chatAudioViewHolder.seekBar.setMax(iMPlayer.getDuration());
                    mSeekbarUpdateHandler.postDelayed(runnable, 500);
                    chatAudioViewHolder.pbLoading.setVisibility(View.GONE);
                    chatAudioViewHolder.ivPlay.setVisibility(View.GONE);
                    chatAudioViewHolder.ivStop.setVisibility(View.VISIBLE);
                });
            });


            // the seek bar only shows progress, it can't be dragged
            chatAudioViewHolder.seekBar.setOnTouchListener((v, event) -> true);

            // Stop releases the player if one exists and swaps the buttons back. The seek bar
            // keeps its last position, and the polling loop ends on its next tick, either through
            // the not-playing branch or through the caught exception.
            chatAudioViewHolder.ivStop.setOnClickListener(view -> {
                if (chatAudioViewHolder.mPlayer != null) {
                    chatAudioViewHolder.mPlayer.stop();
                    chatAudioViewHolder.mPlayer.release();
                }
                chatAudioViewHolder.ivPlay.setVisibility(View.VISIBLE);
                chatAudioViewHolder.ivStop.setVisibility(View.GONE);

            });

            // Same avatar choice as for text and image rows.
            int errorIcon = 0;
            String sProfileLogoURL = "";
            if (message.admin == 1) {
                if (!Validators.isNullOrEmpty(restaurantLogo)) {
                    sProfileLogoURL = restaurantLogo;
                }
                errorIcon = R.drawable.ic_tiffin_square;
            } else if (message.admin == 0) {
                if (!Validators.isNullOrEmpty(loggedInUser.image_url)) {
                    sProfileLogoURL = loggedInUser.image_url;
                }
                errorIcon = R.drawable.user_profile_image_placeholder;
            }

            if (!Validators.isNullOrEmpty(sProfileLogoURL)) {
                Glide.with(chatAudioViewHolder.itemView.getContext())
                        .load(sProfileLogoURL)
                        .placeholder(errorIcon)
                        .error(errorIcon)
                        .into(chatAudioViewHolder.ivSenderImage);
            } else {
                chatAudioViewHolder.ivSenderImage.setImageResource(errorIcon);
            }
            if (!Validators.isNullOrEmpty(message.created)) {
                chatAudioViewHolder.tvMessageTime.setText(CommonFunctions.formatTimestampZulu(message.created, "EEE, dd MMM 'at' hh:mm a"));
            } else {
                chatAudioViewHolder.tvMessageTime.setText("");
            }
        }
    }

    /**
     * Releases any player held by a reused audio row and resets the spinner, buttons and progress.
     * Without this, a recycled holder would show or keep playing the earlier message's audio.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof ChatAudioViewHolder) {
            ChatAudioViewHolder chatAudioViewHolder = (ChatAudioViewHolder) holder;
            if (chatAudioViewHolder.mPlayer != null) {
                chatAudioViewHolder.mPlayer.release();
                chatAudioViewHolder.mPlayer = null;
            }
            chatAudioViewHolder.pbLoading.setVisibility(View.GONE);
            chatAudioViewHolder.ivPlay.setVisibility(View.VISIBLE);
            chatAudioViewHolder.ivStop.setVisibility(View.GONE);
            chatAudioViewHolder.seekBar.setProgress(0);
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list, so the count always matches the caller's current contents.
        return objects.size();
    }

    /**
     * Serves both header rows and text rows. Header binding touches only tvMessage and
     * ivSenderImage.
     */
    protected static class MessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageTime;
        private TextView tvMessage;
        private CardView cvMessage;
        private LinearLayout llMessage;
        private CircularImageView ivSenderImage;

        public MessageViewHolder(View view) {
            super(view);
            tvMessageTime = view.findViewById(R.id.tvMessageTime);
            tvMessage = view.findViewById(R.id.tvMessage);
            cvMessage = view.findViewById(R.id.cvMessage);
            llMessage = view.findViewById(R.id.llMessage);
            ivSenderImage = view.findViewById(R.id.ivSenderImage);
        }
    }

    protected static class ChatImageMessageViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageTime;
        private CircularImageView ivSenderImage;
        private ImageView ivMessage;

        public ChatImageMessageViewHolder(View view) {
            super(view);
            ivMessage = view.findViewById(R.id.ivMessage);
            ivSenderImage = view.findViewById(R.id.ivSenderImage);
            tvMessageTime = view.findViewById(R.id.tvMessageTime);
        }
    }

    /**
     * Owns the playback state of one audio row. Its listeners are reattached on every bind.
     */
    protected static class ChatAudioViewHolder extends RecyclerView.ViewHolder {
        private TextView tvMessageTime;
        private CircularImageView ivSenderImage;
        private ImageView ivPlay, ivStop;
        private ProgressBar pbLoading;
        private AppCompatSeekBar seekBar;
        int totalDuration = 0;
        /**
         * This is the player for the current playback in this row. It is replaced on each play and
         * is released when the holder is recycled.
         */
        MediaPlayer mPlayer;

        public ChatAudioViewHolder(View view) {
            super(view);
            ivPlay = view.findViewById(R.id.ivPlay);
            ivStop = view.findViewById(R.id.ivStop);
            seekBar = view.findViewById(R.id.seekbar);
            pbLoading = view.findViewById(R.id.pbLoading);
            ivSenderImage = view.findViewById(R.id.ivSenderImage);
            tvMessageTime = view.findViewById(R.id.tvMessageTime);

        }
    }

    protected static class ChatOrdersSnippetViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView rvOrders;

        public ChatOrdersSnippetViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            rvOrders = view.findViewById(R.id.rvOrders);
        }
    }

    /**
     * rvOptions is looked up by the id rvQuestions.
     */
    protected static class DefaultOptionsViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private RecyclerView rvOptions;

        public DefaultOptionsViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tvTitle);
            rvOptions = view.findViewById(R.id.rvQuestions);
        }
    }
}
