package hex

import org.bouncycastle.util.encoders.DecoderException
import org.bouncycastle.util.encoders.Hex

/**
 * Bouncy Castle's hex coding in the form the DN helpers call it: [encode] takes the length first,
 * and [encoder] decodes the hex that follows a leading '#'.
 */
object HexCodec {

    /** The strict decoder for the hex form of a DN value. */
    @JvmField
    val encoder = StrictDecoder()

    /** Hex-encodes the first [length] bytes of [data]. */
    @JvmStatic
    fun encode(length: Int, data: ByteArray): ByteArray = Hex.encode(data, 0, length)

    /** Decodes hex text strictly, rejecting odd lengths and characters that are not hex digits. */
    class StrictDecoder {

        /**
         * Decodes the [length] characters of [str] after its first one (the '#'). A failure is
         * thrown as the decoder's own exception, so callers wrap it once with their message.
         */
        fun decodeStrict(length: Int, str: String): ByteArray =
            try {
                Hex.decodeStrict(str, 1, length)
            } catch (e: DecoderException) {
                throw e.cause ?: e
            }
    }
}
