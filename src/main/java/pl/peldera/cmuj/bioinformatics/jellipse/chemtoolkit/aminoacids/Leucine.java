/*
 * Builds one leucine residue from a map of atoms keyed by atom name, storing four side-chain atoms
 * for the atom, bond and coordinate getters. Unlike the isoleucine model, it branches at Cg
 * instead of Cb. Its flags likewise mark it buried, hydrophobic and aliphatic.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Leucine extends Aminoacid implements AminoacidProperties{
    private Atom Cb, Cg, Cd1, Cd2;   //4 atoms + 4 inherited from Aminoacid

    /**
     * CB, CG, CD1 and CD2 are read after the superclass constructor. A missing key leaves a null
     * field. A NullPointerException inside the block is caught and printed, and the later fields
     * stay null.
     */
    public Leucine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        try{
            Cb = (Atom)AtomCoords.get("CB");
            Cg = (Atom)AtomCoords.get("CG");
            Cd1 = (Atom)AtomCoords.get("CD1");
            Cd2 = (Atom)AtomCoords.get("CD2");
        }catch (NullPointerException npe){
            System.out.println("Structure of "+this.getAbbrev()+" ("+residuenum+") is probably incomplete!");
        }
    }

    public List getAtoms() {
        // Capacity is 8 - 4 = 4, for the four atoms added below.
        List<Atom> atoms = new ArrayList<Atom>(this.getNumOfNonHAtoms()-4);
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Cd1);
        atoms.add(Cd2);
        return atoms;
    }

    public List getBonds() {
        // Ca-Cb-Cg is a straight run, and then Cg forks to Cd1 and Cd2.
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();
        bonds.add(new CovalentBond(Ca,Cb));
        bonds.add(new CovalentBond(Cb,Cg));
        bonds.add(new CovalentBond(Cg,Cd1));
        bonds.add(new CovalentBond(Cg,Cd2));
        return bonds;
    }

    public char getSymbol() {
        return 'L';
    }

    @Override
    public String getAbbrev() {
        return "Leu";
    }

    public byte getNumOfNonHAtoms() {
        return 8;
    }

    public float getPI() {
        return 5.98f;
    }

    public float getMass() {
        return 131.17f;
    }

    /**
     * Positive, like isoleucine's 4.5; both residues are flagged buried.
     */
    public float getHydropathy() {
        return 3.8f;
    }

    public boolean isBuried() {
        return true;
    }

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

    /**
     * Returns a new {x, y, z} float array on each call. It throws NullPointerException if CB was
     * absent, and the three getters below follow the same rule.
     */
    public float[] getCoordsOfCbeta(){
        float[] coords = new float[3];
        coords[0] = (float)Cb.getCoordX();
        coords[1] = (float)Cb.getCoordY();
        coords[2] = (float)Cb.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfCgamma(){
        float[] coords = new float[3];
        coords[0] = (float)Cg.getCoordX();
        coords[1] = (float)Cg.getCoordY();
        coords[2] = (float)Cg.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfCdelta1(){
        float[] coords = new float[3];
        coords[0] = (float)Cd1.getCoordX();
        coords[1] = (float)Cd1.getCoordY();
        coords[2] = (float)Cd1.getCoordZ();
        return coords;
    }

    /**
     * CD2 is the second branch from CG and is bonded to nothing else.
     */
    public float[] getCoordsOfCdelta2(){
        float[] coords = new float[3];
        coords[0] = (float)Cd2.getCoordX();
        coords[1] = (float)Cd2.getCoordY();
        coords[2] = (float)Cd2.getCoordZ();
        return coords;
    }

}
