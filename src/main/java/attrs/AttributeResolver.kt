package attrs

import android.content.Context
import android.util.TypedValue
import com.google.android.material.resources.MaterialAttributes

/** Material's theme attribute lookups in the form the colour helpers call them. */
object AttributeResolver {

    /** The attribute [attr] in the theme of [context]; throws naming [component] when it is not set. */
    @JvmStatic
    fun resolveOrThrow(context: Context, attr: Int, component: String?): TypedValue =
        MaterialAttributes.resolveTypedValueOrThrow(context, attr, component ?: "")

    /** The attribute [attr] in the theme of [context], or null when it is not set. */
    @JvmStatic
    fun resolve(attr: Int, context: Context): TypedValue? = MaterialAttributes.resolve(context, attr)
}
