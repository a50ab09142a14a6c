/*
 * Wraps an okio source and keeps a running total of bytes read in bytesRead across calls. Each
 * read picks a byte count, forwards it to the delegate, then checks the total against
 * expectedSize.
 */
package app.io

import java.io.IOException
import okio.Buffer
import okio.ForwardingSource
import okio.Source

// Reads from the delegate and fails unless exactly expectedSize bytes arrive;
// when isLimited is set, reads are capped at the remaining expected bytes.
internal class FixedLengthSource(
    delegate: Source,
    private val expectedSize: Long,
    private val isLimited: Boolean
) : ForwardingSource(delegate) {
    private var bytesRead = 0L

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        val safeByteCount = when {
            // Once the total has overshot, the delegate is asked for zero bytes.
            bytesRead > expectedSize -> 0L
            isLimited -> {
                val remaining = expectedSize - bytesRead
                if (remaining == 0L) {
                    // Signals end of stream without calling the delegate once exactly expectedSize
                    // bytes have been consumed.
                    return -1
                } else {
                    // For example, with expectedSize 10, bytesRead 7 and a request of 8192, only 3
                    // bytes are requested.
                    remaining.coerceAtMost(byteCount)
                }
            }
            else -> byteCount
        }

        return super.read(sink, safeByteCount).also {
            if (it != -1L) bytesRead += it
        }.also {
            if ((bytesRead < expectedSize && it == -1L) || bytesRead > expectedSize) {
                if (it > 0L && bytesRead > expectedSize) {
                    val excess = bytesRead - expectedSize
                    // Trims the trailing excess before throwing. With expectedSize 10, bytesRead
                    // 12 and a 12-byte sink, validLength is 10, so only the first 10 bytes go back
                    // into the sink.
                    val validLength = sink.size - excess
                    val tempBuffer = Buffer()
                    tempBuffer.writeAll(sink)
                    sink.write(tempBuffer, validLength)
                    tempBuffer.clear()
                }
                throw IOException("expected $expectedSize bytes but got $bytesRead")
            }
        }
    }
}
