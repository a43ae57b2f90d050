/*
 * Stores itself as the static instance in onCreate, so getInstanceForTheming is null before then;
 * getPalette turns a named integer array's first three entries into a Palette.
 */
package com.subsplash.util

import android.app.Application

class ApplicationInstance : Application() {
    val displayOptions = DisplayOptions()

    override fun onCreate() {
        super.onCreate()
        instance = this
    }

    inner class DisplayOptions {
        /**
         * An unknown name resolves to id 0, and getIntArray throws then.
         */
        fun getPalette(name: String) = resources.getIntArray(resources.getIdentifier(name, "array", packageName))
            .let { Palette(it[0], it[1], it[2]) }
    }

    class Palette(val primaryColor: Int, val primaryAccentColor: Int, val secondaryAccentColor: Int)

    companion object {
        private var instance: ApplicationInstance? = null

        fun getInstanceForTheming() = instance
    }
}
