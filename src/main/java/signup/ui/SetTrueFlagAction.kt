/*
 * Sets a shared Compose boolean flag to true; repeated calls leave it true.
 */
package signup.ui

import androidx.compose.runtime.MutableState


class SetTrueFlagAction( private val flagState: MutableState<Boolean>) {

    operator fun invoke() {
        flagState.value = true
    }
}
