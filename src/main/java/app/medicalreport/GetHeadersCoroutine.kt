/*
 * Fills the caller's header map in place with an Authorization value and a refresh token from the
 * stored user data, so anyone holding the same map sees them.
 */
package app.medicalreport

import ae.torvevik.vcp.ui.screen.medical_report_result.MedicalReportResultViewModel
import app.repository.impl.UserDataRepoAdapter
import java.util.HashMap

class GetHeadersCoroutine(
    private val viewModel: MedicalReportResultViewModel,
    private val headers: HashMap<String, String>,
) {
    suspend operator fun invoke() {
        val userData = (viewModel.appointmentRepository as UserDataRepoAdapter).getUserData()

        userData?.let {
            val accessToken = it.accessToken
            // A blank token gives an empty Authorization value rather than a bare "Bearer ". If
            // userData is null, neither key is written and any earlier values stay.
            val authHeader = if (accessToken.isBlank()) "" else "Bearer $accessToken"

            headers["Authorization"] = authHeader
            headers["refreshToken"] = it.refreshToken
        }
    }
}
