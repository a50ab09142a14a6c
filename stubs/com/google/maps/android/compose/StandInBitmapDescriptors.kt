// Stand-in for maps-compose (com.google.maps.android.compose), which isn't served here: the part
// of the maps renderer that makes marker icons, installed into the real BitmapDescriptorFactory.
package com.google.maps.android.compose

import android.graphics.Bitmap
import android.os.IBinder
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.maps.zzi
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.PinConfig

/**
 * Makes each BitmapDescriptor (an icon for a [Marker]) by wrapping its source as it is: the bitmap,
 * the asset, file or path name, the resource id, the pin or the hue (red for the default marker).
 * The stand-in [Marker] draws a dot and doesn't read them.
 */
internal class StandInBitmapDescriptors : zzi {
    private fun icon(source: Any): IObjectWrapper = ObjectWrapper.wrap(source)

    override fun zzd() = icon(BitmapDescriptorFactory.HUE_RED)
    override fun zze(hue: Float) = icon(hue)
    override fun zzf(assetName: String) = icon(assetName)
    override fun zzg(image: Bitmap) = icon(image)
    override fun zzh(fileName: String) = icon(fileName)
    override fun zzi(absolutePath: String) = icon(absolutePath)
    override fun zzj(pinConfig: PinConfig) = icon(pinConfig)
    override fun zzk(resourceId: Int) = icon(resourceId)
    override fun asBinder(): IBinder? = null
}
