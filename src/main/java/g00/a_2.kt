package g00

/** kotlin's platform implementations: [a_3.a] is the Android SDK level, or null off Android. */
class a_2 {
    object a_3 {
        @JvmField
        val a: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
