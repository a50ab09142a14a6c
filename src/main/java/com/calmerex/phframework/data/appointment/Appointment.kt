package com.calmerex.phframework.data.appointment

import androidx.annotation.Keep
import app.ui.common.AppointmentType
import appointment.testdata.FixtureFactory
import zu.b_2
import java.io.Serializable

@Keep
data class Appointment(
  @b_2("consultData")
  val consultData: ConsultData? = null,

  @b_2("doctorUser")
  val doctorUser: DoctorUser? = null,

  @b_2("history")
  val history: String? = null,

  @b_2("patientUser")
  val patientUser: PatientUser? = null,

  @b_2("speciality")
  val speciality: Speciality? = null,

  @Transient
  var title: String? = null,

  @Transient
  var mainHeader: String? = null,

  @Transient
  var noResultsMsg: String? = null,

  @Transient
  var appointmentType: AppointmentType = AppointmentType.TODAY,

  @b_2("zoomId")
  val zoomId: String? = null,

  @b_2("zoomSecret")
  val zoomSecret: String? = null,

  ) : Serializable
