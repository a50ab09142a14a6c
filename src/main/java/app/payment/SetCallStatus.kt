package app.payment

import app.ui.common.CallStatus
import base.BaseFragment

/** Shows [status] on [fragment] (its loader, content or error), as BaseFragment.updateUiState does. */
fun setCallStatus(fragment: BaseFragment, status: CallStatus) = fragment.updateUiState(status)
