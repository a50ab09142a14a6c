package app.flow

import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.DEFAULT_CONCURRENCY

/** Settings of the flow-merging operators. */
object FlowMerge {

    /** How many flows are collected at once by default ([DEFAULT_CONCURRENCY]). */
    @OptIn(FlowPreview::class)
    @JvmStatic
    val concurrency: Int
        get() = DEFAULT_CONCURRENCY
}
