/*
 * Modal Swing dialog for editing a polynomial's coefficients, with one text field per term listed
 * from the highest power down. Each constructor routes through construct, which stores the
 * polynomial and builds the fields from its coefficient strings. OK writes every field's text back
 * through setCoefficients and marks the edit as applied, while Cancel or closing the window only
 * disposes. Because the dialog is modal, callers can check wasApplied once showing it returns.
 */
package math.gui;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import math.Polynomial;

import swngdrv.DecimalTextField;

public class EditPolyDialog extends JDialog {

	/*
	 * Member fields
	 */
	Polynomial poly;
	/**
	 * Indexed by power, so cFields[i] holds the coefficient of x^i, in the same order as the array
	 * from getCoefficients.
	 */
	DecimalTextField[] cFields;
	/**
	 * Becomes true only after OK has passed the new coefficients to the polynomial without an
	 * exception.
	 */
	boolean applied;
	
	/*
	 * Constructors
	 */
	public EditPolyDialog(Polynomial poly){
		// The cast picks the Frame overload, since a bare null would match both the Dialog and
		// Frame constructors.
		this((Frame)null, poly);
	}
	
	public EditPolyDialog(Dialog parent, Polynomial poly){
		super(parent, "Polynomial Editor", true);
		construct(poly);
	}
	
	public EditPolyDialog(Frame parent, Polynomial poly){
		super(parent, "Polynomial Editor", true);
		construct(poly);
	}
	
	/*
	 * GUI creation
	 */
	private JPanel buildContentPane(){

		JPanel main = new JPanel(new BorderLayout());
			
			// Editing panel
			JPanel editPanel = new JPanel(new GridBagLayout());
			
			GridBagConstraints gbc = new GridBagConstraints();
			gbc.gridx = 0;
			gbc.insets = new Insets(3, 15, 3, 5);
			gbc.fill = GridBagConstraints.HORIZONTAL;
			gbc.weightx = 1;
			gbc.weighty = 1;
			
			GridBagConstraints gbc2 = new GridBagConstraints();
			gbc2.gridx = 1;
			gbc2.insets = new Insets(2, 0, 2, 15);
			
			String[] coeffs = poly.getCoefficients();
			cFields = new DecimalTextField[coeffs.length];
			// Runs from the highest power down so it appears in the top row; with 3 coefficients,
			// i=2 goes to row 0 and i=0 to row 2.
			for (int i = coeffs.length - 1; i >= 0; i--) {
				gbc.gridy = gbc2.gridy = coeffs.length - i - 1;
				
				cFields[i] = new DecimalTextField(10);
				cFields[i].setText(coeffs[i]);
				
				editPanel.add(cFields[i], gbc);
				
				JLabel powerLabel;
				// Labels read "x^i +" for powers above 1 and "x +" for power 1, and the constant
				// term gets an empty label.
				if (i > 1){
					powerLabel = new JLabel("<html><nobr>x<sup>" + i + "</sup> + </nobr></html>");
				} else if ( i == 1) {
					powerLabel = new JLabel("<html><nobr>x + </nobr></html>");
				} else {
					powerLabel = new JLabel("");
				}
				editPanel.add(powerLabel, gbc2);
			}
			
		main.add(editPanel, BorderLayout.CENTER);
		
		// Buttons
		JPanel buttonPanel = new JPanel(new FlowLayout());
		
			// OK Button
			JButton ok = new JButton("OK");
			
			// Cancel Button
			JButton cancel = new JButton("Cancel");
			
			// Add buttons to panel
			buttonPanel.add(ok);
			buttonPanel.add(cancel);
				
		// Add buttonPanel into main panel
		main.add(buttonPanel, BorderLayout.SOUTH);
		
		/*
		 *  ActionListeners
		 */
		cancel.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				dispose();
			}
		});
		
		ok.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				String[] coeffs = new String[cFields.length];
				for (int i = 0; i < cFields.length; i++){
					coeffs[i] = cFields[i].getText();
				}
				
				try {
					poly.setCoefficients(coeffs);
				} catch (IllegalArgumentException iae){
					JOptionPane.showMessageDialog(EditPolyDialog.this, "Coefficients must be numeric.", "Parse Error", JOptionPane.ERROR_MESSAGE);
					return;
				}
				
				applied = true;
				dispose();
			}
		});
		
		return main;
	}
	
	/*
	 * Constructor helper
	 */
	private void construct(Polynomial poly){
		// Must be assigned before buildContentPane runs, because that method reads the
		// coefficients from poly.
		this.poly = poly;
		
		applied = false;
		
		setContentPane(buildContentPane());
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		
		pack();
	}
	
	/*
	 * Other Methods
	 */
	public boolean wasApplied(){
		return applied;
	}
}
