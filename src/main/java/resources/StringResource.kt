package resources

import androidx.compose.runtime.Composer


/** stringResource in compiled form: the resource id, then the caller's composer. */
fun stringResource(id: Int, composer: Composer): String = hs.e_2.B(id, composer)
