package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.FlowLayout;
import java.awt.Font;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
* Window with a short usage summary.
*/
public class Quickinfo extends JFrame {
    
    /** Creates new form QuickInfo */
    public Quickinfo() {
        // The window becomes visible as soon as it is constructed.
        initComponents();
        this.setVisible(true);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
	
    private void initComponents() {
    
	jLabelUsage = new JLabel();
	
	getContentPane().setLayout(new FlowLayout());
	
	// Closing disposes only this window, leaving the rest of the program running.
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	setTitle("VeaR - Quick Info");
	getAccessibleContext().setAccessibleName("VeaR - Quick Info");
	
	jLabelUsage.setFont(new Font("Dialog", Font.PLAIN, 12));
	jLabelUsage.setText("<HTML> <b>Navigation</b> <ul> <li>LEFT MOUSE BUTTON - rotate</li> <li>CENTER MOUSE BUTTON - translate</li> <li>RIGHT MOUSE BUTTON - scale</li><li> MOUSE WHEEL - increase/decrease fog </li></ul><br> ");
	getContentPane().add(jLabelUsage);
	
	pack();
	
    }
    
    
    private JLabel jLabelUsage;
    
}
