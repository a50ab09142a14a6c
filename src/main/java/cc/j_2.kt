package cc

/** The shrunk name of [androidx.activity.compose.ManagedActivityResultLauncher], the launcher `rememberLauncherForActivityResult` returns. */
typealias j_2<I, O> = androidx.activity.compose.ManagedActivityResultLauncher<I, O>
