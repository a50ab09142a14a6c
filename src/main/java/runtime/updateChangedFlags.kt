package runtime

/** The runtime's updateChangedFlags: the $changed mask a restarted composable passes on. */
fun updateChangedFlags(flags: Int): Int = a4.a_2.I(flags)
