/*
 * Lets the user add, select and remove virtual background images shown in a list. Taps on list
 * items go to the view model's use case, and each change the use case reports as made is followed
 * by refreshItems. Refresh signals from the view model's shared flow also reach refreshItems
 * through RefreshCollector, but only while the view is resumed. Adding an image first checks
 * storage or media-image permission. The picked images come back as URIs in onActivityResult, and
 * a permission grant that arrives while the fragment is not resumed is deferred to onResume
 * through a flag.
 */
package us.zoom.feature.videoeffects.ui.virtualbackground

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.feature.videoeffects.ui.ZmAbsVideoEffectsFragment
import us.zoom.libtools.utils.ZmOsUtils
import us.zoom.proguard.PhotoPickerUtils
import us.zoom.proguard.ToastUtils
import us.zoom.proguard.VirtualBackgroundItem
import us.zoom.proguard.ZmLog
import us.zoom.uicommon.utils.ZmPermissionUIUtils
import us.zoom.videomeetings.R

internal class ZmVirtualBackgroundFragment : ZmAbsVideoEffectsFragment() {

    /**
     * Set in onCreate through the factory from the service's DI container. Because it is lateinit,
     * any access before onCreate throws.
     */
    private lateinit var viewModel: ZmVirtualBackgroundViewModel

