/*
 * Pairs a speciality name with its speciality_id; @Keep keeps both field names from being renamed
 * by shrinking.
 */
package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class Speciality(
    val name: String,
    val speciality_id: String
) : Serializable
