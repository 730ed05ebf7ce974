/*
 * Displays a chat thread in a RecyclerView from a mixed list of messages, greeting headers, option
 * questions, order snippets and date separators. getItemViewType picks a layout resource ID from
 * each item's runtime class and, for messages, from attachment kind and sender. onCreateViewHolder
 * inflates that ID and pairs it with a holder class, and onBindViewHolder works out the same ID
 * again to choose its binding branch. The adapter is also the sticky-header source: it walks back
 * to the nearest date-group row and fills the pinned view from it. Audio rows keep a MediaPlayer
 * on their holder, which onViewRecycled releases.
 */
package com.alrovik.adapter

import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.alrovik.R
import com.alrovik.data.model.ChatMainQuestion
import com.alrovik.data.model.ChatMiniOrderSnippet
import com.alrovik.data.model.ChatSubQuestion
import com.alrovik.data.model.Dategroup
import com.alrovik.data.model.Header
import com.alrovik.data.model.Message
import com.alrovik.data.model.User
import com.alrovik.interface_.RecyclerViewItemClickListener
import com.alrovik.ui.base.Application
import com.alrovik.ui.utils.StickHeaderItemDecoration
import com.alrovik.ui.utils.Validators
import com.alrovik.ui.utils.formatTimestamp
import com.alrovik.ui.utils.formatTimestampZulu

import de.hdodenhof.circleimageview.CircleImageView

import java.io.IOException

/**
 * objects is read by index on every call, so it must match what the RecyclerView was last told
 * about. restaurantLogo supplies the avatar for admin messages and header rows. The listener
 * receives taps from nested option and order lists.
 */
