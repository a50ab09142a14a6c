package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import zu.b_2

/**
 * No field has a default, so all four must be present.
 */
@Keep
data class AppointmentResponse(
  @b_2("consult_count")
  val consult_count: Int,
  @b_2("data")
  val data: List<Appointment>,
  @b_2("msg")
  val msg: String,
  @b_2("success")
  val success: Boolean,
)
