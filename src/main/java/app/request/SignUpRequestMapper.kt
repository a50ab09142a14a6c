package app.request

import api.request.SignUpRequestBelmeTra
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
