/*
 * Blocks the calling thread to read the stored auth model; returns null when storage yields none.
 */
package app.metrics

import app.prefs.keys.TypedKey
import kotlinx.coroutines.runBlocking
import app.whoop.model2.WhoopAuthModel

fun CredentialsStorage.getWhoopAuth(): WhoopAuthModel? {
    var auth: WhoopAuthModel? = null
    runBlocking {
        auth = storageManager.get(TypedKey.WhoopAuth, WhoopAuthModel.serializer())
    }
    return auth
}
