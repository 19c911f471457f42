/*
 * Declares one callback, onTyped, that receives a text string.
 */
package com.lorvaria.scdiary.gui.component;

public interface ITyperHandler {
	public void onTyped(String text);
}
