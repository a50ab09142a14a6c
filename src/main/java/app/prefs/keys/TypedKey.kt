/*
 * Pairs each stored preference name with the type of value kept under it, so code reading or
 * writing through a key gets that type from DataStore. Each entry is a singleton holding one
 * Preferences.Key built by the matching typed factory.
 */
package app.prefs.keys

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey

/**
 * The string given to each factory is the name stored on disk; renaming it leaves values saved
 * under the old name unread, so names must stay unique and unchanged.
 */
sealed class TypedKey<T>(val key: Preferences.Key<T>) {

    /**
     * The stored name differs from the object name, so lookups must go through this object, not a
     * guessed string.
     */
    data object VCP_ZENNOMEX_ENABLED : TypedKey<Boolean>(booleanPreferencesKey("ZENNOMEX_ENABLED"))
    data object VCP_PATIENT : TypedKey<String>(stringPreferencesKey("VCP_PATIENT"))
    data object SelectedLanguage : TypedKey<String>(stringPreferencesKey("SELECTED_LANGUAGE_V2"))
    data object SelectedUiTheme : TypedKey<Int>(intPreferencesKey("SELECTED_UI_THEME_V2"))
    data object IsBiometricEnable : TypedKey<Boolean>(booleanPreferencesKey("IS_BIOMETRIC_ENABLE_V2"))
	data object ISOnboarding: TypedKey<Boolean>(booleanPreferencesKey("IS_ONBOARDING_V2"))
    data object FitBitAuth : TypedKey<String>(stringPreferencesKey("FIT_BIT_AUTH_V2"))
    data object Tokens : TypedKey<String>(stringPreferencesKey("TOKENS_V2"))
    data object AuthData : TypedKey<String>(stringPreferencesKey("AUTH_DATA_V2"))
    data object FitBitAuthTime : TypedKey<Long>(longPreferencesKey("FIT_BIT_AUTH_TIME_V2"))
    data object FitBitLinked : TypedKey<Boolean>(booleanPreferencesKey("FITBIT_LINKED_V2"))
    data object LinkedDevice: TypedKey<String>(stringPreferencesKey("LINKED_DEVICE"))
    data object WhoopAuth: TypedKey<String>(stringPreferencesKey("WHOOP_AUTH"))
    data object WhoopAuthTime: TypedKey<Long>(longPreferencesKey("WHOOP_AUTH_TIME"))
    data object LastFitnessSyncTime : TypedKey<Long>(longPreferencesKey("LAST_FITNESS_SYNC_TIME"))
    data object CodeVerifier : TypedKey<String>(stringPreferencesKey("CODE_VERIFIER_V2"))
    data object CodeChallenge : TypedKey<String>(stringPreferencesKey("CODE_CHALLENGE_V2"))
    data object ChallengesBoarding : TypedKey<Boolean>(booleanPreferencesKey("CHALLENGES_BOARDING"))
    data object SavedWidgets : TypedKey<String>(stringPreferencesKey("SAVED_WIDGETS"))
    /**
     * Stored under a lowercase name unlike the rest; any lookup by string must match its case
     * exactly.
     */
    data object StartedMineNo : TypedKey<Boolean>(booleanPreferencesKey("started_pure_score_V2"))
}
