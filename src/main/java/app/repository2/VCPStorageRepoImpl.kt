/*
 * Stores a Patient and an enabled flag through StorageManager, serving reads as a SessionSource
 * and writes as SyncCallbacks. onSyncResult saves the patient that fetchStatus and isReady read
 * back, and onSyncDone sets the flag that isActive reads, which falls back to false when it was
 * never stored.
 */
package app.repository2

import app.data.remote.SyncCallbacks
import app.model.Patient
import app.prefs.keys.TypedKey
import app.storage.SessionSource
import storage.StorageManager

class VCPStorageRepoImpl(
    val storageManager: StorageManager
): SessionSource, SyncCallbacks{

    override suspend fun fetchStatus(): Patient? = storageManager.get(TypedKey.VCP_PATIENT, Patient.serializer())
    override suspend fun isActive(): Boolean = storageManager.get(TypedKey.VCP_ZENNOMEX_ENABLED) ?: false
    override suspend fun onSyncResult(patient: Patient) {
        storageManager.put(TypedKey.VCP_PATIENT, patient, Patient.serializer())
    }

    override suspend fun isReady(): Boolean {
        // True only when a patient is stored and its patientId is non-null.
        return storageManager.get(TypedKey.VCP_PATIENT, Patient.serializer())?.patientId != null
    }
    override suspend fun onSyncDone() {
        storageManager.put(TypedKey.VCP_ZENNOMEX_ENABLED, true)
    }

    // Clears everything held by the storage manager
    override suspend fun submit() {
        storageManager.clear()
    }
}
