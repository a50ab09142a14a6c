/*
 * Gson-mapped appointment that is also Java Serializable. @SerializedName fixes each JSON key, and
 * every property has a default, so any of them can be absent. The @Transient properties title,
 * mainHeader, noResultsMsg and appointmentType are skipped by Gson and by Java serialization, so
 * they are never read from JSON; appointmentType starts as TODAY. @Keep stops code shrinking from
 * removing or renaming the class.
 */
package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import app.ui.common.AppointmentType
import appointment.testdata.FixtureFactory
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@Keep
data class Appointment(
  @SerializedName("consultData")
  val consultData: ConsultData? = null,

  @SerializedName("doctorUser")
  val doctorUser: DoctorUser? = null,

  @SerializedName("history")
  val history: String? = null,

  @SerializedName("patientUser")
  val patientUser: PatientUser? = null,

  @SerializedName("speciality")
  val speciality: Speciality? = null,

  @Transient
  var title: String? = null,

  @Transient
  var mainHeader: String? = null,

  @Transient
  var noResultsMsg: String? = null,

  @Transient
  var appointmentType: AppointmentType = AppointmentType.TODAY,

  @SerializedName("zoomId")
  val zoomId: String? = null,

  @SerializedName("zoomSecret")
  val zoomSecret: String? = null,

  ) : Serializable
