package authmapper

import app.model5.ZennomexVCPLoginRequest
import app.vcp.request.ZennomexVCPLoginNetworkRequest

/**
 * The VCP session (tokens, user name, session id, Emirates ID) as the body of the pharmacy's
 * vcp-login call; the type field keeps its default.
 */
fun ZennomexVCPLoginRequest.toNetworkRequest(): ZennomexVCPLoginNetworkRequest =
    ZennomexVCPLoginNetworkRequest(
        accessToken = accessToken,
        refreshToken = refreshToken,
        sessionId = sessionId,
        userName = userName,
        eid = eid,
    )
