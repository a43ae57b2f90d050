/*
 * Marker interface for objects a Parser fills; it declares no members.
 */
package com.subsplash.thechurchapp.handlers.common;

public interface ParseTarget
{
}
