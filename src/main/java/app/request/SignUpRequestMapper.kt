package app.request

import api.request.SignUpRequest
import api.request.SignUpRequestBelmeTra
import auth.request.SignUpNetworkRequest
import auth.request.SignUpNetworkRequestBelmeTra

/**
 * Maps the BelmeTra sign-up form to its network body, field by field where the meaning matches:
 * the iqama number is the identification number, the country code the country and the registration
 * token the BelmeTra token. The form carries no identification type, emirate or gender; those go
 * as 0, the value the profile update uses when they are unset.
 */
fun SignUpRequestBelmeTra.toRequest(): SignUpNetworkRequestBelmeTra = SignUpNetworkRequestBelmeTra(
    email = emailAddress,
    fullName = fullName,
    number = mobile,
    identificationNo = iqama.toString(),
    identificationType = 0,
    emirate = 0,
    nationality = nationality,
    country = countryCode,
    gender = 0,
    dob = dob,
    uuidBelmeTraToken = registrationToken
)

/** Maps the sign-up form to the plain sign-up body; the emirate goes as the form's melbeVo. */
fun SignUpRequest.toRequest(): SignUpNetworkRequest = SignUpNetworkRequest(
    email = email,
    fullName = fullName,
    number = phoneNumber,
    identificationNo = identificationValue,
    identificationType = identificationTypeId,
    emirate = melbeVo,
    nationality = nationality,
    country = country,
    dob = dob
)

/** Maps a UAE Pass sign-up form to its body, with the pass's gender and token. */
fun SignUpRequest.toBelmeTraRequest(): SignUpNetworkRequestBelmeTra = SignUpNetworkRequestBelmeTra(
    email = email,
    fullName = fullName,
    number = phoneNumber,
    identificationNo = identificationValue,
    identificationType = identificationTypeId,
    emirate = melbeVo,
    nationality = nationality,
    country = country,
    gender = genderId ?: 0,
    dob = dob,
    uuidBelmeTraToken = belmeTraId
)
