package com.lorvaria.scdiary.gui.component;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.lwjgl.input.Keyboard;

/** The stand-in font is 6 pixels a character, so the 60-wide box wraps every 10 characters. */
class GuiTextFieldMultilineTest {
	final GuiTextFieldMultiline field = new GuiTextFieldMultiline(new FontRenderer(), 10, 20, 60, 80);

	void keys(int... keys) {
		for (int key : keys) field.textboxKeyTyped('\0', key);
	}

	void withHeld(int modifier, int... keys) {
		Keyboard.setKeyDown(modifier, true);
		keys(keys);
		Keyboard.setKeyDown(modifier, false);
	}

	void assertState(String text, int cursor, int selectionEnd) {
		assertEquals(text, field.getText());
		assertEquals(cursor, field.getCursorPosition());
		assertEquals(selectionEnd, field.getSelectionEnd());
	}

	@AfterEach
	void letGo() {
		Keyboard.setKeyDown(Keyboard.KEY_LCONTROL, false);
		Keyboard.setKeyDown(Keyboard.KEY_LSHIFT, false);
	}

	@Test
	void typingReplacesTheSelection() {
		field.setText("hello");
		field.setCursorPosition(1);
		field.setSelectionPos(3);
		field.textboxKeyTyped('X', Keyboard.KEY_X);
		assertState("hXlo", 2, 2);
	}

	@Test
	void backspaceAndDeleteAtBothEnds() {
		field.setText("abc");
		keys(Keyboard.KEY_DELETE);
		assertState("abc", 3, 3);
		keys(Keyboard.KEY_BACK);
		assertState("ab", 2, 2);
		keys(Keyboard.KEY_HOME, Keyboard.KEY_BACK);
		assertState("ab", 0, 0);
		keys(Keyboard.KEY_DELETE);
		assertState("b", 0, 0);
	}

	@Test
	void ctrlMovesAndDeletesByWords() {
		field.setText("one two three");
		withHeld(Keyboard.KEY_LCONTROL, Keyboard.KEY_LEFT);
		assertState("one two three", 8, 8);
		withHeld(Keyboard.KEY_LCONTROL, Keyboard.KEY_LEFT, Keyboard.KEY_RIGHT);
		assertState("one two three", 8, 8);
		withHeld(Keyboard.KEY_LCONTROL, Keyboard.KEY_BACK);
		assertState("one three", 4, 4);
		withHeld(Keyboard.KEY_LCONTROL, Keyboard.KEY_DELETE);
		assertState("one ", 4, 4);
	}

	@Test
	void shiftWithArrowsHomeAndEndExtendsTheSelection() {
		field.setText("hello");
		withHeld(Keyboard.KEY_LSHIFT, Keyboard.KEY_LEFT, Keyboard.KEY_LEFT);
		assertEquals("lo", field.getSelectedText());
		withHeld(Keyboard.KEY_LSHIFT, Keyboard.KEY_HOME);
		assertEquals("hello", field.getSelectedText());
		keys(Keyboard.KEY_HOME);
		withHeld(Keyboard.KEY_LSHIFT, Keyboard.KEY_RIGHT, Keyboard.KEY_END);
		assertState("hello", 0, 5);
	}

	@Test
	void ctrlACXAndVGoThroughTheClipboard() {
		field.setText("hello");
		field.textboxKeyTyped('\u0001', Keyboard.KEY_A);
		field.textboxKeyTyped('\u0003', Keyboard.KEY_C);
		assertEquals("hello", GuiScreen.func_146277_j());
		field.textboxKeyTyped('\u0018', Keyboard.KEY_X);
		assertState("", 0, 0);
		field.textboxKeyTyped('\u0016', Keyboard.KEY_V);
		field.textboxKeyTyped('\u0016', Keyboard.KEY_V);
		assertState("hellohello", 10, 10);
	}

	@Test
	void upAndDownKeepTheColumnAcrossWrappedRows() {
		field.setText("abcdefghijklmnopqrstuvwxyz");
		field.setCursorPosition(13);
		keys(Keyboard.KEY_UP);
		assertEquals(3, field.getCursorPosition());
		keys(Keyboard.KEY_UP);
		assertEquals(0, field.getCursorPosition());
		field.setCursorPosition(3);
		keys(Keyboard.KEY_DOWN);
		assertEquals(13, field.getCursorPosition());
		withHeld(Keyboard.KEY_LSHIFT, Keyboard.KEY_DOWN, Keyboard.KEY_DOWN);
		assertState("abcdefghijklmnopqrstuvwxyz", 13, 26);
	}

	@Test
	void aClickSetsTheCursorAndADragTheSelection() {
		field.setText("abcdefghijklmnopqrstuvwxyz");
		field.mouseClicked(10 + 18, 20 + 12, 0);
		assertState("abcdefghijklmnopqrstuvwxyz", 13, 13);
		field.mouseClickMove(10 + 60, 20 + 25, 0, 0);
		assertEquals("nopqrstuvwxyz", field.getSelectedText());
		field.mouseClicked(10, 20, 1);
		assertEquals(13, field.getCursorPosition());
	}
}
