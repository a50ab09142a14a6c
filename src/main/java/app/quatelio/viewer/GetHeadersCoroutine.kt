/*
 * Writes Authorization and refreshToken headers from the repository's stored user data into the
 * caller's map, and leaves the map unchanged when no user data is found.
 */
package app.quatelio.viewer

import ae.torvevik.pura.ui.screen.pdf.viewer.QuateLioPDFViewerViewModel

suspend fun getHeaders(
    viewModel: QuateLioPDFViewerViewModel,
    headers: HashMap<String, String>
) {
    val userData = viewModel.pdfRepo.getUserData()
    if (userData != null) {
        val accessToken = userData.accessToken
        // A blank access token gives an empty Authorization value instead of a bare "Bearer "
        // prefix.
        val bearerToken: String = if (accessToken.isBlank()) "" else "Bearer $accessToken"
        headers["Authorization"] = bearerToken
        headers["refreshToken"] = userData.refreshToken
    }

}
