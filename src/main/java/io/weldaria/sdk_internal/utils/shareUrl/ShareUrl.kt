package io.weldaria.sdk_internal.utils.shareUrl

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import io.weldaria.sdk.utils.listeners.ShareUrlServiceListener

/**
 * Shares one URL at a time through the system's share sheet, until stopShareUrlService or, when a
 * timeout in milliseconds is given, until it runs out.
 */
private val handler = Handler(Looper.getMainLooper())
private var sharing: ShareUrlServiceListener? = null
private val timeoutStop = Runnable { stopShareUrlService(null) }

fun startShareUrlService(context: Context, url: String, timeout: Long?, listener: ShareUrlServiceListener) {
    stopShareUrlService(context)
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    sharing = listener
    listener.onShareUrlStarted(url)
    timeout?.let { handler.postDelayed(timeoutStop, it) }
}

fun stopShareUrlService(context: Context?) {
    handler.removeCallbacks(timeoutStop)
    sharing?.onShareUrlStopped()
    sharing = null
}
