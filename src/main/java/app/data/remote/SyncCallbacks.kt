/*
 * Declares suspend callbacks: one receives a Patient and one signals completion.
 */
package app.data.remote

import app.model.Patient

interface SyncCallbacks {
    suspend fun onSyncResult(patient: Patient)
    suspend fun onSyncDone()
}
