/*
 * Rebuilds the formatted phone number from the locally stored user and writes it into the widget
 * state. It joins a formatted prefix to the formatted number.
 */
package app.home

import ae.torvevik.pura.ui.screen.home.HomeViewModel
import app.addressdetail.AddressFormatter
import d10.RememberSaveable

private suspend fun updateNumberFromLocal(model: HomeViewModel) {
  val stateFlow = model.widgetsState
  var prev = stateFlow.value
  while (true) {
    val partialSetting = prev
    val profile = model.localUserRepo.loadUser()
    val localprev =
      AddressFormatter.formatPrefix(
        context = model.appContext,
        number = profile?.phoneNumber ?: "",
      )
    // compareAndSet fails if another writer changed the state after prev was read. The loop then
    // reloads the user and tries again, so no concurrent update is overwritten.
    if (
      stateFlow.compareAndSet(
        expect = prev,
        update =
          partialSetting.copy(
            formattedNumber =
              RememberSaveable.join(
                localprev,
                AddressFormatter.formatNumber(
                  context = model.appContext,
                  number = (model.localUserRepo.loadUser()?.phoneNumber ?: ""),
                ),
              ),
          ),
      )
    ) {
      break
    }
    prev = stateFlow.value
  }
}
