/*
 * Requests an OTP for changing the mobile number by building an UPDATE_MOBILE request. The call
 * runs on the network handler's dispatcher, wrapped in safeApiCall, and the outcome goes to
 * errorChannel instead of otpChannel.
 */
package ui.verifyaccount.otp

import ae.torvevik.pura.ui.screen.verifyaccount.VerifyAccountViewModel
import api.request.CreateOTPRequest
import api.request.OtpType
import app.repository.impl.RemoteDataSourceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

suspend inline fun createOtpUpdateNumber(viewModel: VerifyAccountViewModel) {
    viewModel.uiState.update { it.copy(isLoading = true) }
    val userName = viewModel.uiState.value.userName
    val request = CreateOTPRequest(userName = userName, otpType = OtpType.UPDATE_MOBILE)
    // The cast is needed to reach networkHandler and api, and it throws ClassCastException for any
    // other implementation.
    val remoteDataSource = viewModel.sessionRepository.remoteDataSource as RemoteDataSourceImpl
    val networkHandler = remoteDataSource.networkHandler
    val result = withContext(networkHandler.dispatcher) {
        networkHandler.safeApiCall { remoteDataSource.api.createOtpUpdateNumber(request) }
    }
    viewModel.errorChannel.send(element = result)
    viewModel.uiState.update { it.copy(isLoading = false) }
}
