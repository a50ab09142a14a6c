/*
 * Small helpers for the address detail screen: bracket characters chosen by a numeric mode, Uri
 * building by concatenation, Composables that place a spacer and return a string resource, and
 * string assembly. The methods share no state, and each one works only on its arguments.
 */
package app.addressdetail

import android.net.Uri
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.Spacer
import androidx.annotation.StringRes
import androidx.compose.ui.unit.dp

internal object ComposeHelpers {
    /**
     * Modes 1 and 3 give '{', modes 2 and 4 give '[', and any other mode throws
     * NullPointerException.
     */
    internal fun openBracket(mode: Int): Char = when (mode) {
        1 -> '{'
        2 -> '['
        3 -> '{'
        4 -> '['
        else -> throw NullPointerException()
    }

    /**
     * Matches openBracket for the same mode, so mode 2 gives ']'.
     */
    internal fun closeBracket(mode: Int): Char = when (mode) {
        1 -> '}'
        2 -> ']'
        3 -> '}'
        4 -> ']'
        else -> throw NullPointerException()
    }

    internal fun buildUri(prefix: String, suffix: String): Uri {
        return Uri.parse(prefix + suffix)
    }

    @Composable
    internal inline fun spacedText(
        spacer: Modifier,
        height: Float,
        @StringRes textResId: Int,
    ): String {
        // The spacer is emitted into the current layout before the string is returned.
        Spacer(modifier = spacer.height(height.dp))
        return stringResource(textResId)
    }

    @Composable
    internal inline fun spacedTextAlt(
        spacer: Modifier,
        height: Float,
        @StringRes textResId: Int,
    ): String {
        Spacer(modifier = spacer.height(height.dp))
        return stringResource(textResId)
    }

    /**
     * For example, ("a", 1, "-", 2) gives "a1-2".
     */
    internal fun concatWithInts(prefix: String, mid: Int, sep: String, suffix: Int): String =
        prefix + mid + sep + suffix

    internal fun concatWithChar(prefix: String, middle: String, suffix: Char): String =
        prefix + middle + suffix

    /**
     * This appends to the caller's builder, so its contents keep growing across calls.
     */
    internal fun appendBoth(sb: StringBuilder, p: String, s: String): String {
        sb.append(p)
        sb.append(s)
        return sb.toString()
    }

    internal fun buildStringBuilder(prefix: String, mid: Int, sep: String, right: Int, suffix: String): StringBuilder {
        return StringBuilder()
            .append(prefix)
            .append(mid)
            .append(sep)
            .append(right)
            .append(suffix)
    }

    /**
     * Throws NullPointerException with msg only when obj is zero.
     */
    internal fun checkNotNull(obj: Int, msg: String) {
        if (obj == 0) { throw NullPointerException(msg) }
    }
}
