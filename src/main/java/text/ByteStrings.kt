package text

import org.bouncycastle.util.Strings

/** Bouncy Castle's byte-to-string helper under the name the DN helpers use. */
object ByteStrings {

    /** Each byte becomes the character of the same code, as for ASCII hex digits. */
    @JvmStatic
    fun fromBytes(bytes: ByteArray): String = Strings.fromByteArray(bytes)
}
