/*
 * Shows a consultation's chat as a RecyclerView list, with each message drawn as sent or received
 * and as text, image or PDF. getItemViewType picks one of six row types from the sender and
 * message type, and onCreateViewHolder builds the matching view-holder. onBindViewHolder then
 * casts the holder back by that same type, fills in the time and avatar, and adds the message text
 * or the image. Image and PDF rows report taps to the AttachmentListener. The consultation object
 * decides both the row side and the avatar pictures.
 */
package chat

import ae.torvevik.pura.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.appointment3.AppointmentSerializable
import bindings.ReceivePdfBinding
import com.calmerex.phframework.widgets.CircularImageView
import common.loadImage
import common.reformatDate
import config.AppConfig
import databinding.ReceiveImageBinding
import databinding.ReceiveMessageBinding
import databinding.SendImageBinding
import databinding.SendMessageBinding
import databinding.SendPdfBinding
import chat2.Chat
import viewutil.ViewLookup

/**
 * Adapter over a caller-supplied message list; the consultation is used for the patient id and
 * both avatars, and the callback receives attachment taps.
 */
class ChatAdapter(
    context: Context,
    chatMessageList: ArrayList<Chat>,
    private val consultation: AppointmentSerializable,
    private val callback: AttachmentListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the same list object passed in, so any change the caller makes to that list appears
     * here once the adapter is notified.
     */
    private val messages: List<Chat>
    /**
     * Codes in the tens are rows sent by the consultation's patient; bind and create both switch
     * on these, so each constant must stay unique.
     */
    private val viewTypeSendMessage = 10
    private val viewTypeSendImage = 11
    private val viewTypeSendPdf = 12
    /**
     * Codes in the twenties are rows from any other sender.
     */
    private val viewTypeReceiveMessage = 20
    private val viewTypeReceiveImage = 21
    private val viewTypeReceivePdf = 22

    init {
        messages = chatMessageList
    }

    override fun getItemCount(): Int {
        return messages.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The message comes from the holder's adapter position, while the switch below uses the
        // position argument.
        val message = messages[holder.adapterPosition]
        var dateTime = message.time
        // Converts a time such as day-month-year with 12-hour clock and seconds into full month
        // name without seconds; if parsing throws, the message is printed and the raw time is
        // kept.
        try {
            val time = reformatDate(message.time, "dd-MM-yyyy hh:mm:ss a", "dd MMMM yyyy, hh:mm a")
            dateTime = time
        } catch (ex: Exception) {
            println(ex.message)
        }
        // An empty converted result also falls back to the raw stored time, so the label is never
        // blank unless the raw time is.
        if (dateTime.isEmpty()) {
            dateTime = message.time
        }
        when (getItemViewType(position)) {
            viewTypeSendMessage -> {
                val binding = (holder as SendMessageViewHolder).binding
                binding.message.text = message.message
                binding.dateTime.text = dateTime
                // Sent rows always show the patient's profile picture; a null patientUser passes
                // null to loadImage.
                loadImage(binding.avatar, consultation.patientUser?.profile_picture)
            }
            viewTypeSendImage -> {
                val binding = (holder as SendImageViewHolder).binding
                // Drop the base URL's last character before appending the attachment path
                var imageURL = AppConfig.baseUrl.substring(0, AppConfig.baseUrl.length - 1)
                imageURL += message.message
                loadImage(binding.image, imageURL)
                binding.dateTime.text = dateTime
                loadImage(binding.avatar, consultation.patientUser?.profile_picture)

                // Tapping the whole row hands the raw message text, used as the attachment path,
                // and the message to the callback.
                binding.root.setOnClickListener {
                    callback.viewAttachment(message.message, message)
                }
            }
            viewTypeSendPdf -> {
                val binding = (holder as SendPdfViewHolder).binding

                // PDF rows show only the time and avatar; the message text is never displayed,
                // only passed on tap.
                binding.dateTime.text = dateTime
                loadImage(binding.avatar, consultation.patientUser?.profile_picture)

                binding.root.setOnClickListener {
                    callback.viewAttachment(message.message, message)
                }
            }
            viewTypeReceiveMessage -> {
                val binding = (holder as ReceiveMessageViewHolder).binding
                binding.message.text = message.message
                binding.dateTime.text = dateTime
                // Received rows use the doctor's profile picture instead of the patient's.
                loadImage(binding.avatar, consultation.doctorUser?.profile_picture)
            }
            viewTypeReceiveImage -> {
                val binding = (holder as ReceiveImageViewHolder).binding

                // Drop the base URL's last character before appending the attachment path
                var imageURL = AppConfig.baseUrl.substring(0, AppConfig.baseUrl.length - 1)
                imageURL += message.message
                loadImage(binding.image, imageURL)
                binding.dateTime.text = dateTime
                loadImage(binding.avatar, consultation.doctorUser?.profile_picture)

                binding.root.setOnClickListener {
                    callback.viewAttachment(message.message, message)
                }
            }
            viewTypeReceivePdf -> {
                val binding = (holder as ReceivePdfViewHolder).binding

                binding.dateTime.text = dateTime
                loadImage(binding.avatar, consultation.doctorUser?.profile_picture)

                binding.root.setOnClickListener {
                    callback.viewAttachment(message.message, message)
                }
            }
            else -> {}
        }
    }

    /**
     * A row counts as sent when sender_id equals the patient id; with consultData null, only a
     * null sender_id would match. "TEXT" and "PDF" pick their rows, and any other messageType,
     * including an unknown one, becomes an image row.
     */
    override fun getItemViewType(position: Int): Int {
        return if (messages[position].sender_id == consultation.consultData?.patient_id) {
            if (messages[position].messageType == "TEXT") viewTypeSendMessage else if (messages[position].messageType == "PDF") viewTypeSendPdf else viewTypeSendImage
        } else {
            if (messages[position].messageType == "TEXT") viewTypeReceiveMessage else if (messages[position].messageType == "PDF") viewTypeReceivePdf else viewTypeReceiveImage
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Each call inflates and checks all six row layouts before choosing one by viewType, so a
        // missing child in any layout throws here.
        val inflater = LayoutInflater.from(parent.context)

        val sendMessageRow = inflater.inflate(R.layout.row_chat_sending_message, parent, false)
        // Result unused: this only checks that the container exists in the layout.
        requireChild<ConstraintLayout>(sendMessageRow, R.id.container_message)
        val sendMessageAvatar = requireChild<CircularImageView>(sendMessageRow, R.id.iv_avatar)
        val sendMessageDateTime = requireChild<TextView>(sendMessageRow, R.id.tv_sender_date_time)
        val sendMessageText = requireChild<TextView>(sendMessageRow, R.id.tv_sender_message)
        // Argument order follows each binding's constructor, which differs between binding types.
        val viewSendMessage =
            SendMessageBinding(
                sendMessageRow as ConstraintLayout,
                sendMessageAvatar,
                sendMessageDateTime,
                sendMessageText
            )

        val sendImageRow = inflater.inflate(R.layout.row_chat_send_image, parent, false)
        requireChild<ConstraintLayout>(sendImageRow, R.id.container_image)
        val sendImageAvatar = requireChild<CircularImageView>(sendImageRow, R.id.iv_avatar)
        val sendImageImage = requireChild<AppCompatImageView>(sendImageRow, R.id.iv_sender_image)
        val sendImageDateTime = requireChild<TextView>(sendImageRow, R.id.tv_sender_date_time)
        val viewSendImage =
            SendImageBinding(
                sendImageDateTime,
                sendImageImage,
                sendImageRow as ConstraintLayout,
                sendImageAvatar
            )

        val sendPdfRow = inflater.inflate(R.layout.row_chat_send_pdf, parent, false)
        requireChild<ConstraintLayout>(sendPdfRow, R.id.container_pdf)
        val sendPdfAvatar = requireChild<CircularImageView>(sendPdfRow, R.id.iv_avatar)
        val sendPdfDateTime = requireChild<TextView>(sendPdfRow, R.id.tv_sender_date_time)
        // Only checks that the PDF icon is present; SendPdfBinding takes no icon.
        requireChild<AppCompatImageView>(sendPdfRow, R.id.tv_sender_pdf)
        val viewSendPdf = SendPdfBinding(
            sendPdfDateTime,
            sendPdfRow as ConstraintLayout,
            sendPdfAvatar
        )

        val receiveMessageRow = inflater.inflate(R.layout.row_chat_receiving_message, parent, false)
        requireChild<ConstraintLayout>(receiveMessageRow, R.id.container_message)
        val receiveMessageAvatar = requireChild<CircularImageView>(receiveMessageRow, R.id.iv_avatar)
        val receiveMessageDateTime = requireChild<TextView>(receiveMessageRow, R.id.tv_receiver_date_time)
        val receiveMessageText = requireChild<TextView>(receiveMessageRow, R.id.tv_receiver_message)
        val viewReceiveMessage =
            ReceiveMessageBinding(
                receiveMessageRow as ConstraintLayout,
                receiveMessageAvatar,
                receiveMessageDateTime,
                receiveMessageText
            )

        val receiveImageRow = inflater.inflate(R.layout.row_chat_receive_image, parent, false)
        requireChild<ConstraintLayout>(receiveImageRow, R.id.container_image)
        val receiveImageAvatar = requireChild<CircularImageView>(receiveImageRow, R.id.iv_avatar)
        val receiveImageImage = requireChild<AppCompatImageView>(receiveImageRow, R.id.iv_image)
        val receiveImageDateTime = requireChild<TextView>(receiveImageRow, R.id.tv_date_time)
        val viewReceiveImage =
            ReceiveImageBinding(
                receiveImageDateTime,
                receiveImageImage,
                receiveImageRow as ConstraintLayout,
                receiveImageAvatar
            )

        val receivePdfRow = inflater.inflate(R.layout.row_chat_receive_pdf, parent, false)
        val receivePdfContainer = requireChild<ConstraintLayout>(receivePdfRow, R.id.container_pdf)
        val receivePdfAvatar = requireChild<CircularImageView>(receivePdfRow, R.id.iv_avatar)
        val receivePdfDateTime = requireChild<TextView>(receivePdfRow, R.id.tv_date_time)
        val receivePdfIcon = requireChild<AppCompatImageView>(receivePdfRow, R.id.tv_receive_pdf)
        // Unlike the sent PDF binding, this one also keeps the icon and the inner container.
        val viewReceivePdf = ReceivePdfBinding(
            receivePdfDateTime,
            receivePdfIcon,
            receivePdfRow as ConstraintLayout,
            receivePdfContainer,
            receivePdfAvatar
        )
        // An unknown viewType falls back to a sent-text holder, which keeps it matching the cast
        // in onBindViewHolder only for sent text rows.
        return when (viewType) {
            viewTypeSendMessage -> SendMessageViewHolder(viewSendMessage)
            viewTypeSendImage -> SendImageViewHolder(viewSendImage)
            viewTypeSendPdf -> SendPdfViewHolder(viewSendPdf)
            viewTypeReceiveMessage -> ReceiveMessageViewHolder(viewReceiveMessage)
            viewTypeReceiveImage -> ReceiveImageViewHolder(viewReceiveImage)
            viewTypeReceivePdf -> ReceivePdfViewHolder(viewReceivePdf)
            else -> SendMessageViewHolder(viewSendMessage)
        }
    }

    // Looks up a required child of an inflated row; fails with the view's resource name when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> requireChild(row: View, id: Int): T {
        // Generic erasure makes the cast unchecked here, so a view of the wrong class fails with
        // ClassCastException where the caller uses it.
        return ViewLookup.findChildViewById(id, row) as T?
            ?: throw NullPointerException("Missing required view with ID: " + row.resources.getResourceName(id))
    }

    /**
     * Plain holders that just keep their binding; onBindViewHolder casts to these by view type, so
     * each type code must map to the same holder class in both methods.
     */
    class SendMessageViewHolder(val binding: SendMessageBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class SendImageViewHolder(val binding: SendImageBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class SendPdfViewHolder(val binding: SendPdfBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class ReceiveMessageViewHolder(val binding: ReceiveMessageBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class ReceiveImageViewHolder(val binding: ReceiveImageBinding) : RecyclerView.ViewHolder(
        binding.root
    )

    class ReceivePdfViewHolder(val binding: ReceivePdfBinding) : RecyclerView.ViewHolder(
        binding.root
    )
}
