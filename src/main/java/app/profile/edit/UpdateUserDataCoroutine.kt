/*
 * Fills uiState from the stored user so the edit form opens pre-filled. For SOP2 and SOP3 users,
 * selectCountry first selects UAE. A single uiState.update then copies the contact fields and
 * strips the dial code from the mobile number. The same update turns the birth date from
 * yyyy-MM-dd into dd-MM-yyyy and derives the flags that depend on account linking.
 * identificationType and isUAE read selectedCountry, so they reflect that earlier selectCountry
 * call.
 */
package app.profile.edit

import ae.torvevik.pura.ui.screen.profile.edit.profile.EditProfileViewModel
import android.icu.text.SimpleDateFormat
import api.request.AuthProvider
import app.common.Country
import app.common.Emirate
import kotlinx.coroutines.flow.update
import app.health2.SopCode as SopType
import phone.getDialCode
import phone.getPhoneCode
import signup.formatEmiratesId
import java.util.Locale

/**
 * Fills the edit-profile state from the stored user.
 */
suspend fun EditProfileViewModel.updateUserData() {
        val user = userRepository.getUser()
        // With apply, the user's fields such as email, name, mobile and dob are read unqualified
        // below. A null user leaves uiState unchanged.
        user?.apply {
            // SOP2 and SOP3 users default to UAE
            if (this.sopCode == SopType.SOP2 || this.sopCode == SopType.SOP3) {
                // This runs before the update below, which reads selectedCountry to set
                // selectedIdType and isBelmeTra.
                selectCountry(
                    Country(
                        id = "UAE",
                        countryName = "United Arab Emirates",
                        nameArabic = "الإمارات العربية المتحدة",
                        countryISOCode = "AE"
                    )
                )
            }
            // currentState is the state being replaced, while the uiState.value reads inside the
            // copy see the state as it stood before this update. selectedEmirates gets id 0 here;
            // loadEmirates later looks the id up by name. A linked user gets UAE_PASS and locked
            // fields, but residence selection stays enabled for SOP1 users.
            uiState.update { currentState ->
                currentState.copy(
                    email = currentState.email.copy(
                        value = email
                    ),
                    fullName = currentState.fullName.copy(
                        value = name
                    ),
                    nickName = currentState.nickName.copy(
                        value = nickName
                    ),
                    phoneNumberCode = currentState.phoneNumberCode.copy(
                        value = getPhoneCode(application, countryIsoCode = phoneCountry)
                    ),
                    // The stored number without its dial code, e.g. "+971512300002" gives
                    // "512300002".
                    phoneNumber = currentState.phoneNumber.copy(
                        value = mobile.removePrefix(getDialCode(
                            context = application,
                            isoCode = phoneCountry,
                        ))
                    ),
                    identificationNo = currentState.identificationNo.copy(
                        value = if (uiState.value.identificationType == 1) formatEmiratesId(identificationNo ?: "") else identificationNo ?: ""
                    ),
                    selectedEmirates = Emirate(0, this.emirate, this.emirateArabic),
                    dob = currentState.dob.copy(
                        value = dob?.let {
                            // For example, "1990-04-25" is rewritten as "25-04-1990". A null dob
                            // gives an empty field.
                            SimpleDateFormat(
                                "yyyy-MM-dd",
                                Locale.getDefault()
                            ).let { inputFormat ->
                                SimpleDateFormat(
                                    "dd-MM-yyyy",
                                    Locale.getDefault()
                                ).let { outputFormat ->
                                    try {
                                        // parse throws on text that does not match yyyy-MM-dd, and
                                        // the catch then gives an empty field.
                                        val date = inputFormat.parse(it)
                                        outputFormat.format(date)
                                    } catch (e: Exception) {
                                        // The failure is only printed, so the form still loads
                                        // with dob blank.
                                        e.printStackTrace()
                                        ""
                                    }
                                }
                            }
                        } ?: ""
                    ),
                    address = this.address ?: "",
                    imageUrl = photoPath ?: "",
                    authType = if (this.isLinked) AuthProvider.UAE_PASS else AuthProvider.NORMAL,
                    userType = this.sopCode,
                    isEnableFields = !this.isLinked,
                    isEnableResidenceSelection = !this.isLinked || this.sopCode == SopType.SOP1,
                    identificationType = if (uiState.value.selectedCountry.countryISOCode == "AE") 1 else 2,
                    isUAE = uiState.value.selectedCountry.countryISOCode == "AE"
                )
            }
        }
    }
