/*
 * Converts authentication responses into the health domain's user models. toWrapper copies a
 * UserMainResponse's existence flags and token, then hands its two nested payloads to toModel and
 * the private toBelmeTra. toModel flattens OtpVerifyData into a UserProfile, replacing many nulls
 * with empty strings or false and deriving the photo URL, the SOP code and the device provider.
 * The HealthDataMapper object offers the same two conversions as plain functions that delegate to
 * the extensions.
 */
package app.mapper

import app.auth.response.OtpVerifyData
import app.auth.response.BelmeTraUserDataResponse
import app.auth.response.UserMainResponse
import app.health2.SopCode
import app.health2.BelmeTraUserData
import app.health2.UserMain
import app.health2.UserProfile
import s00.D
import s00.n0

fun UserMainResponse.toWrapper(): UserMain {
    // A nested payload that is null stays null rather than being replaced by an empty model.
    return UserMain(
        eidExits = eidExits,
        puraEmailExist = puraEmailExist,
        puraMobileExist = puraMobileExist,
        belmeTraEmailExist = belmeTraEmailExist,
        belmeTraMobileExist = belmeTraMobileExist,
        belmeTraToken = belmeTraToken,
        userData = userData?.toModel(),
        belmeTraUserData = belmeTraUserData?.toBelmeTra()
    )
}

// Map nested UAE Pass payload
private fun BelmeTraUserDataResponse.toBelmeTra(): BelmeTraUserData =
    BelmeTraUserData(
        email = email,
        firstnameAR = firstnameAR,
        firstnameEN = firstnameEN,
        fullnameAR = fullnameAR,
        fullnameEN = fullnameEN,
        gender = gender,
        isFound = isFound,
        lastnameAR = lastnameAR,
        lastnameEN = lastnameEN,
        mobile = mobile,
        nationalityAR = nationalityAR,
        nationalityEN = nationalityEN,
        sub = sub,
        belmeTraToken = belmeTraToken,
        idn = idn,
        uuid = uuid,
        userType = SopCode.parse(userType?:"SOP1")
    )

/**
 * The Booleans follow different null rules. isVerified counts only an explicit true, and the
 * minor, guest, primary, linked and smoker flags default to false. isActive and isDeleted pass
 * through unchanged. A missing sopType is parsed as "SOP1", the same default toBelmeTra uses for
 * userType.
 */
fun OtpVerifyData.toModel(): UserProfile {
    // photoPath stays null when the response has none or when n0 returns null. Otherwise the
    // resolved storage base is prepended to n0's result.
    return UserProfile(
        userId = id,
        firstName = firstName,
        lastName = lastName,
        middleName = middleName?:"",
        nickName = nickName?:"",
        email = email ?:"",
        mobile = mobile ?:"",
        gender = gender?:"",
        nationality = nationality?:"",
        city = city,
        area = area,
        street = street,
        building = building,
        floor = floor,
        flat = flat,
        // Strip the storage prefix and build the full file URL
        photoPath = photoPath?.n0("storagefiles/")?.let { app.di.BackendUrls.resolve("https://files.example/mobile-api/api/file-storage/") + it },
        photoId = photoId,
        photoType = photoType,
        age = age,
        dob = dob,
        heightCm = heightCm,
        weightKg = weightKg,
        bmi = bmi,
        isVerified = isVerified == true,
        isActive = isActive,
        isDeleted = isDeleted,
        isMinor = isMinor ?: false,
        isGuest = isGuest ?: false,
        guardianId = guardianId,
        guardianName = guardianName,
        isPrimary = isPrimary ?: false,
        isLinked = isLinked ?: false,
        isSmoker = isSmoker ?: false,

        relation = relation,
        bloodGroup = code,
        insuranceName = insuranceName,
        policyNumber = policyNo,
        insuranceNo = insuranceNo,
        maritalStatus = marital,
        totalChildren = children,
        occupation = occupation,
        companyName = employer,
        address = area,
        sopCode = SopCode.parse(sopType ?: "SOP1"),
        deviceProvider = sealedMatrix.firstOrNull { it.D(source) },
        phoneCountry = country ?: "",
        registrationNo = identificationNo,
        accessToken = accessToken ?: "",
        refreshToken = refreshToken ?: ""


    )
}

/**
 * The order matters because deviceProvider takes the first of these four names for which the D
 * check against source passes. It is null when none of them passes.
 */
private val sealedMatrix = listOf("fitbit", "whoop", "google_fit", "health_connect")

/** The mappers above under the name the auth request handlers call them by (HealthDataMapper.toModel(x)). */
object HealthDataMapper {
    // Both functions only delegate, so any change to the extension functions applies to both call
    // styles.
    fun toModel(data: OtpVerifyData): UserProfile = data.toModel()

    fun toWrapper(data: UserMainResponse): UserMain = data.toWrapper()
}
