package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script function ([zzal]), as the array callbacks name it. */
typealias j_2 = zzal
