package com.google.android.gms.internal.measurement

import app.measurement.MeasurementFlags

/**
 * The one holder of the analytics measurement flags that the flag suppliers read. Written here:
 * the served measurement AAR holds it only under obfuscated names.
 */
class GoogleAnalyticsHolder private constructor(private val flags: MeasurementFlags) {

    fun flags(): MeasurementFlags = flags

    companion object {
        @JvmField
        val instance = GoogleAnalyticsHolder(MeasurementFlags.ALL)
    }
}
