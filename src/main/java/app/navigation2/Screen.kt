/*
 * Defines every navigation destination as a singleton subtype of the sealed Screen class. Each
 * destination has a route string and, when it takes arguments, a map from its own ParamKey objects
 * to builder lambdas. Each lambda sets an argument's default value and NavType on a
 * NavArgumentBuilder. The map is exposed as queryParams through EndpointSpec, and argument-less
 * screens expose an empty map.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType
import app.analytics.EndpointSpec
import app.analytics.ParamKey

/**
 * Because Screen is sealed, a `when` over it is exhaustive only while it lists every object here,
 * so adding a screen forces such expressions to be updated. Each route string below is distinct.
 */
sealed class Screen(
    override val route: String,
    argumentBuilders: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap()
) : EndpointSpec {
    /**
     * The constructor map is stored unchanged, and mapOf keeps insertion order, so iterating
     * queryParams yields arguments in the order they are declared in each object.
     */
    override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = argumentBuilders
    /**
     * Screens built from a route alone take the default emptyMap, so their queryParams is empty.
     */
    data object OnBoarding : Screen("onboarding")
    data object Splash: Screen("splash")
    data object DeviceConfig: Screen("device-config")
    /**
     * Takes one String argument, keyed by ConfigureDeviceManualKey.DeviceType.
     */
    data object ConfigureDeviceManual : Screen(
        route = "configure-device/manual",
        argumentBuilders = mapOf(
            ConfigureDeviceManualKey.DeviceType to {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        // Nesting each key class inside its screen scopes the object names, so DeviceType is
        // written as Screen.ConfigureDeviceManual.ConfigureDeviceManualKey.DeviceType. The string
        // passed to the constructor is what `key` returns.
        sealed class ConfigureDeviceManualKey(override val key: String) : ParamKey {
            data object DeviceType : ConfigureDeviceManualKey("device_type")
        }
    }
    /**
     * Mixes argument types: SignUpType is an Int and SignUpUaeUseData is a String.
     */
    data object SignUp : Screen(
        route = "sign-up",
        argumentBuilders = mapOf(
            SignUpKey.SignUpType to {
                /**
                 * SignUpType defaults to 1 (AuthProvider.NORMAL), the value SignUpScreenRoute
                 * falls back to.
                 */
                defaultValue = 1
                type = NavType.IntType
            },
            SignUpKey.SignUpUaeUseData to {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        sealed class SignUpKey(override val key: String) : ParamKey {
            data object SignUpType : SignUpKey("sign_up_type")
            data object SignUpUaeUseData : SignUpKey("sign_up_uae_use_data")
        }
        /** A one-shot outcome of the sign-up form that the ViewModel sends to the screen. */
        interface SignUpStatus
    }
    /**
     * Takes one String argument under the key string "uae_pass_screen_uuid".
     */
    data object SignInBelmeTra : Screen(
        route = "sign-in-uae-pass",
        argumentBuilders = mapOf(
            SignInBelmeTraKey.BelmeTraUuid to {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        sealed class SignInBelmeTraKey(override val key: String) : ParamKey {
            data object BelmeTraUuid : SignInBelmeTraKey("uae_pass_screen_uuid")
        }
    }
    /**
     * All five arguments share the same String default and StringType. Their order in queryParams
     * follows this map: uuid, number, email, then the two Pura entries.
     */
    data object BelmeTraUserFound : Screen(
        route = "uae-pass-user-found",
        argumentBuilders = mapOf(
            BelmeTraUserFoundKey.BelmeTraUuid to {
                defaultValue = ""
                type = NavType.StringType
            },
            BelmeTraUserFoundKey.BelmeTraNumber to {
                defaultValue = ""
                type = NavType.StringType
            },
            BelmeTraUserFoundKey.BelmeTraEmail to {
                defaultValue = ""
                type = NavType.StringType
            },
            BelmeTraUserFoundKey.PuraNumber to {
                defaultValue = ""
                type = NavType.StringType
            },
            BelmeTraUserFoundKey.PuraEmail to {
                defaultValue = ""
                type = NavType.StringType
            },
        )
    ) {

        sealed class BelmeTraUserFoundKey(override val key: String) : ParamKey {
            /**
             * This uses the same key string as SignInBelmeTraKey.BelmeTraUuid. The two are separate
             * objects, so renaming one does not change the other.
             */
            data object BelmeTraUuid : BelmeTraUserFoundKey("uae_pass_screen_uuid")
            /**
             * Each remaining key string occurs only once in this file.
             */
            data object BelmeTraNumber : BelmeTraUserFoundKey("uae_pass_number")
            data object BelmeTraEmail : BelmeTraUserFoundKey("uae_pass_email")
            data object PuraNumber : BelmeTraUserFoundKey("pura_number")
            data object PuraEmail : BelmeTraUserFoundKey("pura_email")
        }
    }
    data object SignIn: Screen("sign-in")
    data object PolicyContent: Screen("policy-content")
    data object Confirmation: Screen("confirmation-screen")
    data object Gender: Screen("gender")
    /**
     * Takes four arguments: three Strings plus PasswordType, the one Int.
     */
    data object Password: Screen(
        route = "password",
        argumentBuilders = mapOf(
            PasswordKey.Uuid to {
                defaultValue = ""
                type = NavType.StringType
            },
            PasswordKey.Mobile to {
                defaultValue = ""
                type = NavType.StringType
            },
            PasswordKey.PasswordType to {
                // Each default matches the declared type: Int with IntType and String with
                // StringType. A changed type needs a changed default.
                defaultValue = 0
                type = NavType.IntType
            },
            PasswordKey.LoginType to {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        sealed class PasswordKey(override val key: String) : ParamKey {
            data object Uuid : PasswordKey("verified_uuId")
            data object Mobile : PasswordKey("mobile")
            data object PasswordType : PasswordKey("password_type")
            /**
             * "login_type" is also the key string of VerifyAccountKey.LoginType. These are
             * separate objects, so changing one string leaves the other as it is.
             */
            data object LoginType : PasswordKey("login_type")
        }
    }
    data object TermsConditions: Screen("terms-conditions")
    data object Weight: Screen("weight")
    data object Height: Screen("height")
    /**
     * Its single argument is an Int that defaults to 0.
     */
    data object ForgetPassword: Screen(
        route = "forget-password",
        argumentBuilders = mapOf(
            ForgetPasswordKey.LaunchFrom to {
                defaultValue = 0
                type = NavType.IntType
            }
        )
    ) {
        sealed class ForgetPasswordKey(override val key: String) : ParamKey {
            /**
             * This key string uses a hyphen, while every other key string in this file uses
             * underscores.
             */
            data object LaunchFrom : ForgetPasswordKey("launch-from")
        }
    }
    /**
     * The arguments are ordered ScreenID (an Int), then UserID and LoginType (both Strings).
     */
    data object VerifyAccount: Screen(
        route = "verify-account",
        argumentBuilders = mapOf(
            VerifyAccountKey.ScreenID to {
                /**
                 * ScreenID is the Int its callers pass (1, 2, 3) and VerifyAccountScreenContent reads.
                 */
                defaultValue = 1
                type = NavType.IntType
            },
            VerifyAccountKey.UserID to {
                defaultValue = ""
                type = NavType.StringType
            },
            VerifyAccountKey.LoginType to {
                defaultValue = ""
                type = NavType.StringType
            }
        )
    ) {
        sealed class VerifyAccountKey(override val key: String) : ParamKey {
            data object ScreenID : VerifyAccountKey("screen_id")
            data object UserID : VerifyAccountKey("user_id")
            data object LoginType : VerifyAccountKey("login_type")
        }
    }
    /**
     * The two last screens take no arguments, so their queryParams is the empty default.
     */
    data object ProfileEdit : Screen("profile-edit")
    data object UpdateNumber: Screen("update-number")
}
