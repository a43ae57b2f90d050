/*
 * Registers ReactPlatformBridge with React Native as this package's only native module and
 * supplies no view managers.
 */
package app.shell

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager
import com.subsplash.thechurchapp.ReactPlatformBridge

/**
 * Wraps ReactPlatformBridge as a ReactPackage.
 */
class PlatformPackage : ReactPackage {
    /**
     * A new bridge instance is built for each context passed in.
     */
    override fun createNativeModules(reactContext: ReactApplicationContext): List<NativeModule> =
        arrayListOf<NativeModule>(ReactPlatformBridge(reactContext))

    override fun createViewManagers(reactContext: ReactApplicationContext): List<ViewManager<*, *>> =
        emptyList()
}
