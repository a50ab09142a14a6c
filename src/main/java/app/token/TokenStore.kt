package app.token

import networking.domain.model.Token

/**
 * Where the signed-in user's access and refresh tokens are kept: the header interceptors read
 * them for every request and the refresh authenticator stores the new pair.
 */
interface TokenStore {
    /** The stored tokens; null while nobody is signed in. */
    suspend fun getUserData(): Token?

    suspend fun saveUserData(token: Token)
}
