/*
 * Shows a waiting screen for a consultation and asks the server every ten seconds, while the
 * fragment is resumed, whether the doctor is ready. onViewCreated must run first, because it
 * creates the view model and the main-thread handler; onResume posts PollRunnable to that handler
 * and onPause removes it. Status replies come back through the view model's waitingStatus
 * LiveData. A reply whose success flag is true swaps in VideoCallFragment, and an error shows a
 * toast.
 */
package waitingroom

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import ae.torvevik.pura.R
import app.appointment3.AppointmentSerializable
import app.ui.common.loadImage
import app.ui.listeners.PasswordToggleClickRouter
import base.BaseFragment
import com.bumptech.glide.Glide
import databinding.Medication
import viewmodel.VideoCallFragment

class WaitingRoomFragment : BaseFragment() {

    private lateinit var binding: Medication
    private lateinit var viewModel: WaitingRoomViewModel
    private lateinit var handler: Handler
    private val pollRunnable = PollRunnable()
    var consultation: AppointmentSerializable? = null
    var meetingId: String? = null
    /**
     * The WaitingResult already held by the view model when this view was built; the observer
     * skips only this exact instance.
     */
    private var handledResult: Any? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ConstraintLayout {
        binding = Medication.inflate(inflater, container, false)
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Stops the polling loop; without this the runnable would keep reposting itself while the
        // screen is hidden.
        handler.removeCallbacks(pollRunnable)
    }

    override fun onResume() {
        super.onResume()
        // Start polling
        handler.post(pollRunnable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[WaitingRoomViewModel::class.java]
        handler = Handler(Looper.getMainLooper())
        // Set title
        binding.appBar.tvTitle.text = getString(R.string.waiting_room)

        // Back button click
        binding.appBar.btnBack.setOnClickListener(PasswordToggleClickRouter(this, 1))

        // Show the waiting animation
        val lottie = Glide.with(this).load(R.raw.waiting_room_anim)
        lottie.into(binding.waitingRoomAnim)

        // Load doctor profile image only if not null
        consultation?.doctorUser?.profile_picture?.let { imageUrl ->
            binding.ivProfile.loadImage(imageUrl)
        }

        // Exit button click
        binding.btnExitRoom.setOnClickListener {
            // navigateUp returns false when there is nothing to go up to, so the back stack is
            // popped directly instead.
            if (!findNavController().navigateUp()) {
                findNavController().popBackStack()
            }
        }




        // A result stored before this view was made (back from the call) opens nothing again.
        handledResult = viewModel.waitingStatus.value
        // Observe status updates
        viewModel.waitingStatus.observe(viewLifecycleOwner) { result ->
            when {
                // Loading is checked first, so a result flagged loading is never treated as
                // success or error.
                result.loading -> {
                    println("Loading...")
                }

                result.success != null -> {
                    val response = result.success
                    println("Success: ${response.success}, Msg: ${response.msg}, Data: ${response.waitingStatus}")
                    // Uses !== rather than != because WaitingResult is a data class: a fresh poll
                    // result equal in content to the stored one must still open the call.
                    if (response.success && result !== handledResult) {
                        val newFragment = VideoCallFragment().apply {
                                consultation = this@WaitingRoomFragment.consultation?: AppointmentSerializable()
                                // The call's detail id goes on too, as the consent's busy path hands it.
                                arguments!!.putString("CallDetailId", this@WaitingRoomFragment.meetingId)
                        }

                        // Added to the back stack, so returning from the call recreates this view,
                        // and handledResult then keeps the stored result from opening the call
                        // again.
                        requireActivity().supportFragmentManager.beginTransaction()
                            .replace(R.id.nav_host_fragment_content_main, newFragment)
                            .addToBackStack(null)
                            .commit()

                    }
                }

                result.error != null -> {
                    val errorMsg = result.error
                    println("Error: $errorMsg")
                    Toast.makeText(requireContext(), errorMsg, Toast.LENGTH_SHORT).show()

                }
            }
        }

    }

    private inner class PollRunnable : Runnable {
        override fun run() {
            // Ensure consultation is not null before accessing properties
            val docId = consultation?.consultData?.doctor_id
            // This local shadows the meetingId field; the poll sends the consultation's
            // meeting_id, while the field only goes to the call as CallDetailId.
            val meetingId = consultation?.consultData?.meeting_id
            if (docId != null && meetingId != null) {
                viewModel.waitingStatus(docId, meetingId.toString())
            }
            // Reposts even when either id is missing, so the loop keeps running until onPause
            // removes it.
            handler.postDelayed(this, 10000) // poll every 10s
        }
    }
}
