package verify

/** The account verification state, under the package the telehealth verify-account screen names. */
typealias VerifyAccountState = verify.account.state.VerifyAccountState
