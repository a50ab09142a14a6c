/*
 * Base fragment for video effect screens that inflates the shared binding, sets a vertical grid
 * whose column count follows the display shape, and refreshes the list shortly after every resume.
 * Each lifecycle callback logs with the subclass's fragmentName. Resume and pause share
 * delayRefreshJob, so at most one delayed refresh is pending. After the delay, refreshItems
 * updates the adapter only while resumed, but it updates a ZmVideoEffectsActivity host every time.
 */
package us.zoom.feature.videoeffects.ui

import android.graphics.Point
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import us.zoom.proguard.DisplayUtils
import us.zoom.proguard.VideoEffectsBinding
import us.zoom.proguard.ZmLog
import us.zoom.uicommon.fragment.ZMFragment

abstract class ZmAbsVideoEffectsFragment : ZMFragment() {

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    lateinit var binding: VideoEffectsBinding
    private var delayRefreshJob: Job? = null

    abstract val fragmentName: String
    
    private fun delayRefreshWhenResume() {
        ZmLog.log(TAG, "$fragmentName: delayRefreshWhenResume() called, delay time is ${DELAY_REFRESH_TIME}ms")
        // Cancelling the previous job keeps quick repeated resumes from queuing several refreshes.
        delayRefreshJob?.cancel()
        delayRefreshJob = lifecycleScope.launch {
            // If onPause cancels the job or the scope ends, delay throws, and the early return
            // skips refreshItems.
            try {
                delay(DELAY_REFRESH_TIME)
            } catch (e: Exception) {
                ZmLog.log(TAG, "$fragmentName: delayRefreshWhenResume exception catched: $e")
                return@launch
            }
            refreshItems()
        }
    }

    override fun onAttach(context: Context) {
        ZmLog.log(TAG, "$fragmentName: onAttach() called")
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ZmLog.log(TAG, "$fragmentName: onCreate() called")
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        ZmLog.log(TAG, "$fragmentName: onCreateView() called")
        binding = VideoEffectsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroy() {
        ZmLog.log(TAG, "$fragmentName: onDestroy() called")
        super.onDestroy()
    }

    override fun onDestroyView() {
        ZmLog.log(TAG, "$fragmentName: onDestroyView() called")
        super.onDestroyView()
    }

    override fun onDetach() {
        ZmLog.log(TAG, "$fragmentName: onDetach() called")
        super.onDetach()
    }

    override fun onPause() {
        ZmLog.log(TAG, "$fragmentName: onPause() called")
        delayRefreshJob?.cancel()
        super.onPause()
    }

    override fun onResume() {
        ZmLog.log(TAG, "$fragmentName: onResume() called")
        super.onResume()
        delayRefreshWhenResume()
    }

    override fun onStart() {
        ZmLog.log(TAG, "$fragmentName: onStart() called")
        super.onStart()
    }

    override fun onStop() {
        ZmLog.log(TAG, "$fragmentName: onStop() called")
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ZmLog.log(TAG, "$fragmentName: onViewCreated() called")
        // If no display size is known, Point() gives 0 by 0, and since 0 >= 0 the grid uses the
        // landscape count of 4. A 1080 by 2340 display gives 3 columns.
        val point = DisplayUtils.getDisplaySize(view.context) ?: Point()
        val isLandscape = point.x >= point.y

        val spanCount = if (isLandscape) {
            GRID_COLUMN_COUNT_LANDSCAPE
        } else {
            GRID_COLUMN_COUNT_PORTRAIT
        }
        val layoutManager = GridLayoutManager(context, spanCount, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
    }

    /**
     * Refresh the RecyclerView list and the hosting activity's edit UI.
     */
    fun refreshItems() {
        ZmLog.log(TAG, "$fragmentName: refreshItems() called")
        // Outside the resumed state, the adapter is left alone, but the host activity below is
        // still refreshed.
        if (this.isResumed) {
            binding.recyclerView.adapter?.notifyDataSetChanged()
        }
        
        // activity is null once detached, and the type check below then fails, so nothing is
        // called.
        val activity = activity
        if (activity is ZmVideoEffectsActivity) {
            activity.refreshCanEditUI()
        }
    }

    companion object {
        private const val GRID_COLUMN_COUNT_LANDSCAPE = 4
        private const val GRID_COLUMN_COUNT_PORTRAIT = 3

        private const val TAG = "ZmAbsVideoEffectsFragment"
        /**
         * Milliseconds passed to delay.
         */
        private const val DELAY_REFRESH_TIME: Long = 100
    }
}
