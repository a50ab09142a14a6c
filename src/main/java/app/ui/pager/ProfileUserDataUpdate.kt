/*
 * Refreshes the profile view model's state flows from its storage repository.
 */
package app.ui.pager

import ae.torvevik.pura.ui.screen.profile.ProfileViewModel
import app.model.Patient

suspend fun ProfileUserDataUpdate(model: ProfileViewModel) {
    model.profileRepo()
    model.notificationsEnabled.value = model.vcpStorageRepo.isActive()
    model.biometricEnabled.value = model.vcpStorageRepo.isReady()
    // A null status resets the card to a default Patient.
    model.profileState.value = model.vcpStorageRepo.fetchStatus() ?: Patient()
}
