package app.bitmap

import app.image.ImageSize

/** Decides whether an image may be decoded into a hardware bitmap. */
interface HardwareAllowance {

    /** Off the main thread: true while the process has file descriptors to spare. */
    fun hasStorageSpace(): Boolean

    /** On the main thread: true when [size] is large enough to be worth a hardware bitmap. */
    fun isLargeDelta(size: ImageSize): Boolean
}
