package app.ui.widgets

/** The metric tab under the name [TabRowWithIcons] takes it by; the same enum as [components.IconTabEnum]. */
typealias IconTabEnum = components.IconTabEnum
