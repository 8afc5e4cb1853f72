package io.weldaria.sdk_internal.utils

import android.os.SystemClock
import android.view.View

/** Runs the action on a click, and ignores further clicks for the next second. */
internal fun View.setOnSingleClickListener(action: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (lastClick == 0L || now - lastClick >= 1000L) {
            lastClick = now
            action(it)
        }
    }
}
