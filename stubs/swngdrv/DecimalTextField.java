package swngdrv;

import javax.swing.JTextField;
import javax.swing.text.AbstractDocument;
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.DocumentFilter;

/**
 * Stand-in for the swngdrv library's DecimalTextField, which no registry serves: a text field that
 * takes only what can be part of a decimal number (an optional leading '-', digits, one '.').
 */
public class DecimalTextField extends JTextField {

	public DecimalTextField(int columns){
		super(columns);
		((AbstractDocument)getDocument()).setDocumentFilter(new DocumentFilter(){
			public void insertString(FilterBypass fb, int offset, String str, AttributeSet attr) throws BadLocationException {
				replace(fb, offset, 0, str, attr);
			}
			
			public void replace(FilterBypass fb, int offset, int length, String str, AttributeSet attr) throws BadLocationException {
				String text = fb.getDocument().getText(0, fb.getDocument().getLength());
				text = text.substring(0, offset) + (str == null ? "" : str) + text.substring(offset + length);
				// Typed or pasted text that would leave something other than a decimal is not taken.
				if (text.matches("-?[0-9]*\\.?[0-9]*")){
					super.replace(fb, offset, length, str, attr);
				}
			}
		});
	}
}
