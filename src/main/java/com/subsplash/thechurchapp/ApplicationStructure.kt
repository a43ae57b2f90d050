/*
 * Parse target holding the navigation items read from a structure document.
 */
package com.subsplash.thechurchapp

import com.subsplash.thechurchapp.handlers.common.NavigationItem
import com.subsplash.thechurchapp.handlers.common.ParseTarget

class ApplicationStructure : ParseTarget {
    @JvmField
    var navigationItems = listOf<NavigationItem>()
}
