/*
 * Runs on the delete press: when the trimmed input matches "confirm" it calls onConfirm and then
 * onCancel, otherwise it sets showError.
 */
package app.settings.actions

import androidx.compose.runtime.MutableState
import s00.m_2

class ConfirmDeletionAction(private val onConfirm: () -> Unit, private val onCancel: () -> Unit, private val confirmText: MutableState<String>, private val showError: MutableState<Boolean>) : () -> Unit {
 override fun invoke() {
 // 只有输入 "confirm" 才执行删除，否则显示错误
 val value = confirmText.value.trim()
 if (m_2.D(value, "confirm")) {
 onConfirm()
 onCancel()
 } else {
 showError.value = true
 }
 }
}
