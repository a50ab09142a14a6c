package domain

import app.data.remote.SyncCallbacks
import app.model.Patient

/**
 * The end of the telehealth onboarding: once the checked patient is registered and verified, the
 * user's telehealth is enabled in the VCP storage (the flag the telehealth home and the Pura home
 * read through SessionSource.isActive).
 */
class OnBoardingUseCase(private val vcpStorageRepo: SyncCallbacks) {

    suspend operator fun invoke(patient: Patient) {
        if (patient.isSehaUser && patient.isSehaVerified) vcpStorageRepo.onSyncDone()
    }
}
