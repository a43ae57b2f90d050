/*
 * Launch activity that, on first creation only, adds a subtabs fragment for the structure.xml
 * asset as its whole content; after recreation the fragment manager restores it.
 */
package app.shell

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.subsplash.thechurchapp.handlers.common.NavigationHandler

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, NavigationHandler.CreateHandler("subtabs", Uri.parse("structure.xml"))!!.fragment).commit()
    }
}
