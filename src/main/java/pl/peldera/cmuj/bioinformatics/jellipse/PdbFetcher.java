/*
 * Shows a window offering two sources for a PDB structure: a download from RCSB by four-letter id,
 * or a local file. The chosen text is turned into a PdbFile. The constructor shows the frame and
 * then blocks on this object's monitor until the field pdb is non-null. The button handlers run on
 * the Swing event thread, read the whole text into pdbContent, build the PdbFile and call notify.
 * A failed download also notifies but leaves pdb null, so the waiter goes back to waiting and the
 * user can try again. getPdbFile then hands the result over and disposes the frame.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Color;
import java.awt.Component;
import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.zip.GZIPInputStream;

import javax.swing.JFileChooser;

/**
 * Frame that lets the user choose the source of a PDB file, either retrieved from RCSB or loaded
 * from the local file system. The constructor blocks until a file has been read; getPdbFile()
 * then returns the PdbFile object and disposes the frame.
 */
public class PdbFetcher extends javax.swing.JFrame {

    /**
     * Upper-cased id, taken from the text field or from the first four characters of a chosen file
     * name, and passed to every PdbFile built here.
     */
    private String pdbid = new String();
    /**
     * Whole downloaded or loaded text with each line ending in a single '\n', since readLine
     * strips the original terminators; set to null after a failed download.
     */
    private StringBuffer pdbContent = null;

    /**
     * Set only after a complete read succeeds; it becoming non-null is what ends waitForRetrieval
     * and lets the constructor return.
     */
    private PdbFile pdb = null;

    @SuppressWarnings("unused")
    private int pdbsize = -1;

    public PdbFetcher() {
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        initComponents();
        centerWindow(this);
        setVisible(true);
        // Blocks here, so the constructor must be called off the Swing event thread, because the
        // button handlers that end the wait run on that thread.
        waitForRetrieval();
    }

    /**
     * Clamps the measured size to the screen, then halves the leftover space with >> 1. For a
     * 1920x1080 screen and a 400x200 frame the location is (760, 440), and an oversized frame
     * lands at 0.
     */
    private void centerWindow(Component frame) {
        java.awt.Dimension screenSize = java.awt.Toolkit.getDefaultToolkit().getScreenSize();
        java.awt.Dimension frameSize = frame.getSize();

        if (frameSize.width > screenSize.width)
            frameSize.width = screenSize.width;
        if (frameSize.height > screenSize.height)
            frameSize.height = screenSize.height;

        frame.setLocation((screenSize.width - frameSize.width) >> 1,
                (screenSize.height - frameSize.height) >> 1);
    }

    private synchronized void waitForRetrieval() {
        try {
            // The loop rechecks pdb after each wakeup, so a notify from a failed download, or a
            // spurious wakeup, sends the thread back to wait.
            while (pdb == null) {
                wait();
            }

        } catch (InterruptedException ie) {
            // On interruption the wait ends with pdb possibly still null, and the constructor
            // returns anyway.
            System.out.println("Unexpected exception: " + ie);
        }
    }

    /**
     * Runs while holding the monitor, so the waiting constructor can only resume after this method
     * returns.
     */
    private synchronized void getPdbFtp(final String pdbid) {
        String protocol = "http";
        String host = "www.rcsb.org";

        // For id 1KYS the path is
        // /pdb/cgi/export.cgi/1KYS.pdb.gz?format=PDB&pdbId=1KYS&compression=gz, and the reply is
        // read as gzip data.
        String path = "/pdb/cgi/export.cgi/" + pdbid + ".pdb.gz?format=PDB&pdbId=" + pdbid
                + "&compression=gz";

        String pdbsuffix = ".pdb";

        URL pdburl = null;
        URLConnection pdbcon = null;

        try {
            pdburl = new URL(protocol, host, path);
            pdbcon = pdburl.openConnection();
            pdbcon.connect();

            // The network stream and the gzip reader are closed when reading ends or fails.
            try (InputStream pdbin = pdbcon.getInputStream();
                    BufferedReader pdbinbuf = new BufferedReader(new InputStreamReader(
                    new GZIPInputStream(pdbin)))) {

                pdbContent = new StringBuffer();

                String pdbline;
                while ((pdbline = pdbinbuf.readLine()) != null) {
                    pdbContent.append(pdbline + '\n');
                }
            }

            // The id comes from the field set by setPdbId, not from the parameter; in the button
            // flow both hold the same upper-cased text.
            pdb = new PdbFile(pdbContent.toString(), getPdbId());

            notify();

        } catch (MalformedURLException murle) {
            System.out.println(murle.toString());
            pdbContent = null;

            // Notifies with pdb unchanged, so the waiter wakes, sees null and waits again; the I/O
            // branch below does the same.
            notify();
        } catch (IOException ioe) {
            System.err.println("Sorry, retrieval of the PDB file from RCSB failed ("
                    + ioe.toString() + ")");
            System.out.println("Please check your PDB ID entry or let know the programmer "
                    + "(maintainer@pdbtool.example)");

            pdbContent = null;

            notify();
        }
    }

