/*
 * A font weight from 1 to 1000 whose ordering, equality and hash depend only on the number, so two
 * instances with the same weight are interchangeable. The companion names weights from 300 to 900.
 * Regular, Standard and Strong are the same instances as Normal, Medium and Bold. AllWeights lists
 * the nine hundreds from 100 to 900 in ascending order.
 */
package ui.font

public class FontWeight(public val weight: Int) : Comparable<FontWeight> {

    init {
        // Out-of-range values, such as 0 or 1001, throw IllegalArgumentException at construction.
        require(weight in 1..1000) { "Font weight can be in range [1, 1000]. Current value: $weight" }
    }

    public override operator fun compareTo(other: FontWeight): Int = weight.compareTo(other.weight)
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is FontWeight) return false
        return weight == other.weight
    }

    public override fun hashCode(): Int = weight

    public override fun toString(): String = "FontWeight(weight=$weight)"

    public companion object {

        public val Light: FontWeight = FontWeight(300)

        public val Normal: FontWeight = FontWeight(400)

        public val Medium: FontWeight = FontWeight(500)

        public val SemiBold: FontWeight = FontWeight(600)

        public val Bold: FontWeight = FontWeight(700)

        public val ExtraBold: FontWeight = FontWeight(800)

        public val Black: FontWeight = FontWeight(900)

        public val Regular: FontWeight = Normal

        public val Standard: FontWeight = Medium

        public val Strong: FontWeight = Bold

        public val AllWeights: List<FontWeight> = listOf(
            FontWeight(100),
            FontWeight(200),
            Light,
            Normal,
            Medium,
            SemiBold,
            Bold,
            ExtraBold,
            Black,
        )
    }
}
