/*
 * Wraps Compose's string lookups; both functions must run inside composition, and @JvmStatic lets
 * Java call them without INSTANCE.
 */
package app.ui.text

import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource

/** String resources read in composition, formatted with arguments. */
object TextResources {

    @Composable
    @JvmStatic
    fun formattedString(@StringRes id: Int, vararg formatArgs: Any): String = stringResource(id, *formatArgs)

    /**
     * count only picks the plural form; pass it again in formatArgs if the text prints the number.
     */
    @Composable
    @JvmStatic
    fun quantityString(@PluralsRes id: Int, count: Int, vararg formatArgs: Any): String =
        pluralStringResource(id, count, *formatArgs)
}
