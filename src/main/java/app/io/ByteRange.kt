package app.io

// The third constructor argument is accepted but not stored.
class ByteRange(
    val start: Long,
    val end: Long,
    extra: Int,
)
