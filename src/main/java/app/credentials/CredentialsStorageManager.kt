package app.credentials

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first

/**
 * Classe de gestion du stockage
 */
class CredentialsStorageManager(private val context: Context) {

    /**
     * Reads and writes pass through EncryptedCredentialsSerializer on the IO dispatcher.
     */
    private val Context.userData by ih.c_2(
            EncryptedCredentialsSerializer(KeyStoreHelper()),
            ih.a_2.u,
            CoroutineScope(Dispatchers.IO + SupervisorJob())
    )

    /**
     * Any read exception, or an empty username, yields false.
     */
    suspend fun isUserDataAvailable(): Boolean {
        return try {
            // Obtenir le contenu actuel du DataStore
            val currentUserData = context.userData.data.first()

            currentUserData.username.isNotEmpty()
        } catch (e: Exception) {
            false
        }
    }

    /** The stored credentials; empty fields when none were saved. */
    suspend fun getUserData(): UserPassword = context.userData.data.first()

    /** The stored credentials as a flow that emits on every change. */
    fun getUserData2(): Flow<UserPassword> = context.userData.data

    /** Replaces the stored credentials with what [transform] makes of the current ones. */
    suspend fun saveUserData(transform: SaveUserDataCoroutine) {
        context.userData.updateData { transform(it) }
    }

    /** Forgets the stored credentials (deleting the account leaves nothing to sign in with). */
    suspend fun clearCredentialsData() {
        context.userData.updateData { UserPassword() }
    }


}
