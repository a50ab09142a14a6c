package sickleave

import ae.torvevik.vcp.ui.screen.sick_leave.SickLeaveDetailViewModel
import java.util.HashMap

// Adds the stored access and refresh tokens to the request headers.
internal suspend fun SickLeaveDetailViewModel.refreshHeaders(headers: HashMap<String, String>) {
    // With no stored user data, neither header is added.
    detailProvider.getUserData()
        ?.let { data ->
            headers["Authorization"] = if (data.accessToken.isBlank()) "" else "Bearer ${data.accessToken}"
            headers["refreshToken"] = data.refreshToken
        }
}
