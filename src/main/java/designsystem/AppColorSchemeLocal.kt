package designsystem

/** The app's colour scheme (id.AppColorSchemeLocal), for the files that import it from here. */
typealias AppColorSchemeLocal = id.AppColorSchemeLocal
