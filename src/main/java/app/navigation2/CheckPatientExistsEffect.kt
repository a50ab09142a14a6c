/*
 * Stores vcpStorage.isActive() from the view model into the caller's boolean holder, overwriting
 * its earlier value.
 */
package app.navigation2

import ae.torvevik.pura.ui.nav.PuraNavViewModel
import kotlin.jvm.internal.Ref

private suspend fun checkPatientExistsEffect(
    existsRef: Ref.BooleanRef,
    viewModel: PuraNavViewModel,
) {
    existsRef.element = viewModel.vcpStorage.isActive()
}
