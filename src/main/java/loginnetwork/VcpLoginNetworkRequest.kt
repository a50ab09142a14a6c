package loginnetwork

/** The telehealth login body (app.vcp.request.ZennomexVCPLoginNetworkRequest) under its short name. */
typealias VcpLoginNetworkRequest = app.vcp.request.ZennomexVCPLoginNetworkRequest
