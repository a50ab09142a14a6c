package yu

/*
 * yu is com.google.gson under its shrunk name: the types the Kotlin code names here are Gson's
 * own classes.
 */

typealias i_2 = com.google.gson.Gson

typealias l_2 = com.google.gson.JsonNull
