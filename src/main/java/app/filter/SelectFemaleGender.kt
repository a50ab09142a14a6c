/*
 * Click action that writes female into the shared gender state, recomposing every reader.
 */
package app.filter

import androidx.compose.runtime.MutableState
import filtermodel.Gender

class SelectFemaleGender(
    val genderState: MutableState<Gender>
) : Function0<Unit> {
    override fun invoke() {
        genderState.value = Gender.FEMALE
    }
}
