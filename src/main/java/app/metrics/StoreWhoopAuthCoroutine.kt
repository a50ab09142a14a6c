/*
 * Blocks the calling thread while saving the auth model, then the current time in milliseconds
 * since the epoch, under separate typed keys.
 */
package app.metrics

import app.prefs.keys.TypedKey
import kotlinx.coroutines.runBlocking
import app.whoop.model2.WhoopAuthModel
import java.util.Date

fun CredentialsStorage.storeWhoopAuth(auth: WhoopAuthModel) {
    runBlocking {
        storageManager.put(
            key = TypedKey.WhoopAuth,
            value = auth,
            WhoopAuthModel.serializer()
        )
        storageManager.put(key = TypedKey.WhoopAuthTime, value = Date().time)
    }
}
