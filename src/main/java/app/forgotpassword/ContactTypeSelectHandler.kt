/*
 * Handles a tap on a contact-type option by storing its index, then reporting index 0 as email and
 * 1 as phone.
 */
package app.forgotpassword

import androidx.compose.runtime.MutableIntState
import login.LoginType

class ContactTypeSelectHandler(val onSelected: (LoginType) -> Unit, val selectedState: MutableIntState) : (Int) -> Unit {
    override fun invoke(idx: Int) {
        selectedState.intValue = idx
        // Any other index is stored but triggers no callback.
        when (idx) {
            0 -> onSelected(LoginType.EMAIL)
            1 -> onSelected(LoginType.PHONE)
        }
    }
}
