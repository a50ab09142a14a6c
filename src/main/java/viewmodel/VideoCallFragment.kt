/*
 * Runs one video consultation screen. It reads the appointment from the arguments, signs a token
 * from its Zoom credentials and starts the Zoom SDK, whose callback (ZoomInitCallback) joins the
 * meeting. While the view lives, a main-thread handler ticks a duration label and ErrorViewModel
 * states are observed through the two dispatchers. Headset and Bluetooth receivers switch the
 * audio route through updateAudioRoute. returnToCallScreen is the shared exit, and it either shows
 * feedback or finishes the activity.
 */
package viewmodel

import ae.torvevik.pura.R
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Base64
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.appointment.FeedbackFragment
import app.appointment3.AppointmentSerializable
import app.appointment3.toAppointmentSerializable
import app.appointment3.toJsonString
import app.base.BaseFragment
import app.chat2.ChatObserverDispatcher
import app.config.AppConfig
import app.json.JsonBuilder
import app.symemex.SymeMexDialog
import app.ui.common.base64Encode
import app.ui.common.showToast
import app.videocall.VideoCallBinding
import com.calmerex.phframework.ui.dashboard.joinCall.JoinCallActivity
import java.nio.charset.Charset
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import us.zoom.sdk.ZoomSDK
import us.zoom.sdk.ZoomSDKInitParams

class VideoCallFragment : BaseFragment() {

    /**
     * Set in onCreateView and read by onViewCreated and the timer, so neither may run before the
     * view is inflated.
     */
    private lateinit var binding: VideoCallBinding
    private var viewModel: ErrorViewModel? = null
    /**
     * Parsed from the "Appointment" argument in onViewCreated; it stays null if that argument is
     * missing, and then Zoom setup is skipped.
     */
    private var appointment: AppointmentSerializable? = null
    private var callDetailId: String? = null
    /** The consultation of the call, handed on as the "Appointment" argument the view reads (the waiting room sets it). */
    var consultation: AppointmentSerializable?
        get() = appointment
        set(value) { arguments = (arguments ?: Bundle()).apply { putString("Appointment", value?.toJsonString()) } }
    private var pdfDialog: SymeMexDialog? = null

    private var elapsedMillis = 0L
    private var startTimeMillis = 0L
    private var totalElapsedMillis = 0L
    private var seconds = 0
    private var minutes = 0

    private val logTag = "VideoCall"
    private val handler = Handler(Looper.getMainLooper())
    private val initialDuration = "0:0"
    /**
     * Last headset state reported by either receiver; each change is pushed straight to
     * updateAudioRoute.
     */
    private var headsetConnected = false

    // Updates the call duration label and reschedules itself a second later.
    private val timerRunnable = object : Runnable {
        override fun run() {
            elapsedMillis = SystemClock.uptimeMillis() - startTimeMillis
            totalElapsedMillis = 0L + elapsedMillis

            // Example: 125,400 ms elapsed gives 125 s, so minutes is 2 and seconds is 5, shown as
            // "02:05". 754,300 ms gives 12 and 34, shown as "12:34".
            seconds = (totalElapsedMillis / 1000).toInt()
            minutes = seconds / 60
            seconds %= 60

            val milliseconds = totalElapsedMillis % 1000
            val formattedSeconds = String.format("%02d", seconds)

            // Minutes up to 9 get one leading zero. From 10 on they are shown as they are, with no
            // wrap into hours, so 75 minutes reads "75:00".
            if (minutes <= 9) {
                binding.tvCallDuration.text = "0$minutes:$formattedSeconds"
            } else {
                binding.tvCallDuration.text = "$minutes:$formattedSeconds"
            }

            // Posting itself again keeps the tick going until onDestroyView removes it.
            handler.postDelayed(this, 1000)
        }
    }

    private val pdfDismissListener = object : SymeMexDialog.DismissListener {
        override fun onDismiss() {
            println("****PDF DIALOG : VideoView onDismiss")
            pdfDialog = null
        }
    }

