package androidx.compose.ui.platform

/** The shrunk name of [SoftwareKeyboardController], the type of SignInViewModel's keyboardController. */
typealias q2_2 = SoftwareKeyboardController
