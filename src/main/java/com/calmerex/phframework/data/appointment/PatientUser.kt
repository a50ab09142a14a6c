/*
 * Holds a patient's profile as plain strings with no defaults, so every field must be supplied;
 * being Serializable, it can travel between Android components.
 */
package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PatientUser(
    val dob: String,
    val email: String,
    val gender: String,
    val id: String,
    val mrno: String,
    val name: String,
    val phone: String,
    val profile_picture: String,
    val salute: String
) : Serializable
