/*
 * Parses an XML structure document into the application's navigation items, one NavigationItem per
 * structure/tabs/tab element. Text listeners on a tab's children fill the four fields, the tab's
 * end listener builds an item from them and then clears them, and the tabs end listener hands the
 * list to the ApplicationStructure target.
 */
package app.shell;

import android.net.Uri;
import android.sax.Element;
import android.sax.EndElementListener;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.util.Log;
import android.util.Xml;

import com.subsplash.thechurchapp.ApplicationStructure;
import com.subsplash.thechurchapp.api.Parser;
import com.subsplash.thechurchapp.handlers.common.NavigationHandler;
import com.subsplash.thechurchapp.handlers.common.NavigationItem;
import com.subsplash.thechurchapp.handlers.common.ParseTarget;
import com.subsplash.util.StringHelper;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.SAXException;

public class StructureParser implements Parser
{	
	/**
	 * Scratch values for the tab being read; null means that child has not appeared yet in this
	 * tab.
	 */
	private String handlerName = null;
	private String title = null;
	private String iconName = null;
	private String linkUrl = null;

	
	@Override
	public void parse(String data, ParseTarget handler) throws SAXException 
	{
		final ApplicationStructure structHandler = (ApplicationStructure)handler;
		final List<NavigationItem> items = new ArrayList<NavigationItem>();
		
		RootElement root = new RootElement("structure");
		Element tabs = root.requireChild("tabs");
		Element tab = tabs.requireChild("tab");
		
		tab.getChild("name").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				title = StringHelper.clean("Structure", body);
			}
		});

		tab.getChild("icon").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				iconName = StringHelper.clean("Structure", body);
			}
		});
		
		// The Android-specific handler always overwrites, so it wins in whichever order handler
		// and handlerandroid appear.
		tab.getChild("handlerandroid").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				handlerName = body;
			}
		});
		
		// Generic handler only applies when no Android-specific one was given
		tab.getChild("handler").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				if (handlerName == null) {
					handlerName = body;
				}
			}
		});
		
		tab.getChild("linkandroid").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				linkUrl = body;
			}
		});
		
		// Same precedence as the handler pair: url fills linkUrl only when no linkandroid has been
		// read in this tab.
		tab.getChild("url").setEndTextElementListener(new EndTextElementListener() {
			public void end(String body) {
				if (linkUrl == null) {
					linkUrl = body;
				}
			}
		});
		
		tab.setEndElementListener(new EndElementListener() {
			public void end() {
				// Create handler
				if (handlerName != null && linkUrl != null) {
					Uri uri = Uri.parse(linkUrl);
					NavigationHandler navHandler = NavigationHandler.CreateHandler(handlerName, uri);
					if (navHandler != null) {
						NavigationItem navItem = new NavigationItem(navHandler);
						navItem.icon = iconName;
						navItem.setName(title);
						items.add(navItem);
						Log.i("Structure", "Nav item found: " + title);
					}
				}
				
				// Clearing here keeps one tab's values from leaking into the next tab.
				handlerName = null;
				title = null;
				iconName = null;
				linkUrl = null;
			}
		});
		
		tabs.setEndElementListener(new EndElementListener() {
			
			@Override
			public void end() {
				// The list is published only when tabs closes, so a parse that fails midway leaves
				// navigationItems unchanged.
				structHandler.navigationItems = items;
			}
		});
		
		Xml.parse(data, root.getContentHandler());
	}
	

}
