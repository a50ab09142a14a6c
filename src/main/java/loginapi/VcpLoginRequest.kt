package loginapi

/** The telehealth login request (app.model5.ZennomexVCPLoginRequest) under its short name. */
typealias VcpLoginRequest = app.model5.ZennomexVCPLoginRequest
