/*
 * Converts appointments to and from JSON text, building a new JsonBuilder for each call.
 */
package app.appointment3

import yu.JsonBuilder

fun String.toAppointmentSerializable(): AppointmentSerializable {
    return JsonBuilder().fromJson(
        AppointmentSerializable::class.java,
        this
    )
}

fun AppointmentSerializable.toJsonString(): String {
    return JsonBuilder().toJson(this)
}
