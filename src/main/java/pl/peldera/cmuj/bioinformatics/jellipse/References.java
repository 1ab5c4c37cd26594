/*
 * Shows a window with an HTML list of publications, sized to its content and centred on the
 * screen; the constructor builds it and then makes it visible.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.Toolkit;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
* Window listing the publications behind the program.
*/
public class References extends JFrame {
    
    /** Creates new form References */
    public References() {
        // The content is built before the window is shown, so it appears already sized and placed.
        initComponents();
        this.setVisible(true);
    }
    
    /** This method is called from within the constructor to
     * initialize the form.
     */
	
    private void initComponents() {
    
	jLabelReferences = new JLabel();
	
	getContentPane().setLayout(new FlowLayout());
	
	// Closing disposes only this window.
	setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
	setTitle("VeaR - fundamental publications");
	setName("frameReferences");
	getAccessibleContext().setAccessibleName("VeaR - fundamental publications");
	
	jLabelReferences.setFont(new Font("Dialog", Font.PLAIN, 12));
	// The leading <HTML> tag makes the label render the markup; line breaks come from the <br>
	// tags.
	jLabelReferences.setText("<HTML>&nbsp;&nbsp<B>References</B>\n<ul>\n<li>Kowal A., 1995, Modelling the optimal simulation path <br>\nin the peptide chain folding - Studies based on geometry<br>\nof alanine heptapeptide &nbsp<i>J Theor Biol</i>, <b> 177</b>, 283-288 </li>\n<br>\n<li>Kowal A., 1995, The geomerical analysis of peptide <br>\nbackbone structure and its local deformations &nbsp<br>\n<i>Biochimie</i>, <b>77</b>, 204-216 </li>\n</ul>\n<br>\n\n&nbsp;&nbsp<B>Selected related publications </B>\n<ul>\n<li>Sadowski, P. et al, 2003, Search for structural similarity <br>\nin proteins &nbsp<i>Bioinformatics</i> <b>19</b>,  117-124<br>\n [<font color=\"green\">here the present app was introduced</font>]</li>\n<br>\n<li>Wiercik, T. et al, 2004, Limited conformational<br>\n space for early-stage protein folding simulation &nbsp<br>\n<i>Bioinformatics</i> <b>20</b>, 199-205</li>\n<li></li>\n</ul>\n\n");
	getContentPane().add(jLabelReferences);
	
	// pack must run before getSize, since the centring below uses the packed size; a 400×300
	// window on a 1920×1080 screen goes to (760, 390).
	pack();
	
	Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	Dimension dialogSize = getSize();    
	
	// center on screen
	this.setLocation((screenSize.width - dialogSize.width) / 2,
			(screenSize.height - dialogSize.height) / 2);
	
    }
    
    
    private JLabel jLabelReferences;
    
}
