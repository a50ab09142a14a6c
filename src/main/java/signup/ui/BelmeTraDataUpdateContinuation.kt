/*
 * Fills the sign-up uiState from a BelmeTraUserData record in one update: identity, phone,
 * user-type flags, token and gender. It also resets selectedCountry to a blank Country and fixes
 * the auth type to UAE_PASS.
 */
package signup.ui

import app.addressdetail.extractPhoneCode
import app.addressdetail.getPhoneWithoutCode
import ae.torvevik.pura.ui.screen.signup.SignUpViewModel
import api.request.AuthProvider
import app.common.Country
import app.health2.BelmeTraUserData
import app.health2.UserType
import kotlinx.coroutines.flow.update

fun SignUpViewModel.updateUserDataFromBelmeTraData(
    belmeTraData: BelmeTraUserData
) {
    uiState.update {
        // The mobile is split twice: extractPhoneCode gives the code field, and
        // getPhoneWithoutCode gives the rest, which then has every plus sign removed.
        it.copy(
            email = it.email.copy(value = belmeTraData.email),
            fullName = it.fullName.copy(value = belmeTraData.fullnameEN.orEmpty()),
            identificationNo = it.identificationNo.copy(value = belmeTraData.idn.orEmpty()),
            identificationType = if (belmeTraData.userType == UserType.SOP1) {
                1
            } else {
                2
            },
            phoneNumberCode = it.phoneNumberCode.copy(
                extractPhoneCode(context, belmeTraData.mobile)
            ),
            phoneNumber = it.phoneNumber.copy(
                getPhoneWithoutCode(context, belmeTraData.mobile).replace("+", "")
            ),
            selectedCountry = Country("", "", "", "", ""),
            isNonSop1User = belmeTraData.userType != UserType.SOP1,
            authType = AuthProvider.UAE_PASS,
            userType = belmeTraData.userType,
            belmeTraUuid = belmeTraData.belmeTraToken,
            isSop1User = belmeTraData.userType == UserType.SOP1,
            gender = belmeTraData.gender
        )
    }
}
