/*
 * Carries a doctor's profile as one Java-serializable value object. Every field is a string, and
 * all but name and profile_picture default to empty, so those two must be given.
 */
package app.appointment3

import java.io.Serializable

/**
 * Only name and profile_picture are var and can change after construction; equals, hashCode and
 * copy cover all 23 fields.
 */
data class DoctorUserSerializable(
    val address: String = "",
    val city: String = "",
    val cityid: String = "",
    val dea_no: String = "",
    val dob: String = "",
    val email: String = "",
    val gender: String = "",
    var name: String,
    val npi_no: String = "",
    val online_status: String = "",
    val phone_no: String = "",
    val postal_code: String = "",
    var profile_picture: String,
    val resource_id: String = "",
    val ribbon_ext: String = "",
    val ribbon_password: String = "",
    val ribbon_username: String = "",
    val salute: String = "",
    val signature: String = "",
    val state: String = "",
    val stateid: String = "",
    val vidyo_token: String = "",
    val whatsapp_no: String = ""
) : Serializable
