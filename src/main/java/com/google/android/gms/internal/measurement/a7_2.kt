package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's byte string ([zzjs]): `zzb()` is its size, `zza(i)` its byte at i. */
typealias a7_2 = zzjs
