package app.theme

/**
 * The UI theme the user picked on the theme screen. The id is what the settings store keeps
 * (TypedKey.SelectedUiTheme, via SetThemeModeJob); SettingsThemeModeFlow maps it back, and
 * NightModeCollector turns it into AppCompat's night mode.
 */
enum class ThemeMode(val id: Int) {
    LIGHT(1),
    DARK(2),
}
