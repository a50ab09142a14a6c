package app.mapping

import auth.request.UpdateProfileRequest
import profile.update.UpdateProfile

/** The profile update as sent to the server: the same fields, one for one. */
fun UpdateProfile.toNetworkRequest(): UpdateProfileRequest =
    UpdateProfileRequest(
        address = address,
        country = country,
        dob = dob,
        emirate = emirate,
        fullName = fullName,
        nickName = nickName,
        gender = gender,
        height = height,
        identificationNo = identificationNo,
        identificationType = identificationType,
        imageName = imageName,
        imageUrl = imageUrl,
        isHeightFeet = isHeightFeet,
        isWeightPound = isWeightPound,
        nationality = nationality,
        occupation = occupation,
        weight = weight
    )
