package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlin.jvm.internal.Ref

/**
 * Submits a sign-up with the app's own account (AuthProvider.NORMAL) through
 * [SignUpViewModel.signUp]; [eid] receives the identification number as sent.
 */
class SubmitSignUpCoroutine(
    private val eid: Ref.ObjectRef<String>,
    private val viewModel: SignUpViewModel
) {
    suspend operator fun invoke() {
        viewModel.signUp(eid)
    }
}
