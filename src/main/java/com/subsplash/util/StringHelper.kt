/*
 * Trims surrounding whitespace from text; the tag argument is ignored.
 */
package com.subsplash.util

object StringHelper {
    @JvmStatic
    fun clean(tag: String, text: String) = text.trim()
}
