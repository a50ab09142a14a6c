package com.google.android.gms.internal.measurement

import java.util.SortedMap

/**
 * The shrunk name of the measurement SDK's script array ([zzaf]): zzb() its length, zza() the
 * number of set positions, zza(i) / zzb(i, v) / zzc(i) get, set and test a position, zzb(i)
 * removes one and moves the rest down, zzg() the set positions, zzb(separator) joins them.
 */
typealias f_2 = zzaf

private val entriesField = zzaf::class.java.getDeclaredField("zza").apply { isAccessible = true }

/**
 * The array's own position-to-value map. The SDK keeps it private; the array methods that move
 * elements between positions work on it directly.
 */
@Suppress("UNCHECKED_CAST")
val zzaf.u: SortedMap<Int, zzaq>
    get() = entriesField.get(this) as SortedMap<Int, zzaq>
