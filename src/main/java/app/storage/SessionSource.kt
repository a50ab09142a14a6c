package app.storage

import app.model.Patient

interface SessionSource {
    /**
     * Always yields a Patient; submit, by contrast, may return null.
     */
    suspend fun fetchStatus(): Patient
    suspend fun submit(): Any?
    suspend fun isActive(): Boolean
    suspend fun isReady(): Boolean
}
