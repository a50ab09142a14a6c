package app.launcher

/**
 * The launcher rememberLauncherForActivityResult gives for a contract from [I] to [O]; the payment
 * screen starts the payment page with it.
 */
typealias ResultLauncher<I, O> = androidx.activity.compose.ManagedActivityResultLauncher<I, O>
