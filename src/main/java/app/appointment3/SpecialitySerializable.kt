package app.appointment3

import java.io.Serializable

/******Class representing a speciality item*******/
data class SpecialitySerializable(val name: String,
                                  val speciality_id: String) : Serializable
