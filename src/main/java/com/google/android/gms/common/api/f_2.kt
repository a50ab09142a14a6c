package com.google.android.gms.common.api

/** The Play services call result under its shrunk name. */
typealias f_2 = Result
