package com.google.android.gms.internal.measurement

/**
 * The shrunk host of one Play Services Measurement flag set: [v] is its shared supplier and
 * `zza()` gives the flag values. The library ships the real class obfuscated, with no public name,
 * so the one flag the app reads stands here with its default value.
 */
class ic_2 private constructor() {

    fun zza(): Flags = Flags

    /** The flag values, by their shrunk getter names. */
    object Flags {
        fun zzb(): Long = 0L
    }

    companion object {
        @JvmField
        val v: ic_2 = ic_2()
    }
}
