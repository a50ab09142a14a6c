/*
 * Holds one doctor's profile as plain strings: identifiers, contact and location fields, plus
 * login and token values under their own names. It is Serializable, so a whole instance can be
 * passed between Android components in a Bundle or Intent.
 */
package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class DoctorUser(
    val address: String = "",
    val city: String,
    val cityid: String,
    val dea_no: String,
    val dob: String,
    val email: String,
    val gender: String,
    val name: String,
    val npi_no: String,
    val online_status: String,
    val phone_no: String,
    val postal_code: String,
    val profile_picture: String,
    val resource_id: String,
    val ribbon_ext: String,
    val ribbon_password: String,
    val ribbon_username: String,
    val salute: String,
    val signature: String,
    val state: String,
    val stateid: String,
    val vidyo_token: String,
    val whatsapp_no: String
) : Serializable
