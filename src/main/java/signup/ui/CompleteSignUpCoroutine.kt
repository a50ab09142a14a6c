package signup.ui

import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import kotlin.jvm.internal.Ref

/**
 * Completes a UAE Pass sign-up (AuthProvider.UAE_PASS) through
 * [SignUpViewModel.signUpWithGender], which also sends the pass's gender and token; [eid]
 * receives the identification number as sent.
 */
class CompleteSignUpCoroutine(
    private val eid: Ref.ObjectRef<String>,
    private val viewModel: SignUpViewModel
) {
    suspend operator fun invoke() {
        viewModel.signUpWithGender(eid)
    }
}
