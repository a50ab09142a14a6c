package app.salt

import app.di.ThemeModePreferences
import java.util.Random
import theme.ThemeVariantRegistry

/**
 * Holds a random 24-character alphanumeric salt generated once per process, and resolves the
 * theme variant from the stored theme mode.
 */
object SaltHolder {

    @JvmStatic
    val salt: String = run {
        val sb = StringBuilder()
        val random = Random()
        while (sb.length < 24) {
            // nextFloat() returns a value in [0, 1), so the index always lands in 0..61 of the
            // 62-character alphabet; 0.5 gives index 31.
            sb.append("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890"[(random.nextFloat() * 62).toInt()])
        }
        sb.toString()
    }

    @JvmStatic
    fun getThemeVariant(): ThemeVariantRegistry {
        // Any stored mode other than 0 or 1 falls back to the default variant.
        return when (ThemeModePreferences.themeMode) {
            0 -> ThemeVariantRegistry.LightThemeVariant
            1 -> ThemeVariantRegistry.DarkThemeVariant
            else -> ThemeVariantRegistry.DefaultThemeVariant
        }
    }
}
