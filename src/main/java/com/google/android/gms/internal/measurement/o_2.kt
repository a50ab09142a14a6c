package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script function ([zzal]): zza(interpreter, arguments) calls it. */
typealias o_2 = zzal
