/*
 * React Native module bound to the application context, registered as ReactPlatformBridge,
 * exposing no methods.
 */
package com.subsplash.thechurchapp

import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule

class ReactPlatformBridge(reactContext: ReactApplicationContext) : ReactContextBaseJavaModule(reactContext) {
    override fun getName() = "ReactPlatformBridge"
}
