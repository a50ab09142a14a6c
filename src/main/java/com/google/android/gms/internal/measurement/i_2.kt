package com.google.android.gms.internal.measurement

/** The shrunk name of the measurement SDK's script number value ([zzai]). */
typealias i_2 = zzai
