/*
 * Refreshes drawable state of a view and, if recursive, every descendant; null is ignored.
 */
package com.subsplash.util

import android.view.View
import android.view.ViewGroup

object ViewUtil {
    fun applyTheme(view: View?, recursive: Boolean) {
        view?.refreshDrawableState()
        if (recursive && view is ViewGroup) for (i in 0 until view.childCount) applyTheme(view.getChildAt(i), true)
    }
}
