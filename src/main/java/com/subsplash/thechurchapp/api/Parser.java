/*
 * Contract for reading a document string into a parse target, failing with SAXException.
 */
package com.subsplash.thechurchapp.api;

import com.subsplash.thechurchapp.handlers.common.ParseTarget;

import org.xml.sax.SAXException;

public interface Parser
{
	void parse(String data, ParseTarget handler) throws SAXException;
}
