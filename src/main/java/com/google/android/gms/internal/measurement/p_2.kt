package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script value ([zzaq]): zzc undefined, zzd null, zzh true, zzi false, zzj the empty string. */
typealias p_2 = zzaq
