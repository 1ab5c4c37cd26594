/*
 * Builds the main window of a protein chain viewer: it obtains a PdbFile from PdbFetcher and a
 * chain id from ChainChooser, runs the chain's calculations, then shows four views of that chain
 * side by side. Two JOGL canvases, one for the structure and one for the profile plot, are each
 * redrawn by their own animator thread, while a RamachandranMap and a LnRvsVPlot panel are
 * ordinary Swing components. Menu handlers replace the shared Property or Colorscheme field or
 * switch the backbone mode, call updateProperty or a setter on the structure renderer, and
 * re-colour the menu so only the chosen entry is white. makeLayout places all four views by fixed
 * fractions of the frame size and runs again on every resize, refresh or full-screen switch. Both
 * animators must be stopped before the application exits or reloads.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.DisplayMode;
import java.awt.EventQueue;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.awt.GridBagConstraints;
import java.awt.Toolkit;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

import net.java.games.jogl.GLCanvas;
import net.java.games.jogl.GLCapabilities;
import net.java.games.jogl.GLDrawable;
import net.java.games.jogl.GLDrawableFactory;
import net.java.games.jogl.GLException;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;

public class jEllipse extends JFrame {
	/**
	 * One capabilities object is shared by both GL canvases, so they are created with the same
	 * requested settings; it is also the object queried for the startup performance warnings.
	 */
	final GLCapabilities glcaps=new GLCapabilities();							
	GLCanvas glCanvasMolecule=null;																	
	GLCanvas glCanvasPlot=null;																			
	JPanel jPanelRamachandranMap=null;																	
	JPanel jPanelLnRvsVPlot=null;																		

	/**
	 * Redraws the structure canvas with a 1 ms pause between frames, so it responds quickly while
	 * the user rotates the molecule.
	 */
	NotSoGreedyAnimator animatorMolecule=null;							
	/**
	 * Redraws the plot canvas with a 200 ms pause, at most five frames a second, which is enough
	 * for a view that rarely changes.
	 */
	QuiteLazyAnimator animatorPlot=null;								
	
	StructureRenderer StructureRer=null;								
	PlotRenderer PlotRer=null;											

	/**
	 * The single chain shown by every view; all four views and both renderers are built from this
	 * same object.
	 */
	Peptide chain=null;													
	/**
	 * Fixed part of the window title, for example "VeaR @ 1ABC[A]"; showPropertyName appends the
	 * current property name to it.
	 */
	String titlestr="";													
	/**
	 * The currently highlighted quantity; it starts as Deviation, which is why the Deviation menu
	 * entry starts white. Its toString fills the title and its toShortString fills export file
	 * names.
	 */
	Plottable Property=new Deviation();									
	/**
	 * The current colour scheme; it starts as RedGreen, matching the Red/green entry that starts
	 * white.
	 */
	ColorScheme Colorscheme=new RedGreen();							
	boolean screenshotting_plot=false;									
	boolean screenshotting_structure=false;								
	int plotPbufferWidth=800;											
	int plotPbufferHeight=240;	
	
	PdbFile pdb;
	/**
	 * A space means the file has no chain identifier; the title and the full-screen label then
	 * omit the bracketed chain id.
	 */
	char selectedchainid=' ';
	
	public jEllipse() {
		super();
		pdb = null;
		chain=null;
		selectedchainid=' ';
		
		// These checks only print warnings; startup continues whatever the capabilities report.
		if(!glcaps.getHardwareAccelerated()){
			//we are unfortunate...
			System.err.println("Your graphics is not hardware accelerated!");
			System.out.println("Please, don't expect astonishing performance...");
		}
		if(!glcaps.getDoubleBuffered()){
			//we are unfortunate...
			System.err.println("Your graphics is not double buffered!");
			System.out.println("Please, don't expect astonishing performance while moving the structure around");
		}

		// The whole chain is loaded and chosen before any component exists, because the panels and
		// renderers built below all need the chain in their constructors.
		pdb = (new PdbFetcher()).getPdbFile();
		selectedchainid = (new ChainChooser(pdb.getNumOfChains(),pdb.getChainsIds())).getSelectedChainId();
		chain = pdb.getChain(selectedchainid);
		// The curvature, dihedral and deviation values are computed once, here, before any
		// renderer or panel is built from the chain; the Highlight handlers only switch which of
		// them is shown.
		chain.estimateCurvatures();
		chain.calculatePeptideBondPlanesDihedral();
		chain.calculateDeviations();
		chain.calculateAbsDeviations();

		// initComponents must run first: it creates the menu items used below, sets the null
		// layout, and sets the 800x600 bounds that makeLayout and centerWindow read.
		initComponents();
		
		//I set the icon
	    ClassLoader cl = this.getClass().getClassLoader();		//first we create a classloader
	    // The icon is loaded by its classpath path, so it is looked up inside the application's
	    // jar or class folders rather than the working directory.
	    ImageIcon icon = new ImageIcon(cl.getResource("pl/peldera/cmuj/bioinformatics/jellipse/img/jelly-ico.gif"));						//then we are able to load resources (pictures, etc.)
	    this.setIconImage(icon.getImage());
	    
	    
		// For PDB id 1ABC and chain 'A' this gives "VeaR @ 1ABC[A]"; with chain ' ' it gives "VeaR
		// @ 1ABC".
		titlestr="VeaR @ "+pdb.getPdbId()+(selectedchainid==' '?"":("["+selectedchainid+"]"));
		this.setTitle(titlestr+" - "+Property.toString());
		
		GridBagConstraints gbc=new GridBagConstraints();
		
		//here we create the molecule rendering canvas and add it to the Main Panel
		glCanvasMolecule=GLDrawableFactory.getFactory().createGLCanvas(glcaps);
		getContentPane().add(glCanvasMolecule,gbc);
		
		//here we create the plot rendering canvas and add it to the Main Panel		
		glCanvasPlot=GLDrawableFactory.getFactory().createGLCanvas(glcaps);
		getContentPane().add(glCanvasPlot,gbc);

		//here we create the RamaPlot rendering canvas and add it to the Main Panel
		jPanelRamachandranMap=new RamachandranMap(chain);
		getContentPane().add(jPanelRamachandranMap,gbc);

		//here we create the LnR vs V plot rendering canvas and add it to the Main Panel
		jPanelLnRvsVPlot=new LnRvsVPlot(chain);
		getContentPane().add(jPanelLnRvsVPlot,gbc);

		
		// makeLayout can only run now that all four components exist; before this point a resize
		// event would hit null fields.
		makeLayout();
		
		// centerWindow runs after the bounds are set in initComponents, so it centres the 800x600
		// frame.
		centerWindow(this);
		
		// The animators are stopped from a new thread rather than on the event dispatch thread,
		// because stop() only waits for the animator thread to end when it is not called from the
		// dispatch thread.
		this.addWindowListener( new WindowAdapter(){
			public void windowClosing(WindowEvent e){
				new Thread(new Runnable() { 
					public void run(){
						//stop the animators when the window is closing
						animatorMolecule.stop();
						animatorPlot.stop();
						System.exit(0);
					}
				}).start();																		
			}
		});	


		// The renderers get the frame itself as well as the chain; the menu handlers later reach
		// the structure renderer through StructureRer.
		StructureRer=new StructureRenderer(this, chain);
		glCanvasMolecule.addGLEventListener(StructureRer);

		//here we create the animator for the molecule rendering canvas
		animatorMolecule=new NotSoGreedyAnimator(glCanvasMolecule);

		PlotRer=new PlotRenderer(this,chain);
		glCanvasPlot.addGLEventListener(PlotRer);

		//here we create the animator for the plot rendering canvas
		animatorPlot=new QuiteLazyAnimator(glCanvasPlot);

		//let's animate them
		animatorMolecule.start();
		animatorPlot.start();

		// "indows" is found at index 1 in names such as "Windows XP", so the test is true on any
		// OS name that contains it after the first character.
		if(System.getProperty("os.name").indexOf("indows")>0){
			//we are on windows
			//turn off the export menu items
			jMenuFilePlotExportAsPNG.setVisible(false);						// set invisible in windows
			jMenuFileStructureExportAsPNG.setVisible(false);					// set invisible in windows
			jMenuFileSeparator.setVisible(false);								// set invisible in windows
		}		


	}

	/**
	 * Creates every menu and item, styles them light-on-black, wires each item to its handler, and
	 * sets the frame's listeners and initial bounds; it does not create the canvases or panels.
	 */
	private void initComponents() {// GEN-BEGIN:initComponents
		jMenuBar = new javax.swing.JMenuBar();
		jMenuFile = new javax.swing.JMenu();
		jMenuAnotherAnalyse = new javax.swing.JMenuItem();
		jMenuFileSeparator0 = new javax.swing.JSeparator();
		jMenuFileStructureExportAsPNG = new javax.swing.JMenuItem();
		jMenuFilePlotExportAsPNG = new javax.swing.JMenuItem();
		jMenuFileSeparator = new javax.swing.JSeparator();
		jMenuFileQuit = new javax.swing.JMenuItem();
		jMenuView = new javax.swing.JMenu();
		jMenuViewRefresh = new javax.swing.JMenuItem();
		jMenuViewFullscreen = new javax.swing.JMenuItem();
		jMenuStructure = new javax.swing.JMenu();
		jMenuStructureBackboneComplete = new javax.swing.JMenuItem();
		jMenuStructureBackboneVirtual = new javax.swing.JMenuItem();
		jMenuHighlight = new javax.swing.JMenu();
		jMenuHighlightLnR = new javax.swing.JMenuItem();
		jMenuHighlightAvgDA = new javax.swing.JMenuItem();
		jMenuHighlightDeviation = new javax.swing.JMenuItem();
		jMenuHighlightAbsDeviation = new javax.swing.JMenuItem();
		jMenuColors = new javax.swing.JMenu();
		jMenuColorsRG = new javax.swing.JMenuItem();
		jMenuColorPB = new javax.swing.JMenuItem();
		jMenuHelp = new javax.swing.JMenu();
		jMenuHelpQuickinfo = new javax.swing.JMenuItem();
		jMenuHelpReferences = new javax.swing.JMenuItem();
		jMenuHelpAbout = new javax.swing.JMenuItem();
		jMenuPropertyName = new javax.swing.JMenu();
		// With a null layout the content pane never positions its children itself; makeLayout sets
		// every component's bounds by hand.
		getContentPane().setLayout(null);
		this.setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
		this.setTitle("VeaR");
		this.setBackground(new java.awt.Color(0, 0, 0));
		this
				.setCursor(new java.awt.Cursor(
						java.awt.Cursor.CROSSHAIR_CURSOR));
		this.setForeground(new java.awt.Color(204, 255, 102));
		this.setName("frameMain");
		// Every resize re-runs makeLayout through MainFrameResized, including the resize caused by
		// setBounds at the end of this method, before the canvases exist.
		this.addComponentListener(new java.awt.event.ComponentAdapter() {
			public void componentResized(java.awt.event.ComponentEvent evt) {
				MainFrameResized(evt);
			}
		});
		this.addFocusListener(new java.awt.event.FocusAdapter() {
			public void focusGained(java.awt.event.FocusEvent evt) {
				formFocusGained(evt);
			}
		});
		this.addWindowFocusListener(new java.awt.event.WindowFocusListener() {
			public void windowGainedFocus(java.awt.event.WindowEvent evt) {
				formWindowGainedFocus(evt);
			}

			public void windowLostFocus(java.awt.event.WindowEvent evt) {
			}
		});
		this.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowActivated(java.awt.event.WindowEvent evt) {
				formWindowActivated(evt);
			}
		});
		this.getAccessibleContext().setAccessibleName("VeaR");
		jMenuBar.setBackground(new java.awt.Color(0, 0, 0));
		jMenuBar.setBorder(null);
		jMenuBar.setForeground(new java.awt.Color(255, 255, 255));
		jMenuBar.setDoubleBuffered(true);
		jMenuFile.setBackground(new java.awt.Color(0, 0, 0));
		jMenuFile.setForeground(new java.awt.Color(204, 204, 204));
		jMenuFile.setText("File");
		jMenuFile.setBorderPainted(false);
		// Heavyweight popups are used so the menu can paint over the heavyweight GL canvases; a
		// lightweight popup would be drawn underneath them.
		jMenuFile.getPopupMenu().setLightWeightPopupEnabled(false);
		jMenuAnotherAnalyse.setBackground(new java.awt.Color(0, 0, 0));
		jMenuAnotherAnalyse
				.setForeground(new java.awt.Color(204, 204, 204));
		jMenuAnotherAnalyse.setText("Load another...");
		jMenuAnotherAnalyse.setBorder(null);
		jMenuAnotherAnalyse
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuAnotherAnalyseActionPerformed(evt);
					}
				});
		jMenuFile.add(jMenuAnotherAnalyse);
		jMenuFile.add(jMenuFileSeparator0);
		jMenuFileStructureExportAsPNG.setBackground(new java.awt.Color(0, 0,
				0));
		jMenuFileStructureExportAsPNG.setForeground(new java.awt.Color(204,
				204, 204));
		jMenuFileStructureExportAsPNG.setMnemonic('Q');
		jMenuFileStructureExportAsPNG.setText("Export structure as PNG...");
		jMenuFileStructureExportAsPNG.setBorder(null);
		jMenuFileStructureExportAsPNG.setBorderPainted(false);
		jMenuFileStructureExportAsPNG
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuFileStructureExportAsPNGActionPerformed(evt);
					}
				});
		jMenuFile.add(jMenuFileStructureExportAsPNG);
		jMenuFilePlotExportAsPNG.setBackground(new java.awt.Color(0, 0, 0));
		jMenuFilePlotExportAsPNG
				.setForeground(new java.awt.Color(204, 204, 204));
		jMenuFilePlotExportAsPNG.setMnemonic('Q');
		jMenuFilePlotExportAsPNG.setText("Export profile as PNG...");
		jMenuFilePlotExportAsPNG.setBorder(null);
		jMenuFilePlotExportAsPNG.setBorderPainted(false);
		jMenuFilePlotExportAsPNG
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuFilePlotExportAsPNGActionPerformed(evt);
					}
				});
		jMenuFile.add(jMenuFilePlotExportAsPNG);
		jMenuFile.add(jMenuFileSeparator);
		// With modifier 0 the accelerator is the bare Q key, with no Ctrl or Alt; the same holds
		// for F, R, V, D and A below.
		jMenuFileQuit.setAccelerator(KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_Q, 0));
		jMenuFileQuit.setBackground(new java.awt.Color(0, 0, 0));
		jMenuFileQuit.setForeground(new java.awt.Color(204, 204, 204));
		jMenuFileQuit.setMnemonic('Q');
		jMenuFileQuit.setText("Quit");
		jMenuFileQuit.setBorder(null);
		jMenuFileQuit.setBorderPainted(false);
		jMenuFileQuit
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuFileQuitActionPerformed(evt);
					}
				});
		jMenuFile.add(jMenuFileQuit);
		jMenuBar.add(jMenuFile);
		jMenuView.setBackground(new java.awt.Color(0, 0, 0));
		jMenuView.setBorder(null);
		jMenuView.setForeground(new java.awt.Color(204, 204, 204));
		jMenuView.setText("View");
		jMenuView.getPopupMenu().setLightWeightPopupEnabled(false);
		jMenuViewRefresh.setBackground(new java.awt.Color(0, 0, 0));
		jMenuViewRefresh.setForeground(new java.awt.Color(204, 204, 204));
		jMenuViewRefresh.setText("Refresh");
		jMenuViewRefresh.setBorder(null);
		jMenuViewRefresh
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuViewRefreshActionPerformed(evt);
					}
				});
		jMenuView.add(jMenuViewRefresh);
		jMenuViewFullscreen.setAccelerator(KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_F, 0));
		jMenuViewFullscreen.setBackground(new java.awt.Color(0, 0, 0));
		jMenuViewFullscreen.setForeground(new java.awt.Color(204, 204, 204));
		jMenuViewFullscreen.setMnemonic('f');
		jMenuViewFullscreen.setText("Fullscreen");
		jMenuViewFullscreen.setBorder(null);
		jMenuViewFullscreen
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuViewFullscreenActionPerformed(evt);
					}
				});
		jMenuView.add(jMenuViewFullscreen);
		jMenuBar.add(jMenuView);
		jMenuStructure.setBackground(new java.awt.Color(0, 0, 0));
		jMenuStructure.setForeground(new java.awt.Color(204, 204, 204));
		jMenuStructure.setText("Representation");
		jMenuStructure.getPopupMenu().setLightWeightPopupEnabled(false);
		jMenuStructureBackboneComplete.setBackground(new java.awt.Color(0,
				0, 0));
		jMenuStructureBackboneComplete.setForeground(new java.awt.Color(204,
				204, 204));
		jMenuStructureBackboneComplete.setText("Backbone - complete ");
		jMenuStructureBackboneComplete.setBorder(null);
		jMenuStructureBackboneComplete.setBorderPainted(false);
		jMenuStructureBackboneComplete
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuStructureBackboneCompleteActionPerformed(evt);
					}
				});
		jMenuStructure.add(jMenuStructureBackboneComplete);
		jMenuStructureBackboneVirtual.setBackground(new java.awt.Color(0, 0,
				0));
		// Backbone - virtual starts white, marking it as the selected representation, while its
		// sibling starts in grey.
		jMenuStructureBackboneVirtual.setForeground(new java.awt.Color(255,
				255, 255));
		jMenuStructureBackboneVirtual.setText("Backbone - virtual");
		jMenuStructureBackboneVirtual.setBorder(null);
		jMenuStructureBackboneVirtual.setBorderPainted(false);
		jMenuStructureBackboneVirtual
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuStructureBackboneVirtualActionPerformed(evt);
					}
				});
		jMenuStructure.add(jMenuStructureBackboneVirtual);
		jMenuBar.add(jMenuStructure);
		jMenuHighlight.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHighlight.setForeground(new java.awt.Color(204, 204, 204));
		jMenuHighlight.setText("Highlight");
		jMenuHighlight.getPopupMenu().setLightWeightPopupEnabled(false);
		jMenuHighlightLnR.setAccelerator(KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_R, 0));
		jMenuHighlightLnR.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHighlightLnR.setForeground(new java.awt.Color(204, 204, 204));
		jMenuHighlightLnR.setMnemonic('r');
		jMenuHighlightLnR.setText("Radius of curvature");
		jMenuHighlightLnR.setBorder(null);
		jMenuHighlightLnR.setBorderPainted(false);
		jMenuHighlightLnR
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuHighlightLnRActionPerformed(evt);
					}
				});
		jMenuHighlight.add(jMenuHighlightLnR);
		jMenuHighlightAvgDA.setAccelerator(KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_V, 0));
		jMenuHighlightAvgDA.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHighlightAvgDA.setForeground(new java.awt.Color(204, 204, 204));
		jMenuHighlightAvgDA.setMnemonic('v');
		jMenuHighlightAvgDA
				.setText("Dihedral angle between two consecutive peptide bond planes ");
		jMenuHighlightAvgDA.setBorder(null);
		jMenuHighlightAvgDA.setBorderPainted(false);
		jMenuHighlightAvgDA
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuHighlightAvgDAActionPerformed(evt);
					}
				});
		jMenuHighlight.add(jMenuHighlightAvgDA);
		jMenuHighlightDeviation.setAccelerator(KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_D, 0));
		jMenuHighlightDeviation.setBackground(new java.awt.Color(0, 0, 0));
		// Deviation starts white because the Property field starts as a Deviation.
		jMenuHighlightDeviation.setForeground(new java.awt.Color(255, 255,
				255));
		jMenuHighlightDeviation.setMnemonic('D');
		jMenuHighlightDeviation
				.setText("Deviation of ln(R) (measured vs expected)");
		jMenuHighlightDeviation.setBorder(null);
		jMenuHighlightDeviation.setBorderPainted(false);
		jMenuHighlightDeviation
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuHighlightDeviationActionPerformed(evt);
					}
				});
		jMenuHighlight.add(jMenuHighlightDeviation);
		jMenuHighlightAbsDeviation.setAccelerator(KeyStroke.getKeyStroke(
				java.awt.event.KeyEvent.VK_A, 0));
		jMenuHighlightAbsDeviation.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHighlightAbsDeviation.setForeground(new java.awt.Color(204, 204,
				204));
		jMenuHighlightAbsDeviation.setMnemonic('A');
		jMenuHighlightAbsDeviation
				.setText("Deviation of ln(R) (observed vs expected) - absolute value");
		jMenuHighlightAbsDeviation.setBorder(null);
		jMenuHighlightAbsDeviation.setBorderPainted(false);
		jMenuHighlightAbsDeviation
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuHighlightAbsDeviationActionPerformed(evt);
					}
				});
		jMenuHighlight.add(jMenuHighlightAbsDeviation);
		jMenuBar.add(jMenuHighlight);
		jMenuColors.setBackground(new java.awt.Color(0, 0, 0));
		jMenuColors.setForeground(new java.awt.Color(204, 204, 204));
		jMenuColors.setText("Colors");
		jMenuColors.getPopupMenu().setLightWeightPopupEnabled(false);
		jMenuColorsRG.setBackground(new java.awt.Color(0, 0, 0));
		// Red/green starts white because the Colorscheme field starts as a RedGreen.
		jMenuColorsRG.setForeground(new java.awt.Color(255, 255, 255));
		jMenuColorsRG.setText("Red/green");
		jMenuColorsRG.setBorder(null);
		jMenuColorsRG.setBorderPainted(false);
		jMenuColorsRG.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuColorsRGActionPerformed(evt);
			}
		});
		jMenuColors.add(jMenuColorsRG);
		jMenuColorPB.setBackground(new java.awt.Color(0, 0, 0));
		jMenuColorPB.setForeground(new java.awt.Color(204, 204, 204));
		jMenuColorPB.setText("Pink/blue");
		jMenuColorPB.setBorder(null);
		jMenuColorPB.setBorderPainted(false);
		jMenuColorPB.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuColorPBActionPerformed(evt);
			}
		});
		jMenuColors.add(jMenuColorPB);
		jMenuBar.add(jMenuColors);
		jMenuHelp.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHelp.setForeground(new java.awt.Color(204, 204, 204));
		jMenuHelp.setText("Help");
		jMenuHelp.getPopupMenu().setLightWeightPopupEnabled(false);
		jMenuHelpQuickinfo.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHelpQuickinfo.setForeground(new java.awt.Color(204, 204, 204));
		jMenuHelpQuickinfo.setText("Usage");
		jMenuHelpQuickinfo.setBorder(null);
		jMenuHelpQuickinfo.setBorderPainted(false);
		jMenuHelpQuickinfo
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuHelpQuickinfoActionPerformed(evt);
					}
				});
		jMenuHelp.add(jMenuHelpQuickinfo);
		jMenuHelpReferences.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHelpReferences.setForeground(new java.awt.Color(204, 204, 204));
		jMenuHelpReferences.setText("References");
		jMenuHelpReferences.setBorder(null);
		jMenuHelpReferences.setBorderPainted(false);
		jMenuHelpReferences
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuHelpReferencesActionPerformed(evt);
					}
				});
		jMenuHelp.add(jMenuHelpReferences);
		jMenuHelpAbout.setBackground(new java.awt.Color(0, 0, 0));
		jMenuHelpAbout.setForeground(new java.awt.Color(204, 204, 204));
		jMenuHelpAbout.setText("About");
		jMenuHelpAbout.setBorder(null);
		jMenuHelpAbout.setBorderPainted(false);
		jMenuHelpAbout.addActionListener(new java.awt.event.ActionListener() {
			public void actionPerformed(java.awt.event.ActionEvent evt) {
				jMenuHelpAboutActionPerformed(evt);
			}
		});
		jMenuHelp.add(jMenuHelpAbout);
		jMenuBar.add(jMenuHelp);
		// This menu has no items and is used as a text label at the right of the menu bar;
		// showPropertyName fills it only in full-screen mode, where there is no title bar.
		jMenuPropertyName.setForeground(new java.awt.Color(230, 232, 230));
		jMenuPropertyName.setHorizontalAlignment(javax.swing.SwingConstants.RIGHT);
		jMenuPropertyName.setHorizontalTextPosition(javax.swing.SwingConstants.RIGHT);
		jMenuPropertyName
				.addActionListener(new java.awt.event.ActionListener() {
					public void actionPerformed(java.awt.event.ActionEvent evt) {
						jMenuPropertyNameActionPerformed(evt);
					}
				});
		jMenuBar.add(jMenuPropertyName);
		jMenuPropertyName.getAccessibleContext().setAccessibleName("Menu");
		setJMenuBar(jMenuBar);
		// These bounds are the window-mode size; the full-screen handler restores the same 800x600
		// when leaving full screen.
		this.setBounds(0, 0, 800, 600);
	}// GEN-END:initComponents

	private void jMenuFileStructureExportAsPNGActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuFileStructureExportAsPNGActionPerformed

		//make a new renderer which will be used to take the screenshot
		StructureRenderer shotStructureRer=new StructureRenderer(this, chain, StructureRer.getRotationMatrix());
		
		ScreenShot sshot = new ScreenShot(this,shotStructureRer);
		
		//take shot and save as a .PNG file named "vear-pdbid-property.png"
		sshot.takeAndSaveAs("vear-"+pdb.getPdbId().toLowerCase()+"-" +Property.toShortString()+".png");
			
		// Clearing both locals lets the shot renderer and ScreenShot be collected once the handler
		// returns.
		shotStructureRer=null;
		sshot=null;
		
	}// GEN-LAST:event_jMenuFileStructureExportAsPNGActionPerformed

	/**
	 * Disposes this window and builds a fresh jEllipse, which again asks for a file and chain,
	 * through a worker thread.
	 */
	private void jMenuAnotherAnalyseActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuAnotherAnalyseActionPerformed
		// here the application will open once again - another protein
		// we have to dispose of the current molecule model here
		this.dispose();
		// construct builds the new frame off the event dispatch thread; it only runs once
		// worker.start() is called below.
		SwingWorker worker = new SwingWorker() {
			public jEllipse construct() {
				final jEllipse App = new jEllipse();
				App.setVisible(true);
				return App;
			}
		};
		//stop all the animators - Free resources!																							
		try {
			// Because this handler runs on the event dispatch thread, each stop() only raises the
			// animator's stop flag and returns without waiting for its thread to end.
			this.animatorMolecule.stop();
			this.animatorPlot.stop();
			this.finalize();
		} catch (Throwable twb) {
			System.out.println("Whoops while closing main application window: "
					+ twb.toString());
		}
		System.gc();
		// The worker is started last, after the old window is disposed and its animators have been
		// told to stop.
		worker.start();
	}// GEN-LAST:event_jMenuAnotherAnalyseActionPerformed

	private void jMenuPropertyNameActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuPropertyNameActionPerformed
		// this menu only displays the property name
	}// GEN-LAST:event_jMenuPropertyNameActionPerformed

	private void jMenuViewFullscreenActionPerformed(
			java.awt.event.ActionEvent evt) {
		GraphicsEnvironment ge = GraphicsEnvironment
				.getLocalGraphicsEnvironment();
		// The display mode supplies the full-screen size, for example 1280x1024 on such a screen.
		GraphicsDevice gs = ge.getDefaultScreenDevice();
		DisplayMode dm = gs.getDisplayMode();

		this.dispose(); // the decoration can only be changed while the frame is not displayable
		// The item's own text is the toggle state: "Fullscreen" means the frame is currently
		// windowed.
		if (jMenuViewFullscreen.getText().equals("Fullscreen")) {
			jMenuViewFullscreen.setText("Window mode");
			this.setUndecorated(true); // hide the title bar
			this.setSize(new Dimension(dm.getWidth(), dm.getHeight()));
			gs.setFullScreenWindow(this);
		} else {
			jMenuViewFullscreen.setText("Fullscreen");
			this.setUndecorated(false); // show the title bar
			// Full-screen mode is left before shrinking the frame back to 800x600.
			gs.setFullScreenWindow(null);
			this.setSize(new Dimension(800, 600));
		}
		// Showing the frame again fires a resize, which reruns makeLayout with the new size and
		// the new undecorated state.
		this.setVisible(true);
		showPropertyName();
		this.validate();
	}

	private void jMenuFilePlotExportAsPNGActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuFilePlotExportAsPNGActionPerformed

		//make a new PlotRenderer which will be used to take the screenshot
		PlotRenderer shotPlotRer=new PlotRenderer(this, chain);
		
		ScreenShot sshot = new ScreenShot(this,shotPlotRer);
		
		//take shot and save as a .PNG file named "vear-pdbid-property-plot.png"
		sshot.takeAndSaveAs("vear-"+pdb.getPdbId().toLowerCase()+"-" +Property.toShortString()+"-plot.png");
			
		shotPlotRer=null;
		sshot=null;
		
	}// GEN-LAST:event_jMenuFilePlotExportAsPNGActionPerformed

	private void jMenuHelpReferencesActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuHelpReferencesActionPerformed
		// Each Help handler just creates its window; the constructors are expected to show
		// themselves.
		new References();
	}// GEN-LAST:event_jMenuHelpReferencesActionPerformed

	private void jMenuHelpAboutActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuHelpAboutActionPerformed
		new About();
	}// GEN-LAST:event_jMenuHelpAboutActionPerformed

	private void jMenuHelpQuickinfoActionPerformed(
			java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuHelpQuickinfoActionPerformed
		new Quickinfo();
	}// GEN-LAST:event_jMenuHelpQuickinfoActionPerformed

	private void jMenuColorPBActionPerformed(java.awt.event.ActionEvent evt) {
		// The colour handlers change only the scheme and call updateProperty; the window title and
		// label are left alone because they name the property, not the colours.
		this.Colorscheme = new PinkBlue();
		StructureRer.updateProperty();
		// The cast holds because each handler is only attached to a JMenuItem.
		fadeOthers(jMenuColors, (javax.swing.JMenuItem) evt.getSource());
	}

	private void jMenuColorsRGActionPerformed(java.awt.event.ActionEvent evt) {
		this.Colorscheme = new RedGreen();
		StructureRer.updateProperty();
		fadeOthers(jMenuColors, (javax.swing.JMenuItem) evt.getSource());
	}

	private void jMenuHighlightAbsDeviationActionPerformed(
			java.awt.event.ActionEvent evt) {
		// Each Highlight handler replaces Property, tells the structure renderer, re-colours the
		// menu and refreshes the title and label, in that order, so the title always names the new
		// property.
		this.Property = new AbsDeviation();
		StructureRer.updateProperty();
		fadeOthers(jMenuHighlight, (javax.swing.JMenuItem) evt.getSource());
		showPropertyName();
	}

	/**
	 * Splits the frame into a left column of 7/9 of the width and a right column; on the left the
	 * structure canvas gets 8/13 of the height and the plot canvas the rest above the menu bar,
	 * and on the right a square map sits above the LnRvsVPlot panel.
	 */
	void makeLayout() {
		String os = System.getProperty("os.name");

		int menu_height = 0;
		// Space reserved for the title and menu bars; the values are fixed, not measured from the
		// components.
		if (os.equals("Linux")) {
			menu_height = 46;
		} else {
			menu_height = 52;
		}
		// With no title bar only the menu bar remains, so the reserve drops to 18.
		if (isUndecorated() == true) {
			menu_height = 18;
		}

		int window_width = getWidth();
		int window_height = getHeight();

		// For an 800x600 frame on Linux: gl_width = 622, gl_height = 369, diffplot_height = 600 -
		// 369 - 46 = 185 and ramap_wh = 178.
		int gl_width = (int) (window_width * (7.0 / 9.0));
		int gl_height = (int) (window_height * (8.0 / 13.0));

		int diffplot_height = window_height - gl_height - menu_height;
		int ramap_wh = (window_width - gl_width);

		glCanvasMolecule.setBounds(0, 0, gl_width, gl_height);
		glCanvasPlot.setBounds(0, gl_height, gl_width, diffplot_height);
		// The map is square, 178x178 in the example, so its side follows the right column's width
		// and not the window height.
		jPanelRamachandranMap.setBounds(gl_width, 0, ramap_wh, ramap_wh);
		// In the example the LnRvsVPlot panel gets 178 by 600 - 178 - 46 = 376 pixels; with the
		// non-Linux reserve of 52 it would be 370.
		jPanelLnRvsVPlot.setBounds(gl_width, ramap_wh, ramap_wh, window_height
				- ramap_wh - menu_height);

	}

	private void jMenuViewRefreshActionPerformed(java.awt.event.ActionEvent evt) {
		makeLayout();
		this.repaint(); // force a redraw
	}

	/**
	 * This runs on the event dispatch thread, so stop() does not wait for the animator threads
	 * before System.exit ends the process.
	 */
	private void jMenuFileQuitActionPerformed(java.awt.event.ActionEvent evt) {// GEN-FIRST:event_jMenuFileQuitActionPerformed
		// stop the animators when the window is closing
		animatorMolecule.stop();
		animatorPlot.stop();
		System.out.println("\n           Thank You for using VeaR!");
		System.out.println("team of the Sample Research Dept.\n    Sample University, Sample Town,\n                    2005\n");
		System.exit(0);
	}// GEN-LAST:event_jMenuFileQuitActionPerformed

	/**
	 * The three repaint handlers redraw the frame whenever it is activated or gains focus, so the
	 * views are drawn again after another window has covered them.
	 */
	private void formWindowActivated(java.awt.event.WindowEvent evt) {// GEN-FIRST:event_formWindowActivated
		this.repaint(); // force a redraw
	}// GEN-LAST:event_formWindowActivated

	private void formFocusGained(java.awt.event.FocusEvent evt) {// GEN-FIRST:event_formFocusGained
		this.repaint(); // refreshes the canvases
	}// GEN-LAST:event_formFocusGained

	private void MainFrameResized(java.awt.event.ComponentEvent evt) {// GEN-FIRST:event_MainFrameResized
		try {
			makeLayout();
		} catch (NullPointerException npe) {
			// the canvases may not exist yet
		}
	}// GEN-LAST:event_MainFrameResized

	private void jMenuHighlightDeviationActionPerformed(
			java.awt.event.ActionEvent evt) {
		this.Property = new Deviation();
		StructureRer.updateProperty();
		fadeOthers(jMenuHighlight, (javax.swing.JMenuItem) evt.getSource());
		showPropertyName();
	}

	private void jMenuHighlightAvgDAActionPerformed(
			java.awt.event.ActionEvent evt) {
		this.Property = new AvgDihedralAngle();
		StructureRer.updateProperty();
		fadeOthers(jMenuHighlight, (javax.swing.JMenuItem) evt.getSource());
		showPropertyName();
	}

	private void jMenuHighlightLnRActionPerformed(java.awt.event.ActionEvent evt) {
		this.Property = new LnCurvature();
		StructureRer.updateProperty();
		fadeOthers(jMenuHighlight, (javax.swing.JMenuItem) evt.getSource());
		showPropertyName();
	}

	private void formWindowGainedFocus(java.awt.event.WindowEvent evt) {
		this.repaint(); // refreshes the canvases
	}

	private void jMenuStructureBackboneVirtualActionPerformed(
			java.awt.event.ActionEvent evt) {
		// Only the structure renderer changes; the plot and the two panels are unaffected by the
		// backbone mode.
		StructureRer.setBackboneVirtual();
		fadeOthers(jMenuStructure, (javax.swing.JMenuItem) evt.getSource());
	}

	private void jMenuStructureBackboneCompleteActionPerformed(
			java.awt.event.ActionEvent evt) {
		StructureRer.setBackboneComplete();
		fadeOthers(jMenuStructure, (javax.swing.JMenuItem) evt.getSource());
	}

	/**
	 * Greys every item in the menu and then whitens the chosen one, so exactly one entry stands
	 * out. It is only called with the Colors, Highlight and Representation menus, which hold only
	 * menu items.
	 */
	void fadeOthers(JMenu menu, JMenuItem distinguish) {
		// The loop counts down from getItemCount() - 1 to 0; the post-decrement in the test skips
		// the count itself.
		for (int i = menu.getItemCount(); i-- > 0;) {
			menu.getItem(i).setForeground(Color.LIGHT_GRAY);
		}
		distinguish.setForeground(Color.WHITE);
	}

	/**
	 * The title is always updated, but the menu-bar label is filled only when undecorated, because
	 * then there is no title bar to show the property name.
	 */
	void showPropertyName() {
		this.setTitle(titlestr + " - " + Property.toString());
		if (isUndecorated() == true) {
			// For Deviation of 1ABC chain 'A' this gives the property's string, " of 1ABC[A]",
			// padded with spaces and marked by ">>" and "<<".
			jMenuPropertyName.setText("            >> "+ Property.toString() + " of "+pdb.getPdbId() + (selectedchainid == ' ' ? "" : ("["+selectedchainid+"]"))+" <<           ");
		} else {
			jMenuPropertyName.setText("");
		}
	}

	/**
	 * Clamps the frame size to the screen first, so an oversized frame is placed at 0,0 instead of
	 * a negative position.
	 */
	private void centerWindow(Component frame) {
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		Dimension frameSize = frame.getSize();
		if (frameSize.width > screenSize.width)
			frameSize.width = screenSize.width;
		if (frameSize.height > screenSize.height)
			frameSize.height = screenSize.height;
		// The shift by one halves the spare space; a 800x600 frame on a 1280x1024 screen goes to
		// 240,212.
		frame.setLocation((screenSize.width - frameSize.width) >> 1,
				(screenSize.height - frameSize.height) >> 1);
	}

	/**
	 * The frame is built on the main thread, including the file and chain choice, and only its
	 * showing is handed to the event dispatch thread.
	 */
	public static void main(String args[]) {
		//... Create the frame.
		final jEllipse App = new jEllipse();
		//... Show it.
		javax.swing.SwingUtilities.invokeLater(new Runnable() {
			public void run() {
				App.setVisible(true);
			}
		});
	}

	// Variables declaration - do not modify//GEN-BEGIN:variables

	private javax.swing.JMenuItem jMenuAnotherAnalyse;

	private javax.swing.JMenuBar jMenuBar;

	private javax.swing.JMenuItem jMenuColorPB;

	private javax.swing.JMenu jMenuColors;

	private javax.swing.JMenuItem jMenuColorsRG;

	private javax.swing.JMenu jMenuFile;

	private javax.swing.JMenuItem jMenuFilePlotExportAsPNG;

	private javax.swing.JMenuItem jMenuFileQuit;

	private javax.swing.JSeparator jMenuFileSeparator;

	private javax.swing.JSeparator jMenuFileSeparator0;

	private javax.swing.JMenuItem jMenuFileStructureExportAsPNG;

	private javax.swing.JMenu jMenuHelp;

	private javax.swing.JMenuItem jMenuHelpAbout;

	private javax.swing.JMenuItem jMenuHelpQuickinfo;

	private javax.swing.JMenuItem jMenuHelpReferences;

	private javax.swing.JMenu jMenuHighlight;

	private javax.swing.JMenuItem jMenuHighlightAbsDeviation;

	private javax.swing.JMenuItem jMenuHighlightAvgDA;

	private javax.swing.JMenuItem jMenuHighlightDeviation;

	private javax.swing.JMenuItem jMenuHighlightLnR;

	private javax.swing.JMenu jMenuPropertyName;

	private javax.swing.JMenu jMenuStructure;

	private javax.swing.JMenuItem jMenuStructureBackboneComplete;

	private javax.swing.JMenuItem jMenuStructureBackboneVirtual;

	private javax.swing.JMenu jMenuView;

	private javax.swing.JMenuItem jMenuViewFullscreen;

	private javax.swing.JMenuItem jMenuViewRefresh;

	/**
	 * Animator that redraws the drawable in its own thread,
	 * sleeping 1 ms between frames.
	 */
	public class NotSoGreedyAnimator {	
		/**
		 * The canvas this animator drives; display() is called on it once per loop iteration.
		 */
		private GLDrawable drawable;

		/**
		 * Created on the first start() and reused by later starts, so a stopped animator can be
		 * started again.
		 */
		private Runnable runnable;

		/**
		 * Non-null exactly while the render loop runs; start() refuses to run twice and stop()
		 * waits on it.
		 */
		private Thread thread;

		/**
		 * Volatile because it is written by the stopping thread and read by the render loop on
		 * another thread.
		 */
		private volatile boolean shouldStop;

		public NotSoGreedyAnimator(GLDrawable drawable) {
			this.drawable = drawable;
		}

		/**
		 * Throws a GLException if a loop is already running; otherwise starts a new thread that
		 * owns rendering on the drawable.
		 */
		public synchronized void start() {
			if (thread != null)
				throw new GLException("NotSoGreedyAnimator already started");

			if (runnable == null) {
				runnable = new Runnable() {
					public void run() {
						boolean noException = false;
						try {
							// The animator thread makes itself the drawable's rendering thread and
							// turns off automatic redraws, so AWT repaint requests no longer
							// trigger display on other threads.
							drawable.setRenderingThread(Thread.currentThread());
							drawable.setNoAutoRedrawMode(true);
							while (!shouldStop) {
								noException = false;

								// be nice
								try {
									Thread.sleep(1);
								} catch (InterruptedException e) {
								}

								// A failing display ends the loop with noException still false,
								// and the exception leaves run() after the cleanup below.
								drawable.display();
								noException = true;
							}
						} finally {
							// Resetting the flag lets the animator be started again and also ends
							// the wait loop in stop().
							shouldStop = false;
							drawable.setNoAutoRedrawMode(false);
							try {
								// The drawable's rendering thread is released only if the last
								// display call finished normally.
								if (noException
										&& drawable.getRenderingThread() != null) {
									drawable.setRenderingThread(null);
								}
							} finally {
								synchronized (NotSoGreedyAnimator.this) {
									// Clearing thread and notifying wakes any stop() waiting on
									// this monitor, and lets start() run again.
									thread = null;
									NotSoGreedyAnimator.this.notify();
								}
							}
						}
					}
				};
			}
			thread = new Thread(runnable);
			thread.start();
		}

		/**
		 * Raises the stop flag; off the animator thread and off the event dispatch thread it then
		 * blocks until the loop has finished its cleanup.
		 */
		public synchronized void stop() {
			shouldStop = true;
			// Waiting here would block the very thread the loop needs to finish, or the dispatch
			// thread, so from those threads stop only raises the flag.
			if (Thread.currentThread() == thread
					|| EventQueue.isDispatchThread()) {
				return;
			}
			// The loop ends when the cleanup has reset the flag or cleared thread, either of which
			// shows the render loop has exited.
			while (shouldStop && thread != null) {
				try {
					wait();
				} catch (InterruptedException ie) {
				}
			}
		}
	}

	/**
	 * Animator used for the PlotRenderer; redraws the drawable in its own
	 * thread, sleeping 200 ms between frames.
	 */
	public class QuiteLazyAnimator {	
		/**
		 * Same lifecycle as NotSoGreedyAnimator, driving the plot canvas; only the pause between
		 * frames differs.
		 */
		private GLDrawable drawable;

		private Runnable runnable;

		private Thread thread;

		private volatile boolean shouldStop;

		public QuiteLazyAnimator(GLDrawable drawable) {
			this.drawable = drawable;
		}

		public synchronized void start() {
			if (thread != null)
				throw new GLException("QuiteLazyAnimator already started");

			if (runnable == null) {
				runnable = new Runnable() {
					public void run() {
						boolean noException = false;
						try {
							drawable.setRenderingThread(Thread.currentThread());
							drawable.setNoAutoRedrawMode(true);
							while (!shouldStop) {
								noException = false;

								// be nice
								try {
									// 200 ms of sleep per frame keeps the plot at no more than
									// five redraws a second and leaves CPU time to the structure
									// view.
									Thread.sleep(200);
								} catch (InterruptedException e) {
								}

								drawable.display();
								noException = true;
							}
						} finally {
							// Resetting the flag lets the plot animator be started again and also
							// ends the wait loop in stop().
							shouldStop = false;
							drawable.setNoAutoRedrawMode(false);
							try {
								if (noException
										&& drawable.getRenderingThread() != null) {
									drawable.setRenderingThread(null);
								}
							} finally {
								synchronized (QuiteLazyAnimator.this) {
									// Clearing thread and notifying under the monitor releases any
									// stop() blocked below.
									thread = null;
									QuiteLazyAnimator.this.notify();
								}
							}
						}
					}
				};
			}
			thread = new Thread(runnable);
			thread.start();
		}

		public synchronized void stop() {
			shouldStop = true;
			// From the animator's own thread or the event dispatch thread stop only raises the
			// flag, so the caller never blocks on a thread that has to finish or dispatch.
			if (Thread.currentThread() == thread
					|| EventQueue.isDispatchThread()) {
				return;
			}
			// Waits until the render loop has reset the flag or cleared thread; an interrupt only
			// restarts the wait.
			while (shouldStop && thread != null) {
				try {
					wait();
				} catch (InterruptedException ie) {
				}
			}
		}
	}
}
