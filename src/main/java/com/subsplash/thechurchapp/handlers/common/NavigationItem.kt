/*
 * One navigation entry: its handler plus an optional name and icon.
 */
package com.subsplash.thechurchapp.handlers.common

class NavigationItem(val handler: NavigationHandler) {
    @JvmField
    var icon: String? = null
    var name: String? = null
}
