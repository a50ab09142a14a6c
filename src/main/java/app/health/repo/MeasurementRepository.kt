package app.health.repo

import app.model3.JoinGroup
import app.model3.JoinGroupOtp
import app.model3.JoinGroupRequest
import app.model3.VerifyOtpJoinGroupRequest
import result.Result

/**
 * Joining a group (company or community) by code, then confirming with the OTP the backend sends;
 * JoinGroupRepoImp does both calls for the two join-group screens.
 */
interface MeasurementRepository {
    suspend fun joinGroup(request: JoinGroupRequest): Result<JoinGroup>

    suspend fun verifyOtpJoinGroup(request: VerifyOtpJoinGroupRequest): Result<JoinGroupOtp>
}
