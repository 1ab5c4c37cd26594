/*
 * Builds one isoleucine residue from a map of atoms keyed by atom name, storing four side-chain
 * atoms for the atom, bond and coordinate getters. The chain branches at Cb. The flags mark the
 * residue buried, hydrophobic and aliphatic.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Isoleucine extends Aminoacid implements AminoacidProperties{
    private Atom Cb, Cg1, Cg2, Cd1;   //4 atoms + 4 inherited from Aminoacid

    /**
     * After the superclass constructor, CB, CG1, CG2 and CD1 are read in that order. A missing key
     * leaves its field null. A NullPointerException inside the block is caught and printed, and
     * the later fields stay null.
     */
    public Isoleucine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        try{
            Cb = (Atom)AtomCoords.get("CB");
            Cg1 = (Atom)AtomCoords.get("CG1");
            Cg2 = (Atom)AtomCoords.get("CG2");
            Cd1 = (Atom)AtomCoords.get("CD1");
        }catch (NullPointerException npe){
            System.out.println("Structure of "+this.getAbbrev()+" ("+residuenum+") is probably incomplete!");
        }
        
    }

    public List getAtoms() {
        // Capacity is 8 - 4 = 4, which matches the four atoms added below.
        List<Atom> atoms = new ArrayList<Atom>(this.getNumOfNonHAtoms()-4);
        atoms.add(Cb);
        atoms.add(Cg1);
        atoms.add(Cg2);
        atoms.add(Cd1);
        return atoms;
    }

    public List getBonds() {
        // Cb carries two bonds, to Cg1 and to Cg2, and Cd1 hangs off Cg1 only, giving four bonds
        // in all.
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();
        bonds.add(new CovalentBond(Ca,Cb));
        bonds.add(new CovalentBond(Cb,Cg1));
        bonds.add(new CovalentBond(Cb,Cg2));
        bonds.add(new CovalentBond(Cg1,Cd1));
        return bonds;
    }

    public char getSymbol() {
        return 'I';
    }

    @Override
    public String getAbbrev() {
        return "Ile";
    }

    public byte getNumOfNonHAtoms() {
        return 8;
    }

    public float getPI() {
        return 6.02f;
    }

    /**
     * Same mass constant as leucine, 131.17.
     */
    public float getMass() {
        return 131.17f;
    }

    public float getHydropathy() {
        return 4.5f;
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
     * Returns a new {x, y, z} float array. It throws NullPointerException if CB was absent, as the
     * three getters below do for their atoms.
     */
    public float[] getCoordsOfCbeta(){
        float[] coords = new float[3];
        coords[0] = (float)Cb.getCoordX();
        coords[1] = (float)Cb.getCoordY();
        coords[2] = (float)Cb.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfCgamma1(){
        float[] coords = new float[3];
        coords[0] = (float)Cg1.getCoordX();
        coords[1] = (float)Cg1.getCoordY();
        coords[2] = (float)Cg1.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfCgamma2(){
        float[] coords = new float[3];
        coords[0] = (float)Cg2.getCoordX();
        coords[1] = (float)Cg2.getCoordY();
        coords[2] = (float)Cg2.getCoordZ();
        return coords;
    }

    /**
     * CD1 is the chain end and is bonded only to CG1.
     */
    public float[] getCoordsOfCdelta1(){
        float[] coords = new float[3];
        coords[0] = (float)Cd1.getCoordX();
        coords[1] = (float)Cd1.getCoordY();
        coords[2] = (float)Cd1.getCoordZ();
        return coords;
    }

}
