package app.navigation2

/**
 * Where the forget-password flow was opened from. Its ordinal travels as the forget-password
 * "launch-from" route argument (default 0, the sign-in screen) and on to the password route.
 */
enum class ForgetPasswordLaunchFrom {
    SignInScreen
}
