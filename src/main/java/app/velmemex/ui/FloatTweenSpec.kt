package app.velmemex.ui

import pd.Composer
import sc.f1_2
import sc.r1_2

internal object FloatTweenSpec : Function3<f1_2.b_2, Composer, Int, r1_2> {
    override fun invoke(
        segment: f1_2.b_2,
        composer: Composer,
        p1: Int
    ): r1_2{
        composer.startReplaceableGroup(1136614347)
        // segment is ignored, so every segment gets a spec built from identical arguments.
        val spec = sc.l_2.d(256, 0, null, 6)
        composer.endReplaceableGroup()
        return spec
    }
}
