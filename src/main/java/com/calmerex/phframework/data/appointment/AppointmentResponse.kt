/*
 * Gson-mapped response holding a list of appointments together with a consult count, a message and
 * a success flag.
 */
package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AppointmentResponse(
  @SerializedName("consult_count")
  val consult_count: Int,
  @SerializedName("data")
  val data: List<Appointment>,
  @SerializedName("msg")
  val msg: String,
  @SerializedName("success")
  val success: Boolean,
)
