/*
 * Shows a live camera preview for choosing video effects, with a bottom settings panel and a view
 * model built by the video effects service's DI container. onCreate finishes at once if the config
 * manager is unavailable; otherwise it creates the view model with the current camera permission,
 * inflates the views and subscribes to the view model's LiveData. onResume either starts the
 * preview or deals with the missing camera permission, and onPause stops the preview. Render
 * status changes and mirror taps pass the preview's render info to the view model, and cleanUp
 * releases the view and then sends the view model a handle of 0. The view model's LiveData sets
 * the visibility and descriptions of the close and switch buttons, and it also feeds content to
 * the bottom panel.
 */
package us.zoom.feature.videoeffects.ui

import android.Manifest
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.belrozo.videobox.view.ZmBaseBottomDraggableView
import com.belrozo.videobox.view.video.VideoRenderer

import us.zoom.common.render.RenderStatus
import us.zoom.common.render.views.ZmAbsRenderView
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.module.api.meeting.IZmMeetingService
import us.zoom.proguard.ActivityTransitions
import us.zoom.proguard.ServiceLocator
import us.zoom.proguard.ZmLog
import us.zoom.proguard.DisplayUtils
import us.zoom.proguard.ActivityVideoEffectsBinding
import us.zoom.proguard.ZmConfigManager
import us.zoom.uicommon.activity.ZMActivity
import us.zoom.videomeetings.R

/**
 * Declared abstract, so only a subclass can be launched; refreshCanEditUI is the one public hook
 * and simply forwards to the view model.
 */
abstract class ZmVideoEffectsActivity : ZMActivity() {
    companion object {

        private const val TAG = "ZmVideoEffectsActivity"

        /**
         * Matched in onRequestPermissionsResult; a camera grant that arrives with any other
         * request code is ignored.
         */
        private const val REQUEST_CAMERA_FOR_VE = 1000

        /**
         * Converted to pixels with DisplayUtils before being applied as the preview's corner
         * radius.
         */
        private const val ROUND_RADIUS_DP = 10f

        /** Click trampoline (R8's merged lambda) of the close button. */
        @JvmStatic
        fun l(activity: ZmVideoEffectsActivity, view: View?) = activity.onClickClose()

        /** Click trampoline (R8's merged lambda) of the switch-camera button. */
        @JvmStatic
        fun m(activity: ZmVideoEffectsActivity, view: View?) = activity.onClickSwitchCamera()
    }

    private lateinit var binding: ActivityVideoEffectsBinding

    private lateinit var viewModel: VideoEffectsViewModel

