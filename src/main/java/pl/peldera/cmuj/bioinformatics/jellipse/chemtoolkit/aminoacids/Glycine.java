/*
 * Models glycine, which has no side-chain atoms. The constructor only passes the map to the
 * superclass, so the atom and bond lists are empty and the fixed constants carry all the residue
 * data.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Glycine extends Aminoacid implements AminoacidProperties{

    public Glycine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);
    }

    public List getAtoms() {
        // Capacity is 4 - 4 = 0 and nothing is added, so each call returns a new, empty list.
        List<Atom> atoms = new ArrayList<Atom>(this.getNumOfNonHAtoms()-4);
        return atoms;
    }

    public List getBonds() {
        // Empty because there is no side-chain atom to bond to the inherited Ca.
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();
        return bonds;
    }

    public char getSymbol() {
        return 'G';
    }

    @Override
    public String getAbbrev() {
        return "Gly";
    }

    public float getPI() {
        return 5.97f;
    }

    public byte getNumOfNonHAtoms() {
        return 4;
    }

    public float getMass() {
        return 75.07f;
    }

    public float getHydropathy() {
         return -0.4f;
    }

    public boolean isBuried() {
         return false;
    }

    /**
     * This flag and isAliphatic are the only flags that return true here.
     */
    public boolean isHydrophobic() {
        return true;
    }

    public boolean isAliphatic() {
        return true;
    }

    public boolean isAromatic() {
        return false;
    }

    public boolean isCyclic() {
        return false;
    }

    public boolean isAcidic() {
        return false;
    }

    public boolean isBasic() {
        return false;
    }

}
