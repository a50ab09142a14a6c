/*
 * Non-suspending entry point that runs loadChallengeDetails in viewModelScope, so the load is
 * cancelled when the view model is cleared.
 */
package r5

import ae.torvevik.pura.ui.screen.challenge.dialogs.ChallengeDialogDetailsViewModel
import androidx.lifecycle.viewModelScope
import api.request.ChallengeDetailsRequest
import kotlinx.coroutines.launch

fun ChallengeDialogDetailsViewModel.getChallengeDetails(challenge: ChallengeDetailsRequest){
    viewModelScope.launch { loadChallengeDetails(challenge) }
}
