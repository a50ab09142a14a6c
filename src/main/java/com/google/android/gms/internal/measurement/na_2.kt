package com.google.android.gms.internal.measurement

/**
 * The shrunk host of one Play Services Measurement flag set: [v] is its shared supplier and
 * `zza()` gives the flag values. The library ships the real class obfuscated, with no public name,
 * so the flags the app reads stand here with their default values.
 */
class na_2 private constructor() {

    fun zza(): Flags = Flags

    /** The flag values, by their shrunk getter names. */
    object Flags {
        fun W(): Long = 0L
        fun zzk(): Long = 0L
        fun b0(): Long = 0L
        fun S(): Long = 0L
        fun d0(): Long = 0L
        fun zza(): Long = 0L
        fun zzd(): Long = 0L
    }

    companion object {
        @JvmField
        val v: na_2 = na_2()
    }
}