    // the flag showing if we should try to open select page when resume,
    // it is true after the permission is granted.
    private var tryOpenSelectPageOnResume = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider scoped to this fragment returns the same instance across configuration
        // changes, so the view model's emitter registration happens once per view model, not once
        // per fragment instance.
        viewModel = ViewModelProvider(this, ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.provideVirtualBackgroundViewModelFactory())[ZmVirtualBackgroundViewModel::class.java]
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only a successful pick with this request code is handled. A cancelled picker, or any
        // other request, only logs a warning.
        if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && resultCode == Activity.RESULT_OK) {
            val selectedImagePath = mutableListOf<String>()
            // A multiple selection arrives in clipData and a single pick arrives in data. For
            // example, three selected images give itemCount 3, so the loop reads indices 0..2.
            if (data?.clipData != null) {
                for (i in 0..data.clipData?.itemCount!!.minus(1)) {
                    data.clipData?.getItemAt(i)?.uri?.let {
                        selectedImagePath.add(it.toString())
                    }
                }
            } else {
                data?.data?.also { uri ->
                    selectedImagePath.add(uri.toString())
                }
            }
            // The use case is not called for an empty selection, and the list is refreshed only
            // when addCustomImages reports that images were added.
            if (selectedImagePath.isNotEmpty()){
                if(viewModel.getUseCase().addCustomImages(selectedImagePath)){
                    refreshItems()
                }
            }
        } else {
            ZmLog.w(TAG, "onActivityResult, requestCode != REQUEST_CODE_CHOOSE_PICTURE " +
                "|| resultCode != Activity.RESULT_OK")
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // On Android 13 and later, READ_MEDIA_IMAGES is checked instead of the returned results.
        // The early return means the storage-permission loop below only runs on older versions.
        if (requestCode == REQUEST_CODE_CHOOSE_PICTURE && ZmOsUtils.isAtLeastT()) {
            if (ZmPermissionUIUtils.hasReadMediaImagesPermission(this)) {
                // READ_MEDIA_IMAGES granted
                PhotoPickerUtils.choosePhoto(this, R.string.zm_select_a_image, REQUEST_CODE_CHOOSE_PICTURE)
            } else {
                // READ_MEDIA_IMAGES denied
                ZmPermissionUIUtils.showPermissionDeniedDialog(this, Manifest.permission.READ_MEDIA_IMAGES)
            }
            return
        }

        // Each permission is paired with its result by index. If grantResults is shorter,
        // getOrNull yields null, which is treated as not granted and shows the denied dialog.
        for (i in permissions.indices) {
            if (Manifest.permission.WRITE_EXTERNAL_STORAGE == permissions[i]) {
                val res = grantResults.getOrNull(i)
                if (res != PackageManager.PERMISSION_GRANTED) {
                    ZmPermissionUIUtils.showPermissionDeniedDialog(this, permissions[i])
                } else if (requestCode == REQUEST_CODE_CHOOSE_PICTURE) {
                    // If the grant arrives while the fragment is not resumed, opening the picker
                    // is left to onResume through tryOpenSelectPageOnResume.
                    if (isResumed) {
                        onClickBtnAdd()
                    } else {
                        tryOpenSelectPageOnResume = true
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared after the picker is opened, so a later resume does not open it
        // again.
        if (tryOpenSelectPageOnResume) {
            onClickBtnAdd()
            tryOpenSelectPageOnResume = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // registerEvents uses viewLifecycleOwner, so it has to run after the view exists, which is
        // why it is called here and not in onCreate.
        registerEvents()
        binding.recyclerView.adapter = VirtualBackgroundRecyclerAdapter(ZmVideoEffectsServiceImpl.getInstance().videoEffectsDiContainer.provideVirtualBackgroundAdapterSource()).also {
            it.listener = object : VirtualBackgroundRecyclerAdapter.ItemListener {
                override fun onSelect(item: VirtualBackgroundItem) {
                    // The add button is itself an item in the list. Tapping it starts the add flow
                    // instead of selecting a background.
                    if (item.isAddButton()) {
                        onClickBtnAdd()
                    } else {
                        onClickVBItem(item)
                    }
                }

                override fun onDelete(item: VirtualBackgroundItem) {
                    onClickRemoveItem(item)
                }
            }
        }
    }

    override fun getFragmentName(): String = TAG

    private fun onClickBtnAdd() {
        ZmLog.d(TAG, "onClickBtnAdd() called")

        // When this returns false, the permission request is made with the same request code, so
        // the outcome comes back through onRequestPermissionsResult.
        if (ZmPermissionUIUtils.checkAndRequestStoragePermission(this, REQUEST_CODE_CHOOSE_PICTURE)) {
            // Picker launch failures are only logged, so a device without a photo picker shows no
            // visible result for the tap.
            try {
                PhotoPickerUtils.choosePhoto(this, R.string.zm_select_a_image, REQUEST_CODE_CHOOSE_PICTURE)
            } catch (e: ActivityNotFoundException) {
                ZmLog.e(TAG, e, "onClickAddBtn, choosePhoto failed, no system photo picker")
            } catch (e: Exception) {
                ZmLog.e(TAG, e, "onClickAddBtn, choosePhoto failed")
            }
        }
    }

    private fun onClickRemoveItem(item: VirtualBackgroundItem) {
        ZmLog.d(TAG, "onClickRemoveItem() called, item=$item")

        // The list is refreshed only when the use case reports the removal happened.
        if (viewModel.getUseCase().removeItem(item)) {
            refreshItems()
        }
    }

    private fun onClickVBItem(item: VirtualBackgroundItem) {
        ZmLog.d(TAG, "onClickVBItem() called, item=$item")
        // While the use case says clicks should be ignored, a tap does nothing at all, not even
        // the blur toast.
        if(viewModel.getUseCase().shouldIgnoreItemClick()){
            return
        }
        // in this case the click event is consumed
        if (viewModel.getUseCase().isItemClickConsumed(item)) {
            // A consumed click skips selection. For the blur item, the user also gets a long toast
            // saying blur is unavailable with avatars.
            if (item.isBlurItem()) {
                ToastUtils.showToast(
                    context?.getString(R.string.zm_video_effects_toast_blur_unavailable_with_avatars_210764),
                    Toast.LENGTH_LONG,
                )
            }
            return
        }

        // Selection is done by the use case, and the list is redrawn only if it reports a change.
        if (viewModel.getUseCase().selectItem(item)) {
            refreshItems()
        }
    }

    private fun registerEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection starts each time the view reaches RESUMED and is cancelled when it leaves
            // that state. Because refreshFlow has no replay, signals emitted while paused are not
            // delivered to this collector.
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.refreshFlowReadOnly.collect(RefreshCollector(this@ZmVirtualBackgroundFragment))
            }
        }
    }

    companion object {
        private const val TAG = "ZmVirtualBackgroundFragment"
        /**
         * The picker launch and both permission requests share this code, which is how their
         * results are routed back to the handlers above.
         */
        private const val REQUEST_CODE_CHOOSE_PICTURE = 1000

        /**
         * zoomPhotoPicker
         */

        private const val MAX_SELECTED_IMAGE_COUNT_FOR_ZOOM_PHOTO_PICKER = 1
    }
}
