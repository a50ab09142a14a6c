/*
 * Fills the shared headers map from stored user data: Authorization gets "Bearer " plus a
 * non-blank access token, or an empty string otherwise, and refreshToken is copied as is. When
 * there is no user data, nothing changes.
 */
package medicalreports.ui

import ae.torvevik.vcp.ui.screen.medical_reports.MedicalReportViewModel

class HeadersLoader(
    private val viewModel: MedicalReportViewModel,
    private val headers: HashMap<String, String>
) {
    suspend fun load() {
        val userData = viewModel.userRepo.getUserData() ?: return
        val token = if (userData.accessToken.isBlank()) ""
            else "Bearer ${userData.accessToken}"
        headers["Authorization"] = token
        headers["refreshToken"] = userData.refreshToken
    }
}
