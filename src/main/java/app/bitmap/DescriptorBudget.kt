package app.bitmap

import java.io.File

/**
 * The shared state of the open-file-descriptor check: the process's descriptor directory, how
 * many decodes passed since the last count, when it was counted and what it found. Guard every
 * read and write with [lock].
 */
object DescriptorBudget {

    @JvmField
    val lock = Any()

    /** Each open descriptor of this process is an entry here. */
    @JvmField
    val directory = File("/proc/self/fd")

    @JvmField
    var decodeCount = 0

    @JvmField
    var lastCheckTime = 0L

    @JvmField
    var hasAvailable = true
}
