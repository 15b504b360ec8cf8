/*
 * Drives EditPolyDialog without ever showing it: it reads and types into the coefficient fields,
 * clicks OK or Cancel by label, and checks whether the polynomial changed.
 */
package math.gui;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JButton;

import math.Polynomial;

import org.junit.jupiter.api.Test;

public class EditPolyDialogTest {

	/**
	 * Searches nested containers depth first for the first button whose label matches exactly, and
	 * returns null if there is none.
	 */
	private static JButton button(Container c, String text){
		for (Component child : c.getComponents()) {
			if (child instanceof JButton && ((JButton)child).getText().equals(text)) {
				return (JButton)child;
			}
			if (child instanceof Container) {
				JButton b = button((Container)child, text);
				if (b != null) {
					return b;
				}
			}
		}
		return null;
	}

	@Test
	public void okStoresTypedCoefficientsAndCancelChangesNothing(){
		Polynomial poly = new Polynomial(new String[] {"1", "-2", "3"});
		EditPolyDialog dialog = new EditPolyDialog(poly);
		// Fields run from the highest power down, so the x^2 coefficient comes first.
		assertEquals("3", dialog.cFields[2].getText());
		assertEquals("-2", dialog.cFields[1].getText());
		// cFields[i] holds the coefficient of x^i, and fields for higher powers are laid out above
		// those for lower ones.
		assertTrue(dialog.cFields[2].getY() < dialog.cFields[1].getY() && dialog.cFields[1].getY() < dialog.cFields[0].getY());
		// Only the x^2 and constant fields change, and "4.50" should be stored as 4.5.
		dialog.cFields[2].setText("4.50");
		dialog.cFields[0].setText("-7");
		// doClick runs the button's action at once, with no visible window.
		button(dialog.getContentPane(), "OK").doClick();
		assertTrue(dialog.wasApplied());
		assertEquals("4.5x^2 - 2x - 7", poly.toString());

		// This second dialog on the same polynomial starts from the values stored by OK.
		dialog = new EditPolyDialog(poly);
		dialog.cFields[0].setText("9");
		button(dialog.getContentPane(), "Cancel").doClick();
		assertFalse(dialog.wasApplied());
		// The typed 9 is dropped, and the coefficients read back from the lowest power up.
		assertArrayEquals(new String[] {"-7", "-2", "4.5"}, poly.getCoefficients());
	}

}
