/*
 * Defines the app's navigation endpoints as one sealed hierarchy of singleton objects, each giving
 * EndpointSpec a route string, an optional map of typed arguments and optional deep links.
 * Destinations that take arguments declare a nested sealed ParamKey family whose key strings name
 * those arguments. Their queryParams map pairs each key with a block that configures a
 * NavArgumentBuilder, setting its NavType, default value or nullability. Because the hierarchy is
 * sealed, a when over Destination can be exhaustive. The four parameter-builder properties hand
 * out shared builder objects rather than per-destination state.
 */
package app.navigation2

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavDeepLink
import androidx.navigation.NavType
import androidx.navigation.navDeepLink
import app.analytics.FloatParamBuilder
import app.analytics.IntParamBuilder
import app.analytics.EndpointSpec
import app.analytics.ParamKey
import app.connect.ui.ChallengeTab
import app.health2.CardType

/**
 * Type-safe destination class to represent different navigation routes in the app.
 */
sealed class Destination(
    override val route: String,
    override val queryParams: Map<ParamKey, NavArgumentBuilder.() -> Unit> = emptyMap(),
    override val deepLinks: List<NavDeepLink> = emptyList(),
) : EndpointSpec {
    /**
     * Returns the IntParamBuilder object itself on every read, so all destinations share one
     * builder; the three overrides below follow the same pattern with their own builder objects.
     */
    override val intParam: IntParamBuilder
        get() = IntParamBuilder

    override val floatParam: FloatParamBuilder
        get() = FloatParamBuilder

    /**
     * Returns the same object as intParam, so anything that treats required and optional int
     * arguments differently is decided outside this class.
     */
    override val intOptional: IntParamBuilder
        get() = IntParamBuilder

    override val floatOptional: FloatParamBuilder
        get() = FloatParamBuilder

    /**
     * Destinations given only a route take the constructor's empty defaults: no arguments and no
     * deep links.
     */
    data object Trends : Destination("trends")

    data object Discover : Destination(
        "discover",
    )

    /**
     * Home Page.
     */
    data object Home : Destination(
        "home",
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.example/home" },
        ),
    )

    /**
     * Profile Page.
     */
    data object Profile : Destination(
        "profile",
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.example/profile" },
        ),
    )

    data object Mode : Destination(
        "mode",
    )

    /**
     * Widgets Page.
     */
    data object Widgets : Destination("widgets")

    data object Settings : Destination(
        "settings",
    )

    data object DraleNor : Destination("enable-biometrics")

    data object FAQ : Destination("faq")

    data object Notification : Destination("notification")

    data object ContactUs : Destination("contact-us")

    data object PolicyContent : Destination("policy-content")

    data object TermsConditions : Destination(
        route = "terms-conditions",
    )

    data object EditProfile : Destination(
        route = "profile/edit",
    )

    data object EditMeasurements : Destination(
        route = "profile/edit/measurements",
    )

    /**
     * All three height arguments have defaults, so the screen can open with none supplied: a bare
     * navigation yields Update false, Value 0.0f and IsHeightFeet false.
     */
    data object EditHeight : Destination(
        route = "profile/edit/measurements/height",
        queryParams = mapOf(
            EditHeightParam.Update to {
                defaultValue = false
                type = NavType.BoolType
            },
            EditHeightParam.Value to {
                // The default is a Float literal (0.0f) so it matches NavType.FloatType; a Double
                // such as 0.0 would not be the float type this argument expects.
                defaultValue = 0.0f
                type = NavType.FloatType
            },
            EditHeightParam.IsHeightFeet to {
                defaultValue = false
                type = NavType.BoolType
            },
        ),
    ) {
        // Keys are scoped to this destination, so IsHeightFeet using "type", the same text
        // EditWeight uses for IsWeightPound, does not collide, since each destination declares its
        // own arguments under a different route.
        sealed class EditHeightParam(override val key: String) : ParamKey {
            data object Update : EditHeightParam("update_height") {
                /**
                 * Returns the object's simple name, independent of its key string "update_height".
                 */
                override fun toString(): String = "Update"
            }

            data object Value : EditHeightParam("value") {
                override fun toString(): String = "Value"
            }

            data object IsHeightFeet : EditHeightParam("type") {
                override fun toString(): String = "IsHeightFeet"
            }
        }
    }

    /**
     * Mirrors EditHeight with its own param objects: only the Update key differs
     * ("update_weight"), while "value" and "type" are the same strings. The defaults are likewise
     * false, 0.0f and false.
     */
    data object EditWeight : Destination(
        route = "profile/edit/measurements/weight",
        queryParams = mapOf(
            EditWeightParam.Update to {
                defaultValue = false
                type = NavType.BoolType
            },
            EditWeightParam.Value to {
                defaultValue = 0.0f
                type = NavType.FloatType
            },
            EditWeightParam.IsWeightPound to {
                defaultValue = false
                type = NavType.BoolType
            },
        ),
    ) {
        sealed class EditWeightParam(override val key: String) : ParamKey {
            data object Update : EditWeightParam("update_weight") {
                override fun toString(): String = "Update"
            }

            data object Value : EditWeightParam("value") {
                override fun toString(): String = "Value"
            }

            data object IsWeightPound : EditWeightParam("type") {
                override fun toString(): String = "IsWeightPound"
            }
        }
    }

    data object BoardingChallenges : Destination(
        route = "boarding-challenges",
    )

    data object ConfigureAppLanguage : Destination(
        route = "change_language",
    )

    /**
     * InitialStep has no default but is nullable, so navigating without it leaves the argument
     * null instead of making it a required value.
     */
    data object MineNo : Destination(
        route = "score",
        queryParams = mapOf(
            MineNoParam.InitialStep to {
                nullable = true
                type = NavType.StringType
            },
        ),
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.example/score" },
        ),
    ) {
        sealed class MineNoParam : ParamKey {
            /**
             * The key is set on the sealed parent, so every subclass of MineNoParam maps to
             * "initial_step"; adding a second subclass here would give it the same key as
             * InitialStep.
             */
            override val key: String = "initial_step"

            data object InitialStep : MineNoParam() {
                override fun toString(): String = "InitialStep"
            }
        }
    }

    data object PendingMineNo : Destination(
        route = "score/pending",
    )

    /**
     * Every argument has a default, so a deep link that fills only the id still resolves: the
     * cycle falls back to 0 and the target to 0.0f.
     */
    data object ChallengeDetail : Destination(
        route = "challenge-detail",
        queryParams = mapOf(
            ChallengeDetailParam.ChallengeId to {
                defaultValue = ""
                type = NavType.StringType
            },
            ChallengeDetailParam.ChallengeCycle to {
                // A plain Int 0 matches NavType.IntType. That type cannot be declared nullable, so
                // a default is how this argument becomes optional.
                defaultValue = 0
                type = NavType.IntType
            },
            ChallengeDetailParam.ChallengeTarget to {
                defaultValue = 0.0f
                type = NavType.FloatType
            },
        ),
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.example/challenge-detail/{challenge_id}" },
        ),
    ) {
        // ChallengeId's key "challenge_id" matches the placeholder name in this destination's deep
        // link pattern, which is how the path segment reaches this argument; if one is renamed
        // without the other, the argument no longer receives the segment and keeps its empty
        // default.
        sealed class ChallengeDetailParam(override val key: String) : ParamKey {
            data object ChallengeId : ChallengeDetailParam("challenge_id") {
                override fun toString(): String = "ChallengeId"
            }

            data object ChallengeCycle : ChallengeDetailParam("challenge_cycle_id") {
                override fun toString(): String = "ChallengeCycle"
            }

            data object ChallengeTarget : ChallengeDetailParam("challenge_target") {
                override fun toString(): String = "ChallengeTarget"
            }
        }
    }

    data object ChallengesCompleted : Destination(
        route = "challenge-completed",
    )

    /**
     * When the caller omits them, DeviceType falls back to an empty string and SourceNav to
     * ChallengeTab.Other.
     */
    data object ConfigureDeviceManual : Destination(
        route = "configure-device/manual",
        queryParams = mapOf(
            ConfigureDeviceManualParam.DeviceType to {
                defaultValue = ""
                type = NavType.StringType
            },
            ConfigureDeviceManualParam.SourceNav to {
                defaultValue = ChallengeTab.Other
                // EnumType is built from the enum's Java class so the navigation library can turn
                // the constant's name in the route back into a ChallengeTab value.
                type = NavType.EnumType(ChallengeTab::class.java)
            },
        ),
    ) {
        sealed class ConfigureDeviceManualParam(override val key: String) : ParamKey {
            data object DeviceType : ConfigureDeviceManualParam("device_type") {
                override fun toString(): String = "DeviceType"
            }

            data object SourceNav : ConfigureDeviceManualParam("source_nav") {
                override fun toString(): String = "SourceNav"
            }
        }
    }

    data object Challenges : Destination(
        route = "challenges-screen",
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.example/challenges-screen" },
        ),
    )

    /**
     * GroupCode is a nullable string with no default, so opening the screen without a code yields
     * null. Its key "groupCode" matches the query placeholder in the deep link, which lets a
     * link's groupCode value fill this argument.
     */
    data object JoinGroup : Destination(
        route = "join-group",
        queryParams = mapOf(
            JoinGroupCodeParam.GroupCode to {
                type = NavType.StringType
                nullable = true
            },
        ),
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.example/join-group?groupCode={groupCode}" },
        ),
    ) {
        // As with MineNoParam, the key is fixed on the sealed parent, so any further subclass
        // would share "groupCode".
        sealed class JoinGroupCodeParam : ParamKey {
            override val key: String = "groupCode"

            data object GroupCode : JoinGroupCodeParam() {
                override fun toString(): String = "GroupCode"
            }
        }
    }

    /**
     * Question and answer text both default to empty strings when not passed, so the screen
     * receives "" instead of null.
     */
    data object FAQQuestion : Destination(
        route = "faq-question-answer",
        queryParams = mapOf(
            FaqQuestionParam.FaqQuestion to {
                defaultValue = ""
                type = NavType.StringType
            },
            FaqQuestionParam.FaqAnswer to {
                defaultValue = ""
                type = NavType.StringType
            },
        ),
    ) {
        sealed class FaqQuestionParam(override val key: String) : ParamKey {
            data object FaqQuestion : FaqQuestionParam("faq_question") {
                override fun toString(): String = "FaqQuestion"
            }

            data object FaqAnswer : FaqQuestionParam("faq_answer") {
                override fun toString(): String = "FaqAnswer"
            }
        }
    }

    data object ChangePasswordScreen : Destination(
        route = "change-password",
    )

    /**
     * Uses the same "source_nav" key and ChallengeTab.Other default as ConfigureDeviceManual's
     * SourceNav, declared through its own param type.
     */
    data object ConfigureDevice : Destination(
        route = "configure-device",
        queryParams = mapOf(
            ConfigureDeviceParam.SourceNav to {
                defaultValue = ChallengeTab.Other
                type = NavType.EnumType(ChallengeTab::class.java)
            },
        ),
    ) {
        // The key lives on the sealed parent, as in MineNoParam, so every subclass maps to
        // "source_nav".
        sealed class ConfigureDeviceParam : ParamKey {
            override val key: String = "source_nav"

            data object SourceNav : ConfigureDeviceParam() {
                override fun toString(): String = "SourceNav"
            }
        }
    }

    data object FitCoins : Destination("FitCoins")

    data object GoalCompletion : Destination(
        route = "goal-completion",
        deepLinks = listOf(
            navDeepLink { uriPattern = "https://app.example/goal-completion" },
        ),
    )

    /**
     * DeviceType is stored under the key "device_connected", which is not derived from the
     * object's name. When it is omitted, the argument defaults to CardType.FITBIT.
     */
    data object GoalCompletionDetails : Destination(
        route = "goal-completion/details",
        queryParams = mapOf(
            GoalCompletionParam.DeviceType to {
                defaultValue = CardType.FITBIT
                type = NavType.EnumType(CardType::class.java)
            },
        ),
    ) {
        // Key set on the sealed parent again: every GoalCompletionParam subclass reads as
        // "device_connected".
        sealed class GoalCompletionParam : ParamKey {
            override val key: String = "device_connected"

            data object DeviceType : GoalCompletionParam() {
                override fun toString(): String = "DeviceType"
            }
        }
    }

    /**
     * All three arguments default to empty strings, so a missing OTP id, group code or email shows
     * up as "" rather than null.
     */
    data object JoinGroupOtp : Destination(
        route = "join-group-otp",
        queryParams = mapOf(
            JoinGroupOtpParam.OtpId to {
                defaultValue = ""
                type = NavType.StringType
            },
            JoinGroupOtpParam.GroupCode to {
                defaultValue = ""
                type = NavType.StringType
            },
            JoinGroupOtpParam.EmailId to {
                defaultValue = ""
                type = NavType.StringType
            },
        ),
    ) {
        sealed class JoinGroupOtpParam(override val key: String) : ParamKey {
            data object OtpId : JoinGroupOtpParam("otp_id") {
                override fun toString(): String = "OtpId"
            }

            data object GroupCode : JoinGroupOtpParam("group_code") {
                override fun toString(): String = "GroupCode"
            }

            data object EmailId : JoinGroupOtpParam("email_id") {
                override fun toString(): String = "EmailId"
            }
        }
    }

    /**
     * Passes queryParams = emptyMap() explicitly, the same value as the constructor default; only
     * the deep link sets this object apart.
     */
    data object CybeVel : Destination(
        route = "blood-work-report",
        queryParams = emptyMap(),
        deepLinks = listOf(
            navDeepLink {
                uriPattern = "https://app.example/blood-work-report"
            },
        ),
    ) {
        // CybeVel takes no arguments; toString returns its plain name.
        override fun toString(): String = "CybeVel"
    }

    /**
     * RemoteResource is a BoolType with neither a default nor nullable, so callers must supply it.
     * DocumentId and DocumentLink are nullable strings that may be left out and then read as null.
     */
    data object CybeVelPDFViewer : Destination(
        route = "blood-work-report/view",
        queryParams = mapOf(
            CybeVelPdfParam.DocumentId to {
                /**
                 * nullable = true is accepted here because StringType allows null. BoolType, as
                 * used for RemoteResource below, does not allow it.
                 */
                type = NavType.StringType
                nullable = true
            },
            CybeVelPdfParam.RemoteResource to {
                type = NavType.BoolType
            },
            CybeVelPdfParam.DocumentLink to {
                type = NavType.StringType
                nullable = true
            },
        ),
    ) {
        // These keys ("id", "remote_resource", "link") are scoped to this destination and are the
        // names route arguments are read back under.
        sealed class CybeVelPdfParam(override val key: String) : ParamKey {
            data object DocumentId : CybeVelPdfParam("id") {
                override fun toString(): String = "DocumentId"
            }

            data object RemoteResource : CybeVelPdfParam("remote_resource") {
                override fun toString(): String = "RemoteResource"
            }

            data object DocumentLink : CybeVelPdfParam("link") {
                override fun toString(): String = "DocumentLink"
            }
        }
    }
}
