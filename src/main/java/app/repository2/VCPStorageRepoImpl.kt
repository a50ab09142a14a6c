package app.repository2

import app.data.remote.SyncCallbacks
import app.model.Patient
import app.prefs.keys.TypedKey
import app.storage.SessionSource
import storage.StorageManager

class VCPStorageRepoImpl(
    val storageManager: StorageManager
): SessionSource, SyncCallbacks{

    /**
     * Returns null when no patient has been stored yet.
     */
    override suspend fun fetchStatus(): Patient? = storageManager.getWithSerializer(TypedKey.vcpPatient, Patient.serializer())
    /**
     * A missing flag counts as disabled.
     */
    override suspend fun isZennomexEnabled(): Boolean = storageManager.get(TypedKey.vcpZennomexEnabled) ?: false
    override suspend fun onSyncResult(patient: Patient?) {
        storageManager.putWithSerializer(TypedKey.vcpPatient, patient, Patient.serializer())
    }

    override suspend fun isPatientExist(): Boolean? {
        // False when no patient is stored or it has no id, so this never returns null.
        return storageManager.getWithSerializer(TypedKey.vcpPatient, Patient.serializer())?.patientId != null
    }
    override suspend fun onSyncDone() {
        storageManager.put(TypedKey.vcpZennomexEnabled, true)
    }

    // Clears everything held by the storage manager
    override suspend fun submit() {
        storageManager.clear()
    }
}
