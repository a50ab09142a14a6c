/*
 * Text field handler: it clears the error flag, then stores the input after passing it through
 * s_2.v0 with 10.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import s00.s_2

class DeleteConfirmTextChange(private val confirmEnabled: MutableState<Boolean>, private val confirmTextState: MutableState<String>) : (String) -> Unit {
    override fun invoke(value: String) {
        // 输入变化时先清除错误提示
        confirmEnabled.value = false
        confirmTextState.value = s_2.v0(10, value)
    }
}
