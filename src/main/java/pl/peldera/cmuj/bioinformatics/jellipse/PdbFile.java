/*
 * Keeps the raw text of a PDB entry and reads atom records from it by fixed column offsets.
 * Construction scans the ATOM records that start a line and collects the distinct chain ids.
 * getChain walks the ATOM records of one chain and groups their atoms by residue number into maps
 * handed to a Peptide. It also tracks the coordinate bounding box and stops after a record
 * followed by a TER, END or HET line.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;

/**
 * This class handles PDB file content given as a String.
 *
 * <p/>
 * Instance of PdbFile may return a chain that has all atomic coordinates included as Atom objects.
 */

public class PdbFile {
    // column alignment as in original .pdb files

    final private short COLUMNWIDTH = 80;
    /**
     * Offsets count from the A of ATOM, zero-based, with exclusive stops. 81 is an 80-column
     * record plus its '\n', so i + 81 is the start of the next line when records are padded to 80
     * columns.
     */
    final private short DISTANCETOTER = 81;

    final private short ATOMNAMESTART = 12;
    final private short ATOMNAMESTOP = 16;

    final private short RESIDUENAMESTART = 17;
    final private short RESIDUENAMESTOP = 20;

    final private short CHAINCOLUMN = 21;

    final private short RESIDUENUMBERSTART = 22;
    /**
     * Columns 22 to 26 include the insertion code, so residue 52A is kept apart from 52.
     */
    final private short RESIDUENUMBERSTOP = 27;

    final private short XCOORDSTART = 30;
    final private short XCOORDSTOP = 38;
    final private short YCOORDSTART = 38;
    final private short YCOORDSTOP = 46;
    final private short ZCOORDSTART = 46;
    final private short ZCOORDSTOP = 54;

    private String pdbid = new String();
    private String fileContent = new String();

    private int chainsnum = 0;
    private String chainsids = "";

    public PdbFile(final String fileContent, final String pdbid) {

        this.pdbid = pdbid;
        this.fileContent = fileContent;

        findChains();
    }

    private void findChains() {
        // Indexed by character code, so each distinct id is recorded once and read back in
        // ascending order.
        BitSet chainidset = new BitSet(0);

        try {
            int i = 0;
            // The newline test below ignores ATOM text that appears inside another record.
            while ((i = fileContent.indexOf("ATOM", i)) != -1) {
                // matches only beginning of a line

                if (i > 1)
                    if ((fileContent.charAt(i - 1)) == '\n')
                        chainidset.set(fileContent.charAt(i + CHAINCOLUMN));

                // Steps past the match so indexOf finds the next occurrence.
                i++;
            }
        } catch (StringIndexOutOfBoundsException sioobe) {
            // truncated last line - stop scanning
        }

        // For ids B, A, B the result is chainsnum 2 and chainsids AB; a blank id counts as the
        // chain ' '.
        for (int j = 0; j < chainidset.size(); j++)
            if (chainidset.get(j)) {
                chainsnum++;
                chainsids = chainsids + ((char) j);
            }

        if (chainsnum == 0)
            System.out
                    .println("Authors of choosen pdb didn't care about chain ids - assuming 1 chain");
    }

    /**
     * Atoms of one residue are gathered into a fresh map while the residue-number field stays the
     * same. A change flushes the previous map to the chain under its number. The first record
     * flushes nothing because starting is still true.
     */
    public Peptide getChain(final char selectedchainid) {
        Peptide chain = new Peptide(selectedchainid);

        int i = 0;

        String residuename = null;

        String atomname = null;

        Map<String, Atom> AtomCoords = null;
        Atom atom = null;

        float xcur = 0;
        float ycur = 0;
        float zcur = 0;

        // Bounds start at plus and minus one million so the first atom sets all six; if no atom
        // matches, these start values are what setBounds receives.
        float xmin = 1000000;
        float xmax = -xmin;

        float ymin = xmin;
        float ymax = -xmin;

        float zmin = xmin;
        float zmax = -xmin;

        StringBuffer lastaacidnumber = new StringBuffer("-1");
        StringBuffer residuenumber = new StringBuffer("-1");
        StringBuffer curraacidnumber;

        boolean starting = true;

        try {
            while ((i = fileContent.indexOf("ATOM", i)) != -1) {

                // matches only beginning of a line, the first line included
                if (i == 0 || fileContent.charAt(i - 1) == '\n')
                // true assuming correct format of the pdb file
                {
                    // Records of other chains are skipped entirely, so the TER/END/HET check below
                    // only follows records of the selected chain.
                    if (fileContent.charAt(i + CHAINCOLUMN) == selectedchainid) {
                        curraacidnumber = new StringBuffer(fileContent.substring(i
                                + RESIDUENUMBERSTART, i + RESIDUENUMBERSTOP).trim());

                        if (!curraacidnumber.toString().equals(lastaacidnumber.toString())) {
                            if (!starting)
                                chain.appendAmino(residuename, lastaacidnumber
                                        .toString(), AtomCoords);

                            lastaacidnumber = new StringBuffer(curraacidnumber);

                            AtomCoords = new HashMap<String, Atom>();

                            residuenumber = new StringBuffer(curraacidnumber);
                            residuename = fileContent.substring(i + RESIDUENAMESTART,
                                    i + RESIDUENAMESTOP).trim();
                        }

                        starting = false;

                        atomname = fileContent.substring(i + ATOMNAMESTART, i + ATOMNAMESTOP)
                                .trim();

                        xcur = Float.parseFloat(fileContent.substring(i + XCOORDSTART, i
                                + XCOORDSTOP));
                        ycur = Float.parseFloat(fileContent.substring(i + YCOORDSTART, i
                                + YCOORDSTOP));
                        zcur = Float.parseFloat(fileContent.substring(i + ZCOORDSTART, i
                                + ZCOORDSTOP));

                        atom = new Atom(xcur, ycur, zcur);
                        // A second atom with the same name in one residue replaces the first in
                        // the map.
                        AtomCoords.put(atomname, atom);

                        if (xcur > xmax)
                            xmax = xcur;
                        if (ycur > ymax)
                            ymax = ycur;
                        if (zcur > zmax)
                            zmax = zcur;

                        if (xcur < xmin)
                            xmin = xcur;
                        if (ycur < ymin)
                            ymin = ycur;
                        if (zcur < zmin)
                            zmin = zcur;

                        // record type at the start of the following line
                        String terminator = fileContent.substring(i + DISTANCETOTER, i
                                + DISTANCETOTER + 3);

                        if (terminator.equals("TER") || terminator.equals("END")
                                || terminator.equals("HET")) {
                            // The residue in progress is appended here because no later record
                            // will flush it.
                            chain.appendAmino(residuename, lastaacidnumber.toString(),
                                    AtomCoords);
                            System.out.print((selectedchainid == ' ' ? "Chain" : "Chain '" + selectedchainid
                                    + "'")
                                    + " read");
                            System.out.println(" (" + chain.length() + " aacids).");
                            break;
                        }
                    }
                }

                i++;
            }

        } catch (StringIndexOutOfBoundsException sioobe) {
            System.out.println(sioobe.toString());
        }

        // Bounds are set on every exit path, including after a caught index error.
        chain.setBounds(xmin, xmax, ymin, ymax, zmin, zmax);

        return chain;
    }

    public String getPdbId() {
        return pdbid;
    }

    public int getNumOfChains() {
        return chainsnum;
    }

    public String getChainsIds() {
        return chainsids;
    }

    @Override
    public String toString() {
        return fileContent;
    }
}
