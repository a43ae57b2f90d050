/*
 * Base for handlers pairing a URI with the fragment showing it; the factory knows only subtabs and
 * returns null for other names.
 */
package com.subsplash.thechurchapp.handlers.common

import android.net.Uri
import androidx.fragment.app.Fragment
import com.subsplash.thechurchapp.handlers.subtabs.SubtabsHandler

abstract class NavigationHandler(val uri: Uri) {
    abstract val fragment: Fragment

    companion object {
        @JvmStatic
        fun CreateHandler(handlerName: String, uri: Uri): NavigationHandler? =
            if (handlerName == "subtabs") SubtabsHandler(uri) else null
    }
}
