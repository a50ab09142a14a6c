package zu

/*
 * zu is com.google.gson.annotations under its shrunk name: the models' field-name annotation is
 * Gson's own SerializedName, seen here under two names.
 */

typealias b_2 = com.google.gson.annotations.SerializedName

typealias FieldKey = com.google.gson.annotations.SerializedName
