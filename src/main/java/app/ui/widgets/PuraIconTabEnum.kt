package app.ui.widgets

/** The goal-completion metric tab under the name the ViewModel side uses; the same enum as [components.IconTabEnum]. */
typealias PuraIconTabEnum = components.IconTabEnum
