/*
 * Shows a chat-list filter control in two copies of one layout: one returned from createView for
 * use in the list, and a sticky copy added to the container and revealed while scrolling. The
 * filter menu dialog's filterData drives showFilter or clearFilterState. Those update both copies
 * and publish a predicate, or null, through filterData. createView needs the module already bound
 * to a fragment whose view exists.
 */
package com.belrozo.videobox.chatlist.module

import android.content.res.Resources
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import us.zoom.proguard.BaseModule
import us.zoom.proguard.ChatFilter
import us.zoom.proguard.ChatListItem
import us.zoom.proguard.FilterToolBinding
import us.zoom.proguard.ZmLog
import us.zoom.uicommon.fragment.ZMFragment
import us.zoom.videomeetings.R
import us.zoom.zimmsg.chatlist.MMChatListRecyclerView
import us.zoom.zimmsg.chatlist.filter.MMCLFilterMenuDialog
import us.zoom.zmsg.dataflow.DataFlow

/**
 * In-IM filter entrance
 */
class MMCLFilterTool(private val container: ViewGroup, private val recyclerView: MMChatListRecyclerView) :
    BaseModule() {

    companion object {
        private const val TAG = "MMCLFilterTool"
    }

    /**
     * Holds null when no filter is selected, otherwise the current predicate. Outside code sees it
     * only as read-only LiveData through filterData.
     */
    private val filterState = (MutableLiveData<DataFlow.Filter<ChatListItem>?>())

    /**
     * The same layout is inflated twice. This copy is what createView returns; clearFilterState
     * and showFilter update both copies.
     */
    private val binding: FilterToolBinding by lazy {
        FilterToolBinding.inflate(LayoutInflater.from(context), null, false)
    }

    /**
     * The second copy, attached to the container rather than returned from createView. It gets its
     * own click listeners in setupStickyHeader.
     */
    private val stickyBinding: FilterToolBinding by lazy {
        FilterToolBinding.inflate(LayoutInflater.from(context), null, false)
    }

    private val filterMenuDialog = MMCLFilterMenuDialog()

    /**
     * Reading this inflates the main binding if it has not been inflated yet.
     */
    private val contextResources: Resources
        get() = binding.root.resources

    override fun getFilterType(): Int {
        return 3
    }

    val filterData: LiveData<DataFlow.Filter<ChatListItem>?>
        get() = filterState

    /**
     * Throws if no fragment is bound. The observer is tied to the fragment's view lifecycle, so it
     * stops delivering updates once that view is destroyed.
     */
    override fun createView(): View {
        val fragment = fragment ?: error("Module is not binded to a fragment")
        // set filter state
        filterMenuDialog.filterData.observe(fragment.viewLifecycleOwner) {
            ZmLog.log(TAG, "onFilterUpdate: $it")
            if (it == null) {
                clearFilterState()
            } else {
                showFilter(it)
            }
        }
        bindFragment(fragment)

        setupStickyHeader(fragment)
        return binding.root
    }

    private fun bindFragment(fragment: Fragment) {
        // Wires only the main copy. The sticky copy gets the same listeners in setupStickyHeader.
        bindClickListeners(binding, fragment)
    }

    private fun bindClickListeners(binding: FilterToolBinding, fragment: Fragment) {
        binding.filterIcon.setOnClickListener {
            onFilterIconClick(fragment, it)
        }

        binding.clearButton.setOnClickListener { onClearClick(it) }
    }

    private fun setupStickyHeader(fragment: Fragment) {
        // setup sticky relative with the recyclerview
        bindClickListeners(stickyBinding, fragment)
        // The sticky copy spans the full width, starts invisible and gets a solid background so
        // list rows do not show through it.
        stickyBinding.root.apply {
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                gravity = Gravity.TOP
            }
            visibility = View.INVISIBLE
            this.setBackgroundColor(context.getColor(R.color.zm_white))
        }
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // With a layout manager that is not linear, the sticky copy keeps whatever
                // visibility it had.
                val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
                val firstCompletelyVisibleItemPosition: Int = layoutManager.findFirstVisibleItemPosition()
                // Despite the variable name, this is the first partially visible position. If the
                // main copy sits in the list (it has RecyclerView.LayoutParams), its adapter
                // position is the threshold. With the main copy at 2, a first position of 1 hides
                // the sticky copy and 2 shows it. Otherwise the threshold is -1, so the sticky
                // copy always shows.
                val stickyVisibility = if (firstCompletelyVisibleItemPosition >= if (binding.root.layoutParams is RecyclerView.LayoutParams)
                        layoutManager.getPosition(binding.root) else -1
                ) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                stickyBinding.root.visibility = stickyVisibility
            }
        })
        container.addView(stickyBinding.root)
    }

    private fun onFilterIconClick(fragment: Fragment, v: View) {
        // For any other fragment type the click does nothing.
        if (fragment is ZMFragment) {
            this.filterMenuDialog.show(fragment)
        }
    }

    private fun onClearClick(v: View) {
        // Clearing goes through the dialog. The views change only when the dialog's filterData
        // emits and the observer in createView runs.
        this.filterMenuDialog.reset()
    }

    /**
     * Keeps both copies in step: hides the selected-filter panel and restores the plain icon on
     * each.
     */
    private fun clearFilterState() {
        this.filterState.value = null
        binding.selectedFilterPanel.visibility = View.GONE
        stickyBinding.selectedFilterPanel.visibility = View.GONE
        val icon = contextResources.getDrawable(R.drawable.ic_im_chatlist_filter, null)
        binding.filterIcon.setImageDrawable(icon)
        stickyBinding.filterIcon.setImageDrawable(contextResources.getDrawable(R.drawable.ic_im_chatlist_filter, null))
    }

    private fun showFilter(filter: ChatFilter) {
        // A new predicate object is published on every selection, even for the same filter.
        this.filterState.value = FilterPredicate(filter)
        val name = contextResources.getString(filter.nameRes)
        binding.filterName.text = name
        stickyBinding.filterName.text = name
        binding.selectedFilterPanel.visibility = View.VISIBLE
        stickyBinding.selectedFilterPanel.visibility = View.VISIBLE
        val icon = contextResources.getDrawable(R.drawable.ic_im_chatlist_filter_selected, null)
        binding.filterIcon.setImageDrawable(icon)
        stickyBinding.filterIcon.setImageDrawable(contextResources.getDrawable(R.drawable.ic_im_chatlist_filter_selected, null))
        binding.clearButton.contentDescription = contextResources.getString(R.string.zm_im_chatlist_filter_clear_description_516881, name)
        // The sticky copy reuses the description just built, so both clear buttons announce the
        // same filter name.
        stickyBinding.clearButton.contentDescription = binding.clearButton.contentDescription
    }

    /**
     * Wraps a ChatFilter for the data flow. Priority comes from the filter's type(), and accept
     * delegates to matches(). Because the filter is a var, reassigning it changes the results of a
     * predicate that has already been published.
     */
    class FilterPredicate(filter: ChatFilter) : DataFlow.Filter<ChatListItem> {
        override fun getPriority(): Int {
            return filter.type()
        }

        var filter: ChatFilter = filter

        override fun accept(item: ChatListItem): Boolean {
            return filter.matches(item)
        }
    }
}
