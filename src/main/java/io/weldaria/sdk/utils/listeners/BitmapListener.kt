/*
 * Receives a rendered receipt bitmap; the parameter type also allows null.
 */
package io.weldaria.sdk.utils.listeners

import android.graphics.Bitmap

interface BitmapListener {
    fun result(bitmap: Bitmap?)
}
