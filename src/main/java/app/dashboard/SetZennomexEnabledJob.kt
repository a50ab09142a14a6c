/*
 * Tells the VCP update storage repository that sync is done. HomeScreenCollectJob calls this after
 * a successful login result.
 */
package app.dashboard

import ae.torvevik.vcp.ui.screen.dashboard.HomeScreenViewModel

class SetZennomexEnabledJob(private val viewModel: HomeScreenViewModel) {

    suspend operator fun invoke() {
        viewModel.vcpUpdateVCPStorageRepo.onSyncDone()
    }
}
