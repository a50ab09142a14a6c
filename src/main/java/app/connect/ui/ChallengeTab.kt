package app.connect.ui

/**
 * Where the device screen was opened from. It travels as the "source_nav" route argument (an enum
 * argument, default [Other]): from Challenges the screen shows the challenges note and no skip
 * button; from Settings it marks the device already connected.
 */
enum class ChallengeTab {
    Other,
    Settings,
    Challenges
}
