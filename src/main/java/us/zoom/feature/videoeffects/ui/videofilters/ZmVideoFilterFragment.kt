/*
 * Shows the video filter list and reacts both to taps and to refresh events from its view model.
 * The view model is obtained in onCreate, so it exists before onViewCreated starts event
 * collection and attaches the adapter. A tap goes to onClickVFItem, which checks avatar
 * compatibility first and then asks the use case to select the item.
 */
package us.zoom.feature.videoeffects.ui.videofilters

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.launch
import us.zoom.feature.videoeffects.data.ZmVideoEffectsServiceImpl
import us.zoom.feature.videoeffects.ui.ZmAbsVideoEffectsFragment
import us.zoom.proguard.VideoFilterItem
import us.zoom.proguard.ZmLog
import us.zoom.proguard.ZmToast
import us.zoom.videomeetings.R

class ZmVideoFilterFragment : ZmAbsVideoEffectsFragment() {
    companion object {
        private const val TAG = "ZmVideoFilterFragment"
    }

    private lateinit var viewModel: ZmVideoFilterViewModel

    override fun getFragmentName(): String {
        return TAG
    }

    /**
     * An item unavailable with avatars stops here with a toast, and is neither selected nor
     * refreshed; otherwise a refresh happens only when selectItem returns true.
     */
    private fun onClickVFItem(videoFilterItem: VideoFilterItem) {
        ZmLog.log(TAG, "onClickVFItem() called, item=$videoFilterItem")
        if (viewModel.getVfUseCase().isUnavailableWithAvatar(videoFilterItem)) {
            ZmToast.show(context?.getString(R.string.zm_video_effects_toast_filter_unavailable_with_avatars_210764), 1)
            return
        }
        if (viewModel.getVfUseCase().selectItem(videoFilterItem)) {
            refreshItems()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = ZmVideoEffectsServiceImpl.getInstance().getVideoEffectsDiContainer().provideVideoFilterViewModelFactory()
        // A provider scoped to this fragment returns the stored view model across configuration
        // changes, so the factory only builds one when none exists yet.
        viewModel = ViewModelProvider(this, factory).get(ZmVideoFilterViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Collection is tied to the view lifecycle, so each recreated view starts its own
        // collector.
        registerEvents()
        val adapter = VideoFilterAdapter(
            ZmVideoEffectsServiceImpl.getInstance().getVideoEffectsDiContainer().provideVideoFilterUseCase(),
        ).apply {
            setListener(
                object : VideoFilterAdapter.Listener {
                    override fun onItemClick(videoFilterItem: VideoFilterItem) {
                        onClickVFItem(videoFilterItem)
                    }
                },
            )
        }
        binding.recyclerView.adapter = adapter
    }

    private fun registerEvents() {
        val state = Lifecycle.State.RESUMED
        // Collects refresh events while the view lifecycle is at least resumed
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.lifecycle.repeatOnLifecycle(state) {
                // Each resume creates a new collector; events emitted while paused are lost, since
                // the shared flow keeps no replay.
                viewModel.events.collect(RefreshCollector(this@ZmVideoFilterFragment))
            }
        }
    }
}