    /**
     * Reads the whole file before building PdbFile; on an exception nothing is notified and the
     * waiter keeps waiting. The file is closed either way.
     */
    private synchronized void getPdbLoad(final String pdbpath) {
        try (BufferedReader pdbin = new BufferedReader(new FileReader(pdbpath))) {
            pdbContent = new StringBuffer();
            String pdbline;

            while ((pdbline = pdbin.readLine()) != null)
                pdbContent.append(pdbline + '\n');

            pdb = new PdbFile(pdbContent.toString(), getPdbId());

            notify();

        } catch (FileNotFoundException fnfe) {
            System.out.println(fnfe.toString());
        } catch (IOException ioe) {
            System.out.println(ioe.toString());
        }
    }

    /**
     * Schedules disposal on the event thread and returns at once, so the caller gets pdb while the
     * frame closes later; the result is null if the wait ended by interruption.
     */
    public PdbFile getPdbFile() {
        javax.swing.SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dispose();
            }
        });

        return pdb;
    }

    private void setPdbId(final String pdbid) {
        // Upper-casing gives the text-field id and the file-name id the same form, e.g. 1kys
        // becomes 1KYS.
        this.pdbid = pdbid.toUpperCase();
    }

    public String getPdbId() {
        return pdbid;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    private void initComponents() {
        jFileChooserSelectPdb = new javax.swing.JFileChooser();
        jPanelGetPdbViaFtp = new javax.swing.JPanel();
        jLabelFtpPdbId = new javax.swing.JLabel();
        // The width of 4 columns given here is replaced by setColumns(3) below.
        jTextFieldFtpPdbId = new javax.swing.JTextField(4);
        jButtonFtpPdbRetrieve = new javax.swing.JButton();
        jLabel1 = new javax.swing.JLabel();
        jPanelGetPdbViaLocal = new javax.swing.JPanel();
        jButtonPdbFileChoose = new javax.swing.JButton();

        jFileChooserSelectPdb.setDialogTitle("Select single pdb file");
        getContentPane().setLayout(
                new javax.swing.BoxLayout(getContentPane(), javax.swing.BoxLayout.Y_AXIS));

        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("VeaR - choose source of the pdb file");
        getAccessibleContext().setAccessibleName("VeaR - choose source of the pdb file");
        jPanelGetPdbViaFtp.setLayout(new java.awt.GridBagLayout());

        jPanelGetPdbViaFtp.setBorder(new javax.swing.border.TitledBorder(null, "Remote sever",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.DEFAULT_POSITION, new java.awt.Font("Dialog",
                        java.awt.Font.PLAIN, 12)));
        jLabelFtpPdbId.setLabelFor(jTextFieldFtpPdbId);
        jLabelFtpPdbId.setText("    PDB ID ");
        // With the default gridx, the label, field and button fill row 0 from left to right in the
        // order they are added.
        java.awt.GridBagConstraints gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 15, 0, 5);
        jPanelGetPdbViaFtp.add(jLabelFtpPdbId, gridBagConstraints);

        jLabelFtpPdbId.getAccessibleContext().setAccessibleName("");
        jTextFieldFtpPdbId.setColumns(3);
        jTextFieldFtpPdbId.setText("1kys");
        jTextFieldFtpPdbId.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jTextFieldFtpPdbIdActionPerformed(evt);
            }
        });

        jTextFieldFtpPdbId.addKeyListener(new java.awt.event.KeyAdapter() {
            public void keyReleased(java.awt.event.KeyEvent evt) {
                jTextFieldFtpPdbIdKeyReleased(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 5);
        jPanelGetPdbViaFtp.add(jTextFieldFtpPdbId, gridBagConstraints);

        jButtonFtpPdbRetrieve.setText("Retrieve from RCSB");
        jButtonFtpPdbRetrieve.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonFtpPdbRetrieveActionPerformed(evt);
            }
        });

        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.insets = new java.awt.Insets(0, 0, 0, 15);
        jPanelGetPdbViaFtp.add(jButtonFtpPdbRetrieve, gridBagConstraints);

        jLabel1.setFont(new java.awt.Font("Dialog", java.awt.Font.PLAIN, 9));
        jLabel1.setForeground(new java.awt.Color(153, 153, 153));
        jLabel1.setText("please be patient - it may take some time depending on your bandwidth");
        // The hint sits on row 1 under all three row-0 cells and stretches across them.
        gridBagConstraints = new java.awt.GridBagConstraints();
        gridBagConstraints.gridx = 0;
        gridBagConstraints.gridy = 1;
        gridBagConstraints.gridwidth = 3;
        gridBagConstraints.fill = java.awt.GridBagConstraints.HORIZONTAL;
        jPanelGetPdbViaFtp.add(jLabel1, gridBagConstraints);

        getContentPane().add(jPanelGetPdbViaFtp);

        jPanelGetPdbViaFtp.getAccessibleContext().setAccessibleName(
                "Retrieve PDB from remote sever via ftp");
        jPanelGetPdbViaLocal.setBorder(new javax.swing.border.TitledBorder(null, "Local pdb file",
                javax.swing.border.TitledBorder.DEFAULT_JUSTIFICATION,
                javax.swing.border.TitledBorder.CENTER, new java.awt.Font("Dialog",
                        java.awt.Font.PLAIN, 12)));
        jButtonPdbFileChoose.setText("  Browse local file system...  ");
        jButtonPdbFileChoose.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jButtonPdbFileChooseActionPerformed(evt);
            }
        });

        jPanelGetPdbViaLocal.add(jButtonPdbFileChoose);

        getContentPane().add(jPanelGetPdbViaLocal);

        pack();
    }

    private void jTextFieldFtpPdbIdActionPerformed(java.awt.event.ActionEvent evt) {
    }

    /**
     * Changes colour only: four characters give white and any other length, e.g. 1ky, gives pink;
     * retrieval is not blocked by the length.
     */
    private void jTextFieldFtpPdbIdKeyReleased(java.awt.event.KeyEvent evt) {
        if (jTextFieldFtpPdbId.getText().length() == 4)
            jTextFieldFtpPdbId.setBackground(Color.WHITE);
        else
            jTextFieldFtpPdbId.setBackground(Color.PINK);
    }

    private void jButtonFtpPdbRetrieveActionPerformed(java.awt.event.ActionEvent evt) {
        // The id is stored first because getPdbFtp builds the PdbFile from the stored id.
        setPdbId(jTextFieldFtpPdbId.getText());
        getPdbFtp(getPdbId());
    }

    private void jButtonPdbFileChooseActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser jFileChooserSelectPdb = new javax.swing.JFileChooser();

        FFilter filter = new FFilter(new String[] { "pdb", "PDB" },
                "Protein Data Bank format protein structure file");
        jFileChooserSelectPdb.addChoosableFileFilter(filter);

        // The dialog's return value is not checked; on cancel getSelectedFile() is null, and the
        // call below throws the NullPointerException caught at the end.
        jFileChooserSelectPdb.showOpenDialog(this);

        try {
            String pdbpath = jFileChooserSelectPdb.getSelectedFile().getAbsolutePath();
            // The id is taken from the first 4 characters of the file name, e.g. "1abc.pdb" gives
            // "1ABC"; a shorter name is taken whole.
            String pdbfilename = jFileChooserSelectPdb.getSelectedFile().getName();
            setPdbId(pdbfilename.substring(0, Math.min(4, pdbfilename.length())));

            // Runs on the event thread. On success getPdbLoad notifies the waiting constructor; on
            // a read error the window stays open for another try.
            getPdbLoad(pdbpath);
        } catch (NullPointerException npe) {
            System.out.println("No file choosen!");
        }
    }

    private javax.swing.JButton jButtonFtpPdbRetrieve;
    private javax.swing.JButton jButtonPdbFileChoose;
    private javax.swing.JFileChooser jFileChooserSelectPdb;
    private javax.swing.JLabel jLabel1;
    private javax.swing.JLabel jLabelFtpPdbId;
    private javax.swing.JPanel jPanelGetPdbViaFtp;
    private javax.swing.JPanel jPanelGetPdbViaLocal;
    private javax.swing.JTextField jTextFieldFtpPdbId;

}
