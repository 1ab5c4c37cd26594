/*
 * Builds one lysine residue from a map of atoms keyed by atom name, storing five side-chain atoms
 * that form an unbranched chain ending in a nitrogen. The atom, bond and coordinate getters read
 * those fields. Constants are literals, and isBasic is the only flag that returns true.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Lysine extends Aminoacid implements AminoacidProperties{
    private Atom Cb, Cg, Cd, Ce, Nz;   //5 atoms + 4 inherited from Aminoacid

    /**
     * After the superclass constructor, CB, CG, CD, CE and NZ are read in order. A missing key
     * leaves its field null. A NullPointerException inside the block is caught and printed, and
     * the later fields stay null.
     */
    public Lysine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        try{
            Cb = (Atom)AtomCoords.get("CB");
            Cg = (Atom)AtomCoords.get("CG");
            Cd = (Atom)AtomCoords.get("CD");
            Ce = (Atom)AtomCoords.get("CE");
            Nz = (Atom)AtomCoords.get("NZ");
        }catch (NullPointerException npe){
            System.out.println("Structure of "+this.getAbbrev()+" ("+residuenum+") is probably incomplete!");
        }
        
    }

    public List getAtoms() {
        // Capacity is 9 - 4 = 5, which matches the five atoms added below.
        List<Atom> atoms = new ArrayList<Atom>(this.getNumOfNonHAtoms()-4);
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Cd);
        atoms.add(Ce);
        atoms.add(Nz);
        return atoms;
    }

    public List getBonds() {
        // Five bonds form a single chain, Ca-Cb-Cg-Cd-Ce-Nz, with each atom joined only to its
        // neighbours.
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();
        bonds.add(new CovalentBond(Ca,Cb));
        bonds.add(new CovalentBond(Cb,Cg));
        bonds.add(new CovalentBond(Cg,Cd));
        bonds.add(new CovalentBond(Cd,Ce));
        bonds.add(new CovalentBond(Ce,Nz));
        return bonds;
    }

    public char getSymbol() {
        return 'K';
    }

    @Override
    public String getAbbrev() {
        return "Lys";
    }

    public byte getNumOfNonHAtoms() {
        return 9;
    }

    /**
     * At 9.74, this is the highest pI among these residues, against 7.59 for histidine and 3.22
     * for glutamate.
     */
    public float getPI() {
        return 9.74f;
    }

    public float getMass() {
        return 146.19f;
    }

    public float getHydropathy() {
        return -3.9f;
    }

    public boolean isBuried() {
        return false;
    }

    public boolean isHydrophobic() {
        return false;
    }

    public boolean isAliphatic() {
        return false;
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
        return true;
    }

    /**
     * Returns a new {x, y, z} float array. It throws NullPointerException if CB was absent, and
     * the four getters below share this rule.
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

    public float[] getCoordsOfCdelta(){
        float[] coords = new float[3];
        coords[0] = (float)Cd.getCoordX();
        coords[1] = (float)Cd.getCoordY();
        coords[2] = (float)Cd.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfCepsilon(){
        float[] coords = new float[3];
        coords[0] = (float)Ce.getCoordX();
        coords[1] = (float)Ce.getCoordY();
        coords[2] = (float)Ce.getCoordZ();
        return coords;
    }

    /**
     * NZ is the chain end and is bonded only to CE.
     */
    public float[] getCoordsOfNzeta(){
        float[] coords = new float[3];
        coords[0] = (float)Nz.getCoordX();
        coords[1] = (float)Nz.getCoordY();
        coords[2] = (float)Nz.getCoordZ();
        return coords;
    }

}
