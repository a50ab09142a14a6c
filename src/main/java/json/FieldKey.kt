package json

/**
 * The key a model field is read from and written under in the JSON of the consultation API, under
 * the name the models use: Gson's SerializedName.
 */
typealias FieldKey = com.google.gson.annotations.SerializedName