class ChatAdapter(
        private val objects: ArrayList<Any>,
        private var recyclerViewItemClickListener: RecyclerViewItemClickListener?,
        private var restaurantLogo: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Read once when the adapter is built, so later profile changes are not reflected here. The
     * `!!` throws if the preferences holder is null. Its image_url is the avatar for messages with
     * admin == 0.
     */
    private val loggedInUser: User? = Application.myPreferences!!.loggedInUser
    var image_path = ""
    /**
     * Stays false for the primary constructor; only the logo-less secondary constructor sets it to
     * true.
     */
    private var alrovikChat = false

    /**
     * This constructor has no restaurant logo and sets alrovikChat. Header rows then hide the
     * sender image instead of showing a logo.
     */
    constructor(objects: ArrayList<Any>, recyclerViewItemClickListener: RecyclerViewItemClickListener?) : this(objects, recyclerViewItemClickListener, null) {
        this.alrovikChat = true
    }

    /**
     * viewType is the layout resource ID returned by getItemViewType, so it can be passed straight
     * to inflate.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Type 0 comes from the super.getItemViewType fallback for unknown item classes. It has no
        // layout to inflate, so a bare View is built and wrapped in EmptyViewHolder below.
        val view = if (viewType == 0) View(parent.context)
        else LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        // Header rows reuse MessageViewHolder, so item_default_response must contain every view ID
        // that holder looks up.
        return if (viewType == R.layout.item_default_response) {
            MessageViewHolder(view)
        } else if (viewType == R.layout.item_chat_response_options) {
            DefaultOptionsViewHolder(view)
        } else if (viewType == R.layout.item_chat_orders_snippet) {
            ChatOrdersSnippetViewHolder(view)
        } else if (viewType == R.layout.item_chat_message_nonowner || viewType == R.layout.item_chat_message_owner) {
            MessageViewHolder(view)
        } else if (viewType == R.layout.item_chat_image_message_owner || viewType == R.layout.item_chat_image_message_nonowner) {
            ChatImageMessageViewHolder(view)
        } else if (viewType == R.layout.item_chat_audio_message_owner || viewType == R.layout.item_chat_audio_message_nonowner) {
            ChatAudioViewHolder(view)
        } else if (viewType == R.layout.item_chat_date_group) {
            ChatDateGroupViewHolder(view)
        } else {
            EmptyViewHolder(view)
        }
    }

    /**
     * Messages are split by is_attach (1 image, 2 audio, any other value text) and then by admin
     * (0 owner layout, any other value nonowner). For example, is_attach = 2 with admin = 1 gives
     * item_chat_audio_message_nonowner. Other classes map to one layout each, and an unknown class
     * falls through to super, which returns 0.
     */
    override fun getItemViewType(position: Int): Int {
        if (itemCount > 0 && objects[position] is Message) {
            val message = objects[position] as Message
            if (message.is_attach == 1) {
                return if (message.admin == 0) {
                    R.layout.item_chat_image_message_owner
                } else {
                    R.layout.item_chat_image_message_nonowner
                }
            } else if (message.is_attach == 2) {
                return if (message.admin == 0) {
                    R.layout.item_chat_audio_message_owner
                } else {
                    R.layout.item_chat_audio_message_nonowner
                }
            } else {
                return if (message.admin == 0) {
                    R.layout.item_chat_message_owner
                } else {
                    R.layout.item_chat_message_nonowner
                }
            }
        } else if (objects[position] is Header) {
            return R.layout.item_default_response
        } else if (objects[position] is ChatMainQuestion) {
            return R.layout.item_chat_response_options
        } else if (objects[position] is ChatMiniOrderSnippet) {
            return R.layout.item_chat_orders_snippet
        } else if (objects[position] is Dategroup) {
            return R.layout.item_chat_date_group
        }
        return super.getItemViewType(position)
    }

    /**
     * Each branch is a separate if, but the layout IDs are distinct, so exactly one branch runs
     * for a known type. Each branch casts to the holder class that onCreateViewHolder paired with
     * that layout.
     */
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (getItemViewType(position) == R.layout.item_chat_message_nonowner || getItemViewType(position) == R.layout.item_chat_message_owner) {
            val holder = viewHolder as MessageViewHolder
            val message = objects[position] as Message
            holder.tvMessage.text = message.message
            holder.ivSenderImage.visibility = View.VISIBLE

            var imageUrl: String? = ""
            var placeHolder = 0

            // The avatar depends on the sender. With admin 1 it is the restaurant logo, and with
            // admin 0 it is the user's photo. Any other admin value leaves imageUrl empty and
            // placeHolder 0, so the avatar is set to resource 0 and shows no image.
            if (message.admin == 1) {
                imageUrl = if (Validators.isNullOrEmpty(restaurantLogo)) "" else restaurantLogo
                placeHolder = R.drawable.ic_tiffin_square
            } else if (message.admin == 0) {
                imageUrl = if (Validators.isNullOrEmpty(loggedInUser?.image_url)) "" else loggedInUser?.image_url
                placeHolder = R.drawable.user_profile_image_placeholder
            }

            // Glide shows the placeholder while loading and again if the load fails. An empty URL
            // skips Glide and sets the placeholder directly.
            if (!Validators.isNullOrEmpty(imageUrl)) {
                Glide.with(holder.itemView.context)
                        .load(imageUrl)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .into(holder.ivSenderImage)
            } else {
                holder.ivSenderImage.setImageResource(placeHolder)
            }

            // "hh:mm a" gives a 12-hour time with an AM/PM marker. A null or empty created value
            // clears the text, so a reused holder shows no time from an earlier row.
            if (!Validators.isNullOrEmpty(message.created)) {
                holder.tvMessageTime.text = formatTimestampZulu(message.created, "hh:mm a")
            } else {
                holder.tvMessageTime.text = ""
            }
        }

        if (getItemViewType(position) == R.layout.item_default_response) {
            val holder = viewHolder as MessageViewHolder
            val header = objects[position] as Header
            holder.tvMessage.text = header.title
            // Screens built without a restaurant logo hide the avatar completely rather than
            // showing the default logo.
            if (alrovikChat) {
                holder.ivSenderImage.visibility = View.GONE
            } else {
                holder.ivSenderImage.visibility = View.VISIBLE
                if (!Validators.isNullOrEmpty(restaurantLogo)) {
                    Glide.with(holder.itemView.context)
                            .load(restaurantLogo)
                            .placeholder(R.drawable.ic_tiffin_square)
                            .error(R.drawable.ic_tiffin_square)
                            .into(holder.ivSenderImage)
                } else {
                    holder.ivSenderImage.setImageResource(R.drawable.ic_tiffin_square)
                }
            }
        }

        if (getItemViewType(position) == R.layout.item_chat_response_options) {
            val context = viewHolder.itemView.context
            val holder = viewHolder as DefaultOptionsViewHolder
            val question = objects[position] as ChatMainQuestion

            val mObjects: ArrayList<Any>
            // For non-order questions, entry 0 of questions is the title and the rest become
            // options. With four entries, the title comes from index 0 and indices 1 to 3 are
            // listed. A null list throws on `!!`, and an empty list throws on get(0).
            if (!question.forOrder) {
                holder.tvTitle.text = question.questions?.get(0)?.question
                mObjects = ArrayList(question.questions!!.subList(1, question.questions!!.size))
            } else {
                // Order questions take the title from their own field and list every entry in
                // questions as an option.
                holder.tvTitle.text = question.question
                mObjects = ArrayList(question.questions!!)
            }

            // Taps on an option are forwarded to the adapter's listener with this row's position
            // and the tapped option. With a null listener, taps are ignored.
            val adapter = ChatDefaultQuestionsAdapter(mObjects, object : RecyclerViewItemClickListener {
                override fun onItemClick(pos: Int, data: Any?) {
                    recyclerViewItemClickListener?.onItemClick(position, data)
                }
            })

            // A new layout manager and a new nested adapter are built on every bind, so the inner
            // list always reflects this row's question.
            holder.rvOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            var itemDecoration: RecyclerView.ItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            holder.rvOptions.addItemDecoration(itemDecoration)
            holder.rvOptions.adapter = adapter
        }

        if (getItemViewType(position) == R.layout.item_chat_orders_snippet) {
            val context = viewHolder.itemView.context
            // snippet.orders is passed straight to the nested adapter, which lists each order as a
            // vertical row.
            val snippet = objects[position] as ChatMiniOrderSnippet
            val holder = viewHolder as ChatOrdersSnippetViewHolder
            holder.tvTitle.text = snippet.title

            // Order taps are forwarded the same way as option taps, with this row's position.
            val adapter = ChatOrdersAdapter(snippet.orders, object : RecyclerViewItemClickListener {
                override fun onItemClick(pos: Int, data: Any?) {
                    recyclerViewItemClickListener?.onItemClick(position, data)
                }
            })

            holder.rvOrders.adapter = adapter
            holder.rvOrders.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            val itemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
            holder.rvOrders.addItemDecoration(itemDecoration)
        }

        if (getItemViewType(position) == R.layout.item_chat_image_message_owner || getItemViewType(position) == R.layout.item_chat_image_message_nonowner) {
            val context = viewHolder.itemView.context
            val message = objects[position] as Message
            val holder = viewHolder as ChatImageMessageViewHolder

            // The image layouts are only chosen when is_attach == 1. The image is loaded from
            // image_url, and the banner placeholder is shown while loading or on failure.
            if (message.is_attach == 1) {
                holder.ivMessage.visibility = View.VISIBLE
                Glide.with(context)
                        .load(message.image_url)
                        .placeholder(R.drawable.banner_placeholder)
                        .error(R.drawable.banner_placeholder)
                        .into(holder.ivMessage)
            } else {
                holder.ivMessage.visibility = View.GONE
            }

            var imageUrl: String? = ""
            var placeHolder = 0

            // The avatar and time are chosen the same way as for text messages.
            if (message.admin == 1) {
                imageUrl = if (Validators.isNullOrEmpty(restaurantLogo)) "" else restaurantLogo
                placeHolder = R.drawable.ic_tiffin_square
            } else if (message.admin == 0) {
                imageUrl = if (Validators.isNullOrEmpty(loggedInUser?.image_url)) "" else loggedInUser?.image_url
                placeHolder = R.drawable.user_profile_image_placeholder
            }

            if (!Validators.isNullOrEmpty(imageUrl)) {
                Glide.with(holder.itemView.context)
                        .load(imageUrl)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .into(holder.ivSenderImage)
            } else {
                holder.ivSenderImage.setImageResource(placeHolder)
            }

            if (!Validators.isNullOrEmpty(message.created)) {
                holder.tvMessageTime.text = formatTimestampZulu(message.created, "hh:mm a")
            } else {
                holder.tvMessageTime.text = ""
            }
        }

        if (getItemViewType(position) == R.layout.item_chat_audio_message_owner || getItemViewType(position) == R.layout.item_chat_audio_message_nonowner) {
            val context = viewHolder.itemView.context
            val message = objects[position] as Message
            val holder = viewHolder as ChatAudioViewHolder

            // The Handler is created on the thread that binds the row, which is the UI thread.
            // This lets the runnable touch the seek bar.
            val handler = Handler()
            // Polls playback so the seek bar tracks currentPosition in milliseconds, reposting
            // every 50 ms while playing. It stops reposting once the player is null or paused.
            // Calling isPlaying on a released player throws IllegalStateException; the catch also
            // ends the loop because nothing is reposted.
            val runnable: Runnable = object : Runnable {
                override fun run() {
                    try {
                        if (holder.mPlayer != null && holder.mPlayer!!.isPlaying) {
                            holder.seekBar.progress = holder.mPlayer!!.currentPosition
                            handler.postDelayed(this, 50)
                        } else {
                            handler.removeCallbacks(this)
                        }
                    } catch (e: IllegalStateException) {
                        e.printStackTrace()
                    }
                }
            }

            // Any earlier player on this holder is released first, so a second tap restarts
            // playback instead of playing two streams at once. The spinner replaces both buttons
            // until preparation succeeds or fails.
            holder.ivPlay.setOnClickListener {
                holder.mPlayer?.release()
                holder.mPlayer = MediaPlayer()
                holder.mPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                try {
                    holder.pbLoading.visibility = View.VISIBLE
                    holder.ivPlay.visibility = View.GONE
                    holder.ivStop.visibility = View.GONE
                    // For audio messages, image_url holds the audio source. prepareAsync()
                    // returns at once; playback starts from the prepared listener.
                    holder.mPlayer!!.setDataSource(message.image_url)
                    holder.mPlayer!!.prepareAsync()
                } catch (e: IOException) {
                    // If the source cannot be opened, the new player is released and the play
                    // button comes back.
                    e.printStackTrace()
                    holder.mPlayer!!.release()
                    holder.pbLoading.visibility = View.GONE
                    holder.ivPlay.visibility = View.VISIBLE
                    return@setOnClickListener
                }

                // Returning true marks the error as handled, which per MediaPlayer's contract
                // means the completion listener is not called afterwards.
                holder.mPlayer!!.setOnErrorListener { mp, what, extra ->
                    handler.removeCallbacks(runnable)
                    mp.release()
                    holder.pbLoading.visibility = View.GONE
                    holder.ivPlay.visibility = View.VISIBLE
                    holder.ivStop.visibility = View.GONE
                    true
                }

                // At the end of the clip the player is stopped and released, the seek bar goes
                // back to 0 and the play button returns. Exceptions are caught so a player in a
                // bad state cannot crash the list.
                holder.mPlayer!!.setOnCompletionListener {
                    handler.removeCallbacks(runnable)
                    try {
                        holder.mPlayer!!.stop()
                        holder.mPlayer!!.release()
                        holder.ivPlay.visibility = View.VISIBLE
                        holder.seekBar.progress = 0
                        holder.ivStop.visibility = View.GONE
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                // seekBar.max is the duration in milliseconds, the same unit as currentPosition.
                // For a 30 s clip the max is 30000, so at 12.5 s progress is 12500, about 42% of
                // the bar. The first poll waits 500 ms; after that it repeats every 50 ms.
                holder.mPlayer!!.setOnPreparedListener { mediaPlayer ->
                    mediaPlayer.start()
                    holder.seekBar.max = mediaPlayer.duration
                    handler.postDelayed(runnable, 500)
                    holder.pbLoading.visibility = View.GONE
                    holder.ivPlay.visibility = View.GONE
                    holder.ivStop.visibility = View.VISIBLE
                }
            }

            // The seek bar only shows progress; touches are swallowed
            holder.seekBar.setOnTouchListener { view, motionEvent -> true }
            // Stops and releases the current player and returns to the idle buttons. Unlike
            // completion, the seek bar keeps its last position.
            holder.ivStop.setOnClickListener {
                if (holder.mPlayer != null) {
                    holder.mPlayer!!.stop()
                    holder.mPlayer!!.release()
                }
                holder.ivPlay.visibility = View.VISIBLE
                holder.ivStop.visibility = View.GONE
            }

            // The avatar is chosen the same way as for text and image rows.
            var imageUrl: String? = ""
            var placeHolder = 0

            if (message.admin == 1) {
                imageUrl = if (Validators.isNullOrEmpty(restaurantLogo)) "" else restaurantLogo
                placeHolder = R.drawable.ic_tiffin_square
            } else if (message.admin == 0) {
                imageUrl = if (Validators.isNullOrEmpty(loggedInUser?.image_url)) "" else loggedInUser?.image_url
                placeHolder = R.drawable.user_profile_image_placeholder
            }

            if (!Validators.isNullOrEmpty(imageUrl)) {
                Glide.with(holder.itemView.context)
                        .load(imageUrl)
                        .placeholder(placeHolder)
                        .error(placeHolder)
                        .into(holder.ivSenderImage)
            } else {
                holder.ivSenderImage.setImageResource(placeHolder)
            }

            // Unlike the other message rows, every colon is removed from created before
            // formatTimestamp runs; for example "12:30:45" becomes "123045". If formatting throws,
            // the exception is caught and the time view keeps its previous text.
            try {
                if (!Validators.isNullOrEmpty(message.created)) {
                    holder.tvMessageTime.text = formatTimestamp(message.created?.replace(":", ""), "hh:mm a")
                } else {
                    holder.tvMessageTime.text = ""
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Date rows only show the group title; the same text is used for the pinned header in
        // bindHeaderData.
        if (getItemViewType(position) == R.layout.item_chat_date_group) {
            val dategroup = objects[position] as Dategroup
            val holder = viewHolder as ChatDateGroupViewHolder
            holder.tvChatGroupDate.text = dategroup.title
        }
    }

    /**
     * A holder leaving the screen stops its audio by releasing the player. It is then reset to the
     * idle state so the next message bound to it does not inherit the controls. With mPlayer null,
     * any pending poll stops at its next tick.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ChatAudioViewHolder) {
            holder.mPlayer?.release()
            holder.mPlayer = null
            holder.pbLoading.visibility = View.GONE
            holder.ivPlay.visibility = View.VISIBLE
            holder.ivStop.visibility = View.GONE
            holder.seekBar.progress = 0
        }
    }

    override fun getItemCount(): Int {
        return objects.size
    }


    /**
     * Walks back from itemPosition to the nearest date-group row, checking the item itself first.
     * For rows [date, msg, msg, date, msg], position 4 gives 3 and position 2 gives 0. With no
     * date row at or above the item, it returns 0. Each call takes time proportional to the
     * distance walked back.
     */
    override fun getHeaderPositionForItem(itemPosition: Int): Int {
        var itemPosition = itemPosition
        var headerPosition = 0
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition
                break
            }
            itemPosition -= 1
        } while (itemPosition >= 0)
        return headerPosition
    }

    /**
     * Every pinned header uses the date-group layout, whatever row it comes from.
     */
    override fun getHeaderLayout(headerPosition: Int): Int {
        return R.layout.item_chat_date_group
    }

    /**
     * header must not be null, or `!!` throws. When the fallback position 0 is not a Dategroup,
     * the date text is hidden instead of showing another item's content.
     */
    override fun bindHeaderData(header: View?, headerPosition: Int) {
        val tvChatGroupDate = header!!.findViewById<TextView>(R.id.tvChatGroupDate)
        if (objects[headerPosition] is Dategroup) {
            tvChatGroupDate.text = (objects[headerPosition] as Dategroup).title
        } else {
            tvChatGroupDate.visibility = View.GONE
        }
    }

    /**
     * A row counts as a header exactly when getItemViewType maps it to the date-group layout.
     */
    override fun isHeader(itemPosition: Int): Boolean {
        if (getItemViewType(itemPosition) == R.layout.item_chat_date_group) {
            return true
        }
        return false
    }

    /**
     * Used for both text messages and greeting headers.
     */
    protected class MessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvMessageTime: TextView
        val tvMessage: TextView
        val cvMessage: CardView
        val llMessage: LinearLayout
        val ivSenderImage: CircleImageView

        init {
            this.tvMessageTime = itemView.findViewById(R.id.tvMessageTime)
            this.tvMessage = itemView.findViewById(R.id.tvMessage)
            this.cvMessage = itemView.findViewById(R.id.cvMessage)
            this.llMessage = itemView.findViewById(R.id.llMessage)
            this.ivSenderImage = itemView.findViewById(R.id.ivSenderImage)
        }
    }

    /**
     * Holds the bare View built for unknown item classes; onBindViewHolder binds nothing to it.
     */
    protected class EmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * rvOptions is looked up under the ID rvQuestions and holds the nested option list.
     */
    protected class DefaultOptionsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView
        val rvOptions: RecyclerView

        init {
            this.tvTitle = itemView.findViewById(R.id.tvTitle)
            this.rvOptions = itemView.findViewById(R.id.rvQuestions)
        }
    }

    /**
     * Holds the snippet title and the nested order list built on each bind.
     */
    protected class ChatOrdersSnippetViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvTitle: TextView
        val rvOrders: RecyclerView

        init {
            this.tvTitle = itemView.findViewById(R.id.tvTitle)
            this.rvOrders = itemView.findViewById(R.id.rvOrders)
        }
    }

    /**
     * ivMessage shows the attached picture; the avatar and time are filled the same way as for
     * text messages.
     */
    protected class ChatImageMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivMessage: ImageView
        val ivSenderImage: CircleImageView
        val tvMessageTime: TextView

        init {
            ivMessage = itemView.findViewById(R.id.ivMessage)
            ivSenderImage = itemView.findViewById(R.id.ivSenderImage)
            tvMessageTime = itemView.findViewById(R.id.tvMessageTime)
        }
    }

    /**
     * mPlayer belongs to whichever message this holder was last bound to. Recycling the holder
     * releases it. totalDuration is never set here.
     */
    protected class ChatAudioViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivPlay: ImageView
        val ivStop: ImageView
        val seekBar: AppCompatSeekBar
        val pbLoading: ProgressBar
        val ivSenderImage: CircleImageView
        val tvMessageTime: TextView
        var mPlayer: MediaPlayer? = null
        var totalDuration: Int = 0

        init {
            this.ivPlay = itemView.findViewById(R.id.ivPlay)
            this.ivStop = itemView.findViewById(R.id.ivStop)
            this.seekBar = itemView.findViewById(R.id.seekbar)
            this.pbLoading = itemView.findViewById(R.id.pbLoading)
            this.ivSenderImage = itemView.findViewById(R.id.ivSenderImage)
            this.tvMessageTime = itemView.findViewById(R.id.tvMessageTime)
        }
    }

    /**
     * Used both for date rows in the list and, through getHeaderLayout, for the pinned header's
     * layout.
     */
    protected class ChatDateGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvChatGroupDate: TextView

        init {
            tvChatGroupDate = itemView.findViewById(R.id.tvChatGroupDate)
        }
    }
}
