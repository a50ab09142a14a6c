package app.ui.widgets

/** The metric tab under the name the tab row's click action takes it by; the same enum as [components.IconTabEnum]. */
typealias IconTab = components.IconTabEnum
