/*
 * Builds and shows a fixed "About" window. The constructor lays out a logo, the program name, an
 * author line, contact and website fields and a date label in one GridBagLayout column, then
 * centres the window on the screen and makes it visible. Each component gets its own
 * GridBagConstraints with gridx 0 and a gridy row, so the on-screen order follows gridy, not the
 * order of the add calls. Nothing is read back after construction.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.BevelBorder;

/**
* An "About..." screen.
*
*/
public class About extends JFrame {
    
    /** Creates new form About */
    public About() {
        // Layout, packing and centring all happen before the window is made visible, so it first
        // appears already sized and placed.
        initComponents();
        setVisible(true);
    }

    private void initComponents() {
        jLabelName = new JLabel();
        jLabelAffiliations = new JLabel();
        jLabelLogo = new JLabel();
        jLabelAuthor = new JLabel();
        jTextFieldAuthorContact = new JTextField();
        jTextFieldWebsite = new JTextField();
        jLabelDate = new JLabel();
        GridBagConstraints gridBagConstraints;

        getContentPane().setLayout(new GridBagLayout());

        // DISPOSE_ON_CLOSE releases only this window, so closing it leaves the rest of the program
        // running.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("VeaR - About...");
        setAlwaysOnTop(true);
        setBackground(new Color(255, 255, 255));
        setName("frameAbout");
        getAccessibleContext().setAccessibleName("VeaR - About");

        jLabelName.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelName.setForeground(new Color(51, 0, 204));
        // The text is HTML, so the label renders the bold, the larger font and the line breaks;
        // the part between <!-- and --> is an HTML comment and is not displayed.
        jLabelName.setText("<HTML> <CENTER> <b><FONT size=\"+1\">VeaR 0.3</FONT><br><!-- codename jEllipse</b><br>--> the geometry-based structural highlighter </CENTER>");
        // A new constraints object is made for each component, so insets set for one component do
        // not carry over; the author label at gridy 2, for example, keeps the default zero insets.
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        // The rows used are 0, 1, 2, 4, 5, 6 and 7. Row 3 holds nothing, and GridBagLayout gives
        // an empty row no height, so it leaves no visible gap.
        gridBagConstraints.gridy = 1;
        gridBagConstraints.insets = new Insets(5, 5, 5, 5);
        getContentPane().add(jLabelName, gridBagConstraints);
        jLabelName.getAccessibleContext().setAccessibleName("<HTML>\n<CENTER>\n<b><FONT size=\"+1\">VeaR 0.21</FONT><br>\ncodename jEllipse</b><br>\nthe geometry-based structural highlighter\n</CENTER>");

        jLabelAffiliations.setFont(new Font("Dialog", Font.PLAIN, 12));
        jLabelAffiliations.setText("<HTML><CENTER>Department of Example Studies<br> Sample Faculty of Example University,<br> Sampletown, Examplestan<br> </CENTER>");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 5;
        gridBagConstraints.insets = new Insets(15, 5, 5, 5);
        getContentPane().add(jLabelAffiliations, gridBagConstraints);

        // The image is looked up on the classpath by this absolute resource path.
        jLabelLogo.setIcon(new ImageIcon(getClass().getResource("/pl/peldera/cmuj/bioinformatics/jellipse/img/jelly-logo.png")));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 0;
        gridBagConstraints.insets = new Insets(10, 5, 5, 5);
        getContentPane().add(jLabelLogo, gridBagConstraints);

        jLabelAuthor.setText("<HTML> <CENTER>by<br> <b>Jan Example</b></CENTER>");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 2;
        getContentPane().add(jLabelAuthor, gridBagConstraints);

        // A non-editable text field, unlike a label, still lets the user select and copy its text.
        jTextFieldAuthorContact.setEditable(false);
        jTextFieldAuthorContact.setHorizontalAlignment(SwingConstants.CENTER);
        jTextFieldAuthorContact.setText("author@mail.example");
        jTextFieldAuthorContact.setBorder(new BevelBorder(BevelBorder.LOWERED));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 4;
        getContentPane().add(jTextFieldAuthorContact, gridBagConstraints);

        jTextFieldWebsite.setEditable(false);
        jTextFieldWebsite.setText("www.lab.example");
        jTextFieldWebsite.setBorder(new BevelBorder(BevelBorder.LOWERED));
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 6;
        getContentPane().add(jTextFieldWebsite, gridBagConstraints);

        jLabelDate.setFont(new Font("Dialog", Font.ITALIC, 12));
        jLabelDate.setText("December 2005");
        gridBagConstraints = new GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 7;
        gridBagConstraints.insets = new Insets(10, 0, 15, 0);
        getContentPane().add(jLabelDate, gridBagConstraints);

        // pack must come before getSize, because only then does the window have its preferred
        // size. Example: a 1920x1080 screen and a 300x400 window give a location of (810, 340).
        pack();
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension dialogSize = getSize();
        setLocation((screenSize.width - dialogSize.width) / 2, (screenSize.height - dialogSize.height) / 2);
    }

    /**
     * These components are created and placed only in initComponents.
     */
    private JLabel jLabelAffiliations;
    private JLabel jLabelAuthor;
    private JLabel jLabelDate;
    private JLabel jLabelLogo;
    private JLabel jLabelName;
    private JTextField jTextFieldAuthorContact;
    private JTextField jTextFieldWebsite;
}