    /**
     * Keeps the system permission prompt to once per activity instance; the flag lives only in
     * memory, so a recreated activity may prompt again.
     */
    private var cameraPermissionRequested: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZmLog.log(TAG, "onCreate() called")
        disableFinishActivityByGesture(true)
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR
        val configMgr = ZmConfigManager.getInstance()
        // Returning here leaves binding uninitialized, which is why onDestroy checks isInitialized
        // before calling cleanUp.
        if (!configMgr.isAvailable()) {
            finish()
            return
        }
        window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)

        val vm = ViewModelProvider(
            this,
            ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.getViewModelFactory()
        ).get(VideoEffectsViewModel::class.java)
        viewModel = vm
        // The permission state is passed in before the views exist and before the observers are
        // registered.
        vm.initialize(hasCameraPermission())
        setupViews()
        observeLivedatas()
    }

    override fun onResume() {
        super.onResume()
        checkStartVideoPreview()
    }

    private fun checkStartVideoPreview() {
        if (!hasCameraPermission()) {
            // The system prompt pauses the activity, and onResume runs again when it closes;
            // because the flag is now set, a still-denied permission leads to the meeting
            // service's unable-access dialog and not to a repeated prompt.
            if (!cameraPermissionRequested) {
                zm_requestPermissions(arrayOf(Manifest.permission.CAMERA),
                    REQUEST_CAMERA_FOR_VE)
                cameraPermissionRequested = true
            } else {
                ServiceLocator.getInstance()
                    .getService(IZmMeetingService::class.java)
                    ?.showPermissionUnableAccessDialog(
                        supportFragmentManager,
                        Manifest.permission.CAMERA)
            }
            return
        }

        // Reads the camera choice from the repository on each start, so it follows any change made
        // by switchCamera.
        binding.previewView.startRunning(ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.getCameraRepository().getUserSelectedCamera())
    }

    override fun onPause() {
        super.onPause()
        binding.previewView.stopRunning()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Pairs each permission with its result by index; getOrNull returns null when grantResults
        // is shorter, for example when both arrays arrive empty. A denial never reaches the view
        // model, only a grant does.
        for (i in permissions.indices) {
            if (Manifest.permission.CAMERA == permissions[i]) {
                val granted = grantResults.getOrNull(i)
                if (granted == PackageManager.PERMISSION_GRANTED &&
                    requestCode == REQUEST_CAMERA_FOR_VE
                ) {
                    viewModel.onCameraPermissionChanged(true)
                }
            }
        }
    }

    private fun hasCameraPermission(): Boolean {
        // Before Android M, permissions are granted at install time, so there is nothing to check
        // at runtime.
        if (!ZmOsUtils.isAtLeastM()) {
            return true
        }
        val result = checkSelfPermission(Manifest.permission.CAMERA)
        return result == PackageManager.PERMISSION_GRANTED
    }

    override fun onDestroy() {
        if (::binding.isInitialized) {
            cleanUp()
        }
        super.onDestroy()
    }

    override fun finish() {
        super.finish()
        // Replaces the default exit animation after finishing, and does so for every path that
        // calls finish.
        ActivityTransitions.overrideTransition(this, R.anim.zm_shrink_in, R.anim.zm_shrink_out)
    }

    private fun cleanUp() {
        binding.previewView.release()
        binding.previewView.removeAllOnRenderStatusChangedListener()
        // Runs after the view is released, so the view model stops holding a render handle that is
        // no longer valid.
        viewModel.updateRenderHandle(0L)
    }

    private fun observeLivedatas() {
        viewModel.getButtonStateLiveData().observe(this,
            Observer {
                // A null state is skipped, so the buttons keep their last values.
                it ?: return@Observer

                binding.closeButton.visibility =
                    if (it.isCloseButtonVisible()) View.VISIBLE else View.GONE
                binding.switchCameraButton.visibility = if (it.isSwitchCameraButtonVisible()) View.VISIBLE else View.GONE
                binding.switchCameraButton.contentDescription = getString(it.getSwitchCameraDescriptionRes())
            })

        viewModel.getLaunchInfoLiveData().observe(this) {
            it ?: return@observe
            binding.bottomView.update(this, it)
        }
    }

    private fun setupViews() {
        binding = ActivityVideoEffectsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Stays hidden until the first button state arrives from the view model.
        binding.switchCameraButton.visibility = View.GONE
        binding.closeButton.setOnClickListener { onClickClose() }
        binding.switchCameraButton.setOnClickListener { onClickSwitchCamera() }

        binding.previewView.setRoundRadius(DisplayUtils.dpToPx(this, ROUND_RADIUS_DP))
        binding.previewView.setBackgroundColor(resources.getColor(R.color.zm_v1_gray_2150))
        binding.previewView.addOnRenderStatusChangedListener(
            object : ZmAbsRenderView.OnRenderStatusChangedListener {
                override fun onRenderStatusChanged(
                    oldStatus: RenderStatus,
                    newStatus: RenderStatus
                ) {
                    // The Running status supplies a live render handle, and the Released status
                    // reports the handle after release; all other transitions are ignored.
                    if (newStatus == RenderStatus.Running || newStatus == RenderStatus.Released) {
                        updateRunningRenderHandle()
                    }
                }
            })

        // Called after the status listener is added, so status changes that follow init reach the
        // view model.
        binding.previewView.init(
            this,
            VideoRenderer.Type.VEPreview,
            true,
            true
        )

        binding.bottomView.setOnSettingClickListener(object : ZmVideoEffectsBottomView.OnSettingClickListener {
            override fun onFeatureClick(feature: ZmVideoEffectsFeature) {
                viewModel.onFeatureSelected(feature)
            }

            override fun onMirrorClick() {
                // The mirror state is toggled first, so the refresh that follows applies the new
                // value to the current render.
                viewModel.toggleMirror()
                refreshMirrorEffectForRender()
            }
        })
        binding.bottomView.setOnEditModeChangeListener(object : ZmVideoEffectsBottomView.OnEditModeChangeListener {
            override fun onEditModeChanged(enabled: Boolean) = viewModel.setEditMode(enabled)
        })
        binding.bottomView.setFullScreenListener(object : ZmBaseBottomDraggableView.OnFullScreenListener {
            override fun onFullScreenChanged(enabled: Boolean) {
                // While the bottom panel is full screen, screen readers skip the close and switch
                // buttons; they become reachable again when it leaves full screen.
                binding.closeButton.importantForAccessibility =
                    if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    else View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.switchCameraButton.importantForAccessibility =
                    if (enabled) View.IMPORTANT_FOR_ACCESSIBILITY_NO
                    else View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        })
    }

    private fun updateRunningRenderHandle() {
        viewModel.updateRenderHandle(binding.previewView.renderInfo)
    }

    private fun refreshMirrorEffectForRender() {
        viewModel.refreshMirrorEffect(binding.previewView.renderInfo)
    }

    private fun onClickClose() {
        ZmLog.log(TAG, "onClickClose() called")
        cleanUp()
        finish()
    }

    private fun onClickSwitchCamera() {
        ZmLog.log(TAG, "onClickSwitchCamera() called")
        // The preview is stopped before the view model switches camera, so the restart reads the
        // newly selected camera from the repository.
        binding.previewView.stopRunning()
        viewModel.switchCamera()
        binding.previewView.startRunning(ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.getCameraRepository().getUserSelectedCamera())
    }

    fun refreshCanEditUI() {
        viewModel.refreshCanEdit()
    }
}
