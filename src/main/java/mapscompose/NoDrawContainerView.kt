package mapscompose

import android.content.Context
import android.graphics.Canvas
import android.view.ViewGroup

/**
 * The container a [com.google.android.gms.maps.MapView] keeps for Compose views that are only
 * rendered into bitmaps (marker info windows and icons): it holds them attached to the window so
 * they compose and measure, but neither lays them out on screen nor draws them.
 */
class NoDrawContainerView(context: Context) : ViewGroup(context) {

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) = Unit

    override fun dispatchDraw(canvas: Canvas) = Unit
}
