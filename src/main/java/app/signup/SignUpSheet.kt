/*
 * Names the bottom sheets the sign-up flow can show, one object per sheet.
 */
package app.signup

/**
 * Sealed, so a when over these sheets needs no else branch.
 */
sealed class SignUpSheet {
    data object EmiratesSelectionBottomSheet : SignUpSheet()
    data object NationalityBottomSheet : SignUpSheet()
    data object CountryBottomSheet : SignUpSheet()
}
