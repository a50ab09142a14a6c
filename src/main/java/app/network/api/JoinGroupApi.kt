package app.network.api

import app.challenge2.GeneralResponseModel
import app.challenge2.JoinGroupNetworkRequest
import app.challenge2.JoinGroupOtpResponse
import app.challenge2.JoinGroupResponse
import app.challenge2.VerifyOtpJoinGroupNetworkRequest
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Joining a corporate group: the code and e-mail first, which sends a one-time code, then that
 * code.
 */
interface JoinGroupApi {

    @POST("api/group/join-group")
    suspend fun joinGroup(@Body joinGroupRequest: JoinGroupNetworkRequest): GeneralResponseModel<JoinGroupResponse?>

    @POST("api/group/verify-otp-join-group")
    suspend fun verifyOtpJoinGroup(
        @Body joinGroupRequest: VerifyOtpJoinGroupNetworkRequest
    ): GeneralResponseModel<JoinGroupOtpResponse?>
}
