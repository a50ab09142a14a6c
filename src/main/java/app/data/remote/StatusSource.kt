/*
 * Declares one suspend call that sends a login request and returns a message.
 */
package app.data.remote

import app.health2.MessageModel
import app.model5.ZennomexVCPLoginRequest
import result.Result

interface StatusSource {
    suspend fun fetchStatus(request: ZennomexVCPLoginRequest): Result<MessageModel>
}
