package rm

/** The shrunk name of Glide's [com.bumptech.glide.util.ByteBufferUtil]. */
typealias a_2 = com.bumptech.glide.util.ByteBufferUtil
