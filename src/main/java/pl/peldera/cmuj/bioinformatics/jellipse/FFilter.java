package pl.peldera.cmuj.bioinformatics.jellipse;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * File chooser filter that shows folders and the files with one of the given extensions.
 */
public class FFilter extends FileFilter {
	/**
	 * Extensions are given without the dot; the dot is added when matching.
	 */
	String[] extensions;
	String description;

	public FFilter(String[] extensions, String description) {
		this.extensions = extensions;
		this.description = description;
	}

	public boolean accept(File f) {
		// Folders always pass, so the user can still move through them in the chooser.
		if (f.isDirectory())
			return true;
		for (String extension : extensions)
			if (f.getName().endsWith("." + extension))
				return true;
		return false;
	}

	public String getDescription() {
		return description;
	}
}
