package patientdetails

import app.model.AddressDetails
import app.model.Patient
import app.networking.response.PatientResponse

/**
 * The patient's details as the app model, field for field; the address is copied into
 * app.model.AddressDetails, the insurance details are the same type on both sides.
 */
fun PatientResponse.toDetailsModel(): Patient = Patient(
    patientId = patientId,
    emiratesId = emiratesId,
    driversLicense = driversLicense,
    passportNo = passportNo,
    givenName = givenName,
    familyName = familyName,
    mobileNo = mobileNo,
    email = email,
    gender = gender,
    dateOfBirth = dateOfBirth,
    deceased = deceased,
    deceasedDateTime = deceasedDateTime,
    maritalStatus = maritalStatus,
    race = race,
    ethinicity = ethinicity,
    birthSex = birthSex,
    language = language,
    isSehaUser = isSehaUser,
    isSehaVerified = isSehaVerified,
    isDamanUser = isDamanUser,
    addressDetails = addressDetails?.let { AddressDetails(it.district, it.state, it.country) },
    insuranceDetails = insuranceDetails,
    melbeVoExpiryDate = melbeVoExpiryDate,
    passportExpiryDate = passportExpiryDate,
    nationality = nationality,
    religion = religion,
)
