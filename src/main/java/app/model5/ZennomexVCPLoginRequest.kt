/*
 * Groups the access and refresh tokens, user name, session id and eid.
 */
package app.model5

data class ZennomexVCPLoginRequest(
    val accessToken: String,
    val refreshToken: String,
    val userName: String,
    val sessionId: String,
    val eid: String
)
