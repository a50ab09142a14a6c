package app.quatelio.viewer

import ae.torvevik.pura.ui.screen.pdf.viewer.QuateLioPDFViewerViewModel
import app.repository.impl.UserDataRepoAdapter

suspend fun getHeaders(
    viewModel: QuateLioPDFViewerViewModel,
    headers: HashMap<String?, String?>
) {
    val userData = (viewModel.pdfRepo as UserDataRepoAdapter).getUserData()
    // With no user data, headers stay untouched and no auth entries are added.
    if (userData != null) {
        val accessToken = userData.getAccessToken()
        // A blank token gives an empty Authorization value, never a bare "Bearer ".
        val bearerToken: String = if (accessToken.isBlank()) "" else "Bearer $accessToken"
        headers["Authorization"] = bearerToken
        headers["refreshToken"] = userData.getRefreshToken()
    }

}
