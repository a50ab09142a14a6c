/*
 * Declares a suspending call that turns a site key into a token.
 */
package app.support

import android.app.Application

interface AuthorizeUseDataSource {
    suspend fun authorizePublicRequests(siteKey: String, application: Application): String
}
