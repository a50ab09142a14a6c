package theme

/** The theme's shapes (id.AppShapesLocal), for the files that import them from here. */
typealias AppShapesLocal = id.AppShapesLocal
