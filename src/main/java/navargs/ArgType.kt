package navargs

/** An argument's type ([androidx.navigation.NavType]): ArgType.StringType, ArgType.BoolType, ... */
typealias ArgType<T> = androidx.navigation.NavType<T>
