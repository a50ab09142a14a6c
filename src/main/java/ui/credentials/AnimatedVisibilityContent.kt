package ui.credentials

import androidx.compose.animation.AnimatedVisibilityScope
import app.common.StyledText
import pd.Composer
import signin.uistate.SignInUaeUiState
import validation.FieldErrors

// ─── SignInBelmeTraContent ─────────────────────────────────────────────────────

internal class AnimatedVisibilityContent(private val state: SignInUaeUiState) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The casts throw ClassCastException on other argument types. The shown text is the validation
     * error for the password field.
     */
    public override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        (p1 as AnimatedVisibilityScope)
        val composer: Composer? = p2 as Composer?
        val intValue = (p3 as Number).toInt()
        StyledText(5, 0, 6, 0L, composer, null, FieldErrors.validationErrorText(state.password, composer))
    }
}
