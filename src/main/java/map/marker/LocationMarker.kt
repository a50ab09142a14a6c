/*
 * Places one map marker at the given coordinates and uses a drawable resource as its icon. The
 * drawable is drawn into an ARGB bitmap to make that icon. Nothing is remembered, so each
 * recomposition loads and draws the drawable again.
 */
package map.marker

import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.MarkerState
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import ae.torvevik.pura.R

@Composable
fun showPin(location: LatLng) {

    val context = LocalContext.current
    val drawable = ContextCompat.getDrawable(context, R.drawable.zennomex_location_pin)

    // Render the drawable into a bitmap to use it as the marker icon
    val pinIcon: BitmapDescriptor? = if (drawable == null) {
        // If the resource cannot be loaded, the icon is null and Marker shows its default pin.
        null
    } else {
        // The bounds must be set before drawing. The bitmap is the drawable's intrinsic size in
        // pixels, so the drawable fills it exactly.
        drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val bitmap = Bitmap.createBitmap(
            drawable.intrinsicWidth,
            drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        drawable.draw(Canvas(bitmap))
        BitmapDescriptorFactory.fromBitmap(bitmap)
    }

    // The MarkerState is created fresh on each call, so the marker's position follows the location
    // argument of the current composition.
    Marker(
        state = MarkerState(position = location),
        icon = pinIcon
    )
}
