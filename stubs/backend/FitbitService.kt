// Part of the backend stand-in (see BackendStub.kt): stands in for Fitbit's sign-in page
// (oauth2/authorize, with PKCE) and the main server's Fitbit token exchange (FitbitTokenApi).
package backend

/**
 * The Fitbit side: the sign-in page gives a code for the app's registered redirect
 * (exampleapp://fitbitAuth, which FitbitAuthView receives); the main server exchanges it, with the
 * PKCE verifier the app kept, for tokens of that Fitbit account and marks Fitbit linked.
 */
class FitbitService(private val wearables: WearableService, private val accounts: AccountService, seed: SeedData) {

    val oauth = WearableOAuth("fitbit", seed)

    fun register(stub: BackendStub) {
        stub.route("GET", "/oauth2/authorize") { call -> oauth.authorizePage(call, pkce = true) }
        stub.route("POST", "/api/fitbit/get-token") { call ->
            val user = accounts.requireUser(call)
            val tokens = oauth.exchange(user, call.requireString("code"), call.requireString("codeVerifier"))
            wearables.link(user, "fitbit")
            StubReply(tokens, null)
        }
        stub.route("POST", "/api/fitbit/refresh-token") { call ->
            accounts.requireUser(call)
            StubReply(oauth.refresh(call.requireString("token")), null)
        }
    }
}
