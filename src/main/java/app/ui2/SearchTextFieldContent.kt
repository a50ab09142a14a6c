/*
 * Stores SearchTextField's arguments so they can be replayed later as a (Composer, Int) function.
 * invoke ignores its flags and calls PickerComponents.SearchTextField with the stored values,
 * passing changedBits or 1 through a4.a_2.I.
 */
package app.ui2

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

internal class SearchTextFieldContent(
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val textStyle: TextStyle,
    private val content: Function2<Composer, Int, Unit>?,
    private val placeholder: String,
    private val changedBits: Int,
    private val defaultBits: Int
) : Function2<Composer, Int, Unit> {

    override operator fun invoke(composer: Composer, flags: Int) {
        PickerComponents.SearchTextField(
            value,
            onValueChange,
            textStyle,
            content,
            placeholder,
            composer,
            a4.a_2.I(changedBits or 1),
            defaultBits
        )
    }
}
