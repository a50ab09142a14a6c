package com.google.android.gms.internal.measurement

/**
 * The order the script arrays' `sort` uses: undefined values go last; with a [compare] function
 * its numeric result orders two values, else their string forms are compared.
 */
class b0_2(private val compare: zzal?, private val scope: zzh) : Comparator<zzaq> {
    override fun compare(first: zzaq, second: zzaq): Int {
        if (first is zzax) return if (second is zzax) 0 else 1
        if (second is zzax) return -1
        if (compare == null) return first.zzf().compareTo(second.zzf())
        val result = compare.zza(scope, listOf(first, second)).zze()
        return result.compareTo(0.0)
    }
}
