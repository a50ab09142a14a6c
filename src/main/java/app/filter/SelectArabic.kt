/*
 * Click action that writes Arabic into the shared language state, recomposing every reader.
 */
package app.filter

import androidx.compose.runtime.MutableState
import filtermodel.Language

class SelectArabic(
    val languageState: MutableState<Language>
) : Function0<Unit> {
    override fun invoke() {
        languageState.value = Language.ARABIC
    }
}
