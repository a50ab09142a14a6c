package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script scope ([zzh]): zza(value) evaluates a value in it. */
typealias w3_2 = zzh
