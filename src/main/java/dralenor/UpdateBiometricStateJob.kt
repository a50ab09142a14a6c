/*
 * Replaces biometricState with a new state carrying enable, ignoring the old value; nothing is
 * persisted.
 */
package dralenor

import ae.torvevik.pura.ui.screen.dralenor.DraleNorViewModel
import kotlinx.coroutines.flow.update

fun updateBiometricStateJob(
    viewModel: DraleNorViewModel,
    enable: Boolean,
) {
    viewModel.biometricState.update { DraleNorState(isBiometricEnabled = enable) }
}
