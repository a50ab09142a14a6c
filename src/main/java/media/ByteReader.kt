package media

/** ExoPlayer's byte array reader, used to read clock values from transport stream packets. */
typealias ByteReader = com.google.android.exoplayer2.util.ParsableByteArray
