// Stand-in for part of Android's host: gives android.util.Xml.parse the JDK's parser under Robolectric.
package stubs

import android.util.Xml
import javax.xml.parsers.SAXParserFactory
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

@Implements(Xml::class)
class ShadowXml {
    companion object {
        @JvmStatic
        @Implementation
        fun newXMLReader() = SAXParserFactory.newInstance().apply { isNamespaceAware = true }.newSAXParser().xmlReader
    }
}