    private val headsetPlugReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // State 0 means unplugged and 1 means plugged; any other value, including the -1
                // default, changes nothing.
                if (Intent.ACTION_HEADSET_PLUG == intent.action) {
                    val state = intent.getIntExtra("state", -1)
                    if (state == 0) {
                        Log.d(logTag, "Headset Not Connected")
                        headsetConnected = false
                        updateAudioRoute(headsetConnected)
                    }
                    if (state == 1) {
                        Log.d(logTag, "Headset Connected")
                        headsetConnected = true
                        updateAudioRoute(headsetConnected)
                    }
                } else {
                    // Any other action delivered here is treated as a disconnect and turns the
                    // speaker on.
                    Log.d(logTag, "Headset Not Connected")
                    headsetConnected = false
                    updateAudioRoute(headsetConnected)
                }
            }
        }

    /**
     * Both branches set MODE_IN_CALL, and only the speakerphone flag differs: off with a headset,
     * on without one. requireContext throws if the fragment is detached when a broadcast arrives.
     */
    private fun updateAudioRoute(connected: Boolean) {
        val audioManager =
            requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

        if (connected) {
            Log.d(logTag, "Headset Connected")
            Log.d(logTag, "LoudSpeaker Off")
            audioManager.mode = AudioManager.MODE_IN_CALL
            audioManager.isSpeakerphoneOn = false
        } else {
            Log.d(logTag, "Headset Not Connected")
            Log.d(logTag, "LoudSpeaker On")
            audioManager.mode = AudioManager.MODE_IN_CALL
            audioManager.isSpeakerphoneOn = true
        }
    }

    /**
     * Called from ObserverDispatcher on a finished waiting result and from MeetingStatusListener
     * when the meeting ends. It does nothing once the fragment has no activity.
     */
    fun returnToCallScreen() {
        if (activity != null) {
            val manager = activity?.supportFragmentManager
            manager?.let { fm ->
                for (i in 0 until fm.backStackEntryCount) {
                    fm.popBackStack()
                }
            }
            // With finishOnCallEnd false, the host must be a JoinCallActivity or the cast throws.
            // It then gets a FeedbackFragment for this appointment and call detail id. With it
            // true, the callback is told first and then the activity closes.
            if (!AppConfig.finishOnCallEnd) {
                (activity as JoinCallActivity).showFragment(FeedbackFragment().apply {
                    this.appointment = this@VideoCallFragment.appointment
                    this.appointmentId = callDetailId
                })
            } else {
                AppConfig.callBack?.onFinished()
                requireActivity().finish()
            }
        }
    }

    private val headsetBluetoothReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                if (BluetoothDevice.ACTION_FOUND == action) {
                    Log.d(logTag, "Bluetooth Device found")
                } else if (BluetoothDevice.ACTION_ACL_CONNECTED == action) {
                    Log.d(logTag, "Bluetooth Device is now connected")
                    headsetConnected = true
                    updateAudioRoute(headsetConnected)
                } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED == action) {
                    Log.d(logTag, "Bluetooth Device Done searching")
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECT_REQUESTED == action) {
                    Log.d(logTag, "Bluetooth Device is about to disconnect")
                } else if (BluetoothDevice.ACTION_ACL_DISCONNECTED == action) {
                    Log.d(logTag, "Bluetooth Device has disconnected")
                    headsetConnected = false
                    updateAudioRoute(headsetConnected)
                }
            }
        }

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?): ConstraintLayout {
        val view = inflater.inflate(R.layout.fragment_video_call, parent, false)
        // The layout is inflated without attaching to the parent, and the binding is stored before
        // its root is returned.
        return VideoCallBinding.bind(view).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this)[ErrorViewModel::class.java]

        arguments?.let { args ->
            val json = args.getString("Appointment")
            appointment =
                json?.toAppointmentSerializable()
            // CallDetailId is kept only to be passed on to FeedbackFragment in returnToCallScreen.
            callDetailId = args.getString("CallDetailId")
        }

        appointment?.let { appointmentData ->

            val zoomId = appointmentData.zoomId
            val zoomSecret = appointmentData.zoomSecret

            // Both credentials are required; if either is missing, a toast shows and the activity
            // closes. A null appointment skips this block and the screen stays open.
            if (
                zoomId != null && zoomSecret != null
            ) {
                val context = requireContext()
                val zoomSdk = ZoomSDK.getInstance()

                val params = ZoomSDKInitParams()

                val sdkKey = zoomId.toString()
                val sdkSecret = zoomSecret.toString()

                // Build an HS256-signed JWT for the Zoom SDK, valid for two hours.
                val nowSeconds = Math.toIntExact(Date().time / 1000L) - 30
                // nowSeconds already sits 30 s behind the clock. For a clock at 1,000,000 s, iat
                // is 999,970 and exp is 999,970 + 7200 = 1,007,170. toIntExact throws if the
                // seconds value does not fit in an Int.
                val expirySeconds = nowSeconds + 60 * 120

                val header = HashMap<String, Any>()
                header["alg"] = "HS256"
                header["typ"] = "JWT"

                val payload = HashMap<String, Any>()
                payload["sdkKey"] = sdkKey
                // The SDK key goes into both sdkKey and appKey, and tokenExp repeats exp.
                payload["appKey"] = sdkKey
                payload["role"] = 0
                payload["iat"] = nowSeconds
                payload["exp"] = expirySeconds
                payload["tokenExp"] = expirySeconds

                val headerJson = JsonBuilder().toJson(header).toString()
                val payloadJson = JsonBuilder().toJson(payload).toString()

                // The signing input is the encoded header and payload joined by a dot, and it is
                // signed with HS256 over the secret's UTF-8 bytes.
                val data = headerJson.base64Encode() + "." + payloadJson.base64Encode()

                val hmac = Mac.getInstance("HmacSHA256")
                val secretKeySpec = SecretKeySpec(sdkSecret.toByteArray(Charset.forName("UTF-8")), "HmacSHA256")

                hmac.init(secretKeySpec)
                var signature = ""
                try {
                    signature = Base64.encodeToString(hmac.doFinal(data.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
                } catch (ex: Exception) {

                }

                // The token reuses the same encoded parts that were signed, so the signature
                // matches its first two segments.
                val token = headerJson.base64Encode() + "." + payloadJson.base64Encode() + "." + signature

                params.jwtToken = token
                params.domain = "zoom.us"
                params.enableLog = false

                // The result comes back through ZoomInitCallback, which joins the meeting on
                // success or finishes the activity on failure.
                zoomSdk.initialize(context, ZoomInitCallback(appointmentData, zoomSdk, this), params)

            } else {
                requireContext().showToast("Zoom Authentication failed. Please try again later", true)
                requireActivity().finish()
            }
        }

        Handler(Looper.getMainLooper())
        Handler(Looper.getMainLooper())

        binding.tvDoctorName.text = appointment?.doctorUser?.name

        viewModel?.errorState?.observe(viewLifecycleOwner, ChatObserverDispatcher(1, this))


        // ObserverDispatcher type 0 casts this fragment to VideoCallFragment and each value to
        // WaitingResult, so loadingState must carry WaitingResult values or null.
        viewModel?.loadingState?.observe(
            viewLifecycleOwner,
            ObserverDispatcher(0, this)
        )

        // initialDuration is read as "minutes:seconds". With "0:0" the offset is zero and the
        // label starts at 00:00. A nonzero value would start the label that far along, because
        // startTimeMillis is moved back by it.
        val duration = initialDuration.split(":")
        val mins = duration[0].toLong()
        val secs = duration[1].toLong()
        val previousMillis = TimeUnit.MINUTES.toMillis(mins) + TimeUnit.SECONDS.toMillis(secs)
        startTimeMillis = SystemClock.uptimeMillis() - previousMillis
        handler.postDelayed(timerRunnable, 0)
    }

    override fun onDestroyView() {
        // The tick writes to binding and re-posts itself, so it has to stop here before the view
        // is gone.
        handler.removeCallbacks(timerRunnable)
        super.onDestroyView()
    }

    interface EndCallListener {
        fun onFinished()

        /* Notifies listener call has ended */
    }
}
