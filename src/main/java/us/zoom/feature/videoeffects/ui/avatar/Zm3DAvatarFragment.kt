/*
 * Hosts the avatar picker pager and routes user gestures to the view model's avatarUseCase.
 * onCreate must run first, because it gets the view model from the DI container's factory.
 * onViewCreated then starts state collection and installs the adapter. Each click handler calls
 * the use case and refreshes the list only when that call returns true. Long-clicks go through the
 * view model instead, and AvatarStateCollector turns the resulting state into editor launches and
 * action-sheet changes.
 */
package us.zoom.feature.videoeffects.ui.avatar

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
import us.zoom.proguard.AvatarItem
import us.zoom.proguard.ZmLog
import us.zoom.proguard.ZmToastUtils
import us.zoom.videomeetings.R

class Zm3DAvatarFragment : ZmAbsVideoEffectsFragment() {

    companion object {

        /**
         * Also returned by getFragmentName, so it serves as both the log tag and the fragment's
         * name.
         */
        private const val TAG = "ZmVirtualBackgroundFragment"

        private const val MAX_SELECTED_IMAGE_COUNT_FOR_ZOOM_PHOTO_PICKER = 1
        private const val REQUEST_CODE_CHOOSE_PICTURE = 1000
    }

    override fun getFragmentName(): String = TAG

    /**
     * Set in onCreate; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: Zm3DAvatarViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment's ViewModelStore, so the same instance is returned across
        // recreations while that store lives.
        viewModel = ViewModelProvider(
            this,
            ZmVideoEffectsServiceImpl.getInstance()
                .videoEffectsDiContainer.viewModelFactory
        )[Zm3DAvatarViewModel::class.java]
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Collection only becomes active at RESUMED, which comes after this method returns, so the
        // adapter is already in place when the first state arrives.
        registerEvents()
        initViewPager()
    }

    private fun initViewPager() {
        val adapter = AvatarAdapter(
            ZmVideoEffectsServiceImpl.getInstance()
                .videoEffectsDiContainer.avatarDependency
        )
        adapter.listener = object : AvatarAdapter.AvatarItemListener {
            override fun onClick(item: AvatarItem) {
                // The custom avatar entry acts as the "add" button
                if (item.isCustomAvatar) {
                    // The limit is checked for the clicked item here. When it is reached,
                    // onClickBtnAdd shows a toast and adds nothing.
                    onClickBtnAdd(viewModel.avatarUseCase.isCustomAvatarLimitReached(item))
                } else {
                    onClickAvatarItem(item)
                }
            }

            override fun onLongClick(item: AvatarItem) {
                onLongClickCustomezedAvatarItem(item)
            }

            override fun onRemove(item: AvatarItem) {
                onClickRemoveItem(item)
            }
        }
        binding.viewPager.adapter = adapter
    }

    private fun onClickAvatarItem(item: AvatarItem) {
        ZmLog.i(TAG, "onClickAvatarItem() called, item=$item")
        // Taps are ignored while the use case reports busy; the add and remove paths do not make
        // this check.
        if (viewModel.avatarUseCase.isBusy()) return
        if (viewModel.avatarUseCase.selectItem(item)) {
            refreshItems()
        }
    }

    private fun onClickBtnAdd(limitReached: Boolean) {
        ZmLog.i(TAG, "onClickBtnAdd() called")
        if (limitReached) {
            ZmToastUtils.show(
                context?.getString(R.string.zm_video_effects_toast_exceed_max_customized_avatar_count_371962),
                Toast.LENGTH_LONG
            )
            return
        }
        if (viewModel.avatarUseCase.addCustomAvatar()) {
            refreshItems()
        }
    }

    private fun onClickRemoveItem(item: AvatarItem) {
        ZmLog.i(TAG, "onClickRemoveItem() called, item=$item")
        if (viewModel.avatarUseCase.removeItem(item)) {
            refreshItems()
        }
    }

    private fun onLongClickCustomezedAvatarItem(item: AvatarItem) {
        ZmLog.i(TAG, "onLongClickCustomezedAvatarItem() called, item=$item")
        // The same busy guard applies, so the action sheet cannot be requested while an operation
        // is in progress.
        if (viewModel.avatarUseCase.isBusy()) return
        viewModel.showAvatarActions(item)
    }

    private fun registerEvents() {
        // Uses the view's lifecycle scope, so collection is cancelled when the view is destroyed.
        // repeatOnLifecycle stops collecting on pause and starts again on each resume with a new
        // collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.state.collect(AvatarStateCollector(this@Zm3DAvatarFragment))
            }
        }
    }
}
