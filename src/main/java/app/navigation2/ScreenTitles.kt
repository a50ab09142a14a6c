/*
 * Maps a navigation route string to a display title by comparing it with the template route built
 * for each listed Screen and Destination.
 */
package app.navigation2

import routing.buildTemplateUrl

/**
 * Branches are checked top to bottom and the first equal template wins, so two screens with the
 * same template would both get the earlier title; any route string equal to none of these
 * templates gets "Other". For example, the Screen.Gender template yields "Gender".
 */
fun titleFor(route: String): String = when(route) {
    // Auth Screens
    buildTemplateUrl(Screen.Splash) -> "Splash"
    buildTemplateUrl(Screen.SignUp) -> "Signup"
    buildTemplateUrl(Screen.VerifyAccount) -> "OTP"
    buildTemplateUrl(Screen.Gender) -> "Gender"
    buildTemplateUrl(Screen.Height) -> "Height"
    buildTemplateUrl(Screen.Weight) -> "Weight"
    buildTemplateUrl(Screen.DeviceConfig) -> "Connect your device"
    buildTemplateUrl(Screen.Password) -> "Set your password"
    buildTemplateUrl(Screen.ForgetPassword) -> "Forget password"
    buildTemplateUrl(Screen.SignIn) -> "Signin"
    buildTemplateUrl(Screen.PolicyContent) -> "Privacy Policy"
    buildTemplateUrl(Screen.TermsConditions) -> "Terms and Condition"


    // Home Screens
    buildTemplateUrl(Destination.Home) -> "Home"
    buildTemplateUrl(Destination.Discover) -> "Discover"
    buildTemplateUrl(Destination.Challenges) -> "Challenges"

    buildTemplateUrl(Destination.EditProfile) -> "Edit Profile"

     buildTemplateUrl(Destination.EditMeasurements)-> "Edit Personal details"

    buildTemplateUrl(Destination.FitCoins) -> "My Wallet"
    buildTemplateUrl(Destination.CybeVel) -> "Cybevel"

    else -> "Other"
}
