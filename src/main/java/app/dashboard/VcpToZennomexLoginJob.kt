/*
 * Builds a login request from stored profile and user data and sends the auth status result to the
 * events channel, where HomeScreenCollectJob handles it. isLoading is set before the request and
 * cleared after it.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel
import app.model5.ZennomexVCPLoginRequest
import kotlinx.coroutines.flow.update

class VcpToZennomexLoginJob(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke() {
        // Set loading state
        viewModel.uiState.update {
            // Set first so loading shows during the repository reads and during the status call.
            it.copy(isLoading = true)
        }

        viewModel.apply {
            // Obtain required values
            val token = profileRepo.getUserData()?.accessToken ?: ""
            val request = ZennomexVCPLoginRequest(
                accessToken = token,
                refreshToken = profileRepo.getUserData()?.refreshToken ?: "",
                userName = (userRepository.getUser())?.email ?: "",
                sessionId = deviceId,
                eid = (userRepository.getUser())?.identificationNo ?: ""
            )

            // Send the login result to the events channel
            events.send(vcpAuthRepo.fetchStatus(request))
        }

        // Clear loading state
        viewModel.uiState.update {
            // Reached only after the result has been sent to the channel.
            it.copy(isLoading = false)
        }
    }
}
