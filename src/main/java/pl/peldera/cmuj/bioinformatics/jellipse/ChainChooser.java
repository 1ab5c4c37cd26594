/*
 * Works out which chain of a multi-chain input to use. With a single chain, its id is stored at
 * once and no window is shown. Otherwise the window shows one button per chain-id character, and a
 * click stores that character and wakes any waiter. getSelectedChainId blocks its caller on this
 * object's monitor until a choice exists, then schedules the window's disposal and returns the
 * choice. The '\0' value in selectedchainid means "not chosen yet" and links the two sides.
 * Because the wait blocks its thread, the getter must not run on the Swing event thread while
 * buttons are shown, or the clicks could never be delivered.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

/**
 * A dialog utility for choosing a chain from PDB file.
 * If PDB file contains more than a single chain this windows pops
 * up allowing a user to choose what chain should be considered in the computation.
 */
public final class ChainChooser extends JFrame 
{

    /**
     * One listener instance serves every chain button; it takes the chain id from the caption of
     * the button that was clicked.
     */
    class ButtonListener implements ActionListener 
	{
	 	public void actionPerformed(ActionEvent e) 
        {
			String btncaption = ((JButton)e.getSource()).getText();
			parse(btncaption);
		}
	}
	
	/**
	 * The method is synchronized because notifyAll needs the monitor, and holding it also makes
	 * the new value visible to the thread waiting in getSelectedChainId. The first character of
	 * the caption is the chain id.
	 */
	private final synchronized void parse(String btncaption) 
    {
            selectedchainid = btncaption.charAt(0);
            notifyAll();
	}

    private char selectedchainid ='\0';

    /**
     * chainids must hold at least numofchains characters, one per chain, in button order.
     */
    public ChainChooser(int numofchains, String chainids)
    {
        // Initialization of the dialog (Swing, Frame etc...)
        initComponents();

        // Centring uses the size that initComponents packed, before any chain buttons are added.
        centerWindow(this);

        ButtonListener blistener = new ButtonListener();
        // With a single chain the choice is set here, so getSelectedChainId returns at once
        // without waiting.
        if (numofchains == 1) 
        {
            selectedchainid = chainids.charAt(0);
        }
        else 
        {
                // If chainids is shorter than numofchains, charAt throws and the program exits
                // with status 1.
                try {
                for (int i=0;i<numofchains; i++) {
                    // Example: with chainids "ABC" and numofchains 3, the buttons are captioned
                    // "A", "B" and "C".
                    JButton btn = new JButton(chainids.charAt(i)+"");
                    jPanel2.add(btn);
                    btn.addActionListener(blistener);
                }
            } 
            catch (StringIndexOutOfBoundsException sioobe) {
                System.out.println("Problems while searching chains, sorry, exiting...");
                System.exit(1);
            } finally {
                pack();
                setVisible(true);
            }
        }
    }
    
    public synchronized char getSelectedChainId()
    {
        try
        {
            // The wait sits in a loop, so a wake-up that leaves the value at '\0' just waits
            // again. After an interrupt the method prints a message and returns whatever is
            // stored, which may still be '\0'.
            while (selectedchainid == '\0') { wait(); } 
        }
        catch (InterruptedException ie) { System.out.println("Unexpected exception: " + ie); }
        // Disposal is queued on the event dispatch thread, and the method returns without waiting
        // for it to finish.
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                dispose();
            }
        });
        return selectedchainid;
    }

    // centers the window on the screen
    private static void centerWindow(Component frame) 
    {
        Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension frameSize = frame.getSize();

        // The size is clamped to the screen so the offsets never go negative, and >> 1 halves
        // them. Example: a 1280x1024 screen and a 200x100 frame give (540, 462).
        if (frameSize.width > screenSize.width) 
            frameSize.width = screenSize.width;

        if (frameSize.height > screenSize.height) 
            frameSize.height = screenSize.height;

        frame.setLocation((screenSize.width - frameSize.width) >> 1, (screenSize.height - frameSize.height) >> 1);
    }
    
    private void initComponents() {//GEN-BEGIN:initComponents
        jPanel1 = new JPanel();
        jLabel1 = new JLabel();
        jPanel2 = new JPanel();
        
        // EXIT_ON_CLOSE ends the whole program if this window is closed without making a choice.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("VeaR/jEllipse");
        jLabel1.setFont(new java.awt.Font("Dialog", Font.PLAIN, 12));
        jLabel1.setHorizontalAlignment(SwingConstants.CENTER);
        jLabel1.setText("<html><center>jEllipse found that there is <br><b>more than one chain</b> <br>in the PDB file.</center>");
        jLabel1.setVerticalAlignment(SwingConstants.TOP);
        jLabel1.setHorizontalTextPosition(SwingConstants.CENTER);
        jPanel1.add(jLabel1);
        
        getContentPane().add(jPanel1, BorderLayout.NORTH);
        // jPanel2 is the container that the constructor fills with chain buttons.
        jPanel2.setBorder(new TitledBorder("Please select chain"));
        getContentPane().add(jPanel2, BorderLayout.CENTER);
        pack();
    }//GEN-END:initComponents

    private JLabel jLabel1;
    private JPanel jPanel1;
    private JPanel jPanel2;

}
