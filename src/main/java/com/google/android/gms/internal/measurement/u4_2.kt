package com.google.android.gms.internal.measurement

/**
 * The shrunk host of the measurement SDK's script helpers ([zzg]), with its arguments in the order
 * the app calls them: h / i / j check that an operation got exactly / at least / at most [count]
 * arguments, a converts a number to an integer value, l tests strict equality.
 */
object u4_2 {
    @JvmStatic
    fun h(count: Int, name: String, arguments: List<zzaq>) = zzg.zza(name, count, arguments)

    @JvmStatic
    fun i(count: Int, name: String, arguments: List<zzaq>) = zzg.zzb(name, count, arguments)

    @JvmStatic
    fun j(count: Int, name: String, arguments: List<zzaq>) = zzg.zzc(name, count, arguments)

    @JvmStatic
    fun a(value: Double): Double = zzg.zza(value)

    @JvmStatic
    fun l(first: zzaq, second: zzaq): Boolean = zzg.zza(first, second)
}
