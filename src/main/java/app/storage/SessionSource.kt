package app.storage

import app.model.Patient

interface SessionSource {
    /**
     * The stored patient; null while none has been stored.
     */
    suspend fun fetchStatus(): Patient?
    suspend fun submit(): Any?
    suspend fun isActive(): Boolean
    suspend fun isReady(): Boolean
}
