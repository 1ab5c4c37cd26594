/*
 * Builds one histidine residue from a map of atoms keyed by atom name. Six side-chain atoms, five
 * of which form a ring, are copied into fields that the atom, bond and coordinate getters read
 * later. Constants are fixed literals. Among the residues here, this is the only one flagged
 * aromatic and cyclic, and it is also flagged basic.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Histidine extends Aminoacid implements AminoacidProperties{
    private Atom Cb, Cg, Nd1, Cd2, Ce1, Ne2;   //6 atoms + 4 inherited from Aminoacid

    /**
     * The lookups run after the superclass constructor, in the order CB, CG, ND1, CD2, CE1, NE2. A
     * key missing from the map leaves a null field. A NullPointerException inside the block is
     * caught and printed, and the later fields stay null.
     */
    public Histidine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        try{
            Cb = (Atom)AtomCoords.get("CB");
            Cg = (Atom)AtomCoords.get("CG");
            Nd1 = (Atom)AtomCoords.get("ND1");
            Cd2 = (Atom)AtomCoords.get("CD2");
            Ce1 = (Atom)AtomCoords.get("CE1");
            Ne2 = (Atom)AtomCoords.get("NE2");
        }catch (NullPointerException npe){
            System.out.println("Structure of "+this.getAbbrev()+" ("+residuenum+") is probably incomplete!");
        }

    }

    public List getAtoms() {
        // Capacity is 10 - 4 = 6, one slot for each side-chain atom added below.
        List<Atom> atoms = new ArrayList<Atom>(this.getNumOfNonHAtoms()-4);
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Nd1);
        atoms.add(Cd2);
        atoms.add(Ce1);
        atoms.add(Ne2);
        return atoms;
    }

    public List getBonds() {
        // Seven bonds in all. Ca-Cb and Cb-Cg attach the ring, and the other five trace it as
        // Cg-ND1-CE1-NE2-CD2-Cg. The ring is closed by the pair Cd2-Ne2 and Ce1-Ne2.
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();
        bonds.add(new CovalentBond(Ca,Cb));
        bonds.add(new CovalentBond(Cb,Cg));
        bonds.add(new CovalentBond(Cg,Nd1));
        bonds.add(new CovalentBond(Cg,Cd2));
        bonds.add(new CovalentBond(Nd1,Ce1));
        bonds.add(new CovalentBond(Cd2,Ne2));
        bonds.add(new CovalentBond(Ce1,Ne2));
        return bonds;
    }

    public char getSymbol() {
        return 'H';
    }

    @Override
    public String getAbbrev() {
        return "His";
    }

    /**
     * getAtoms also uses this 10, so changing it changes that list's initial capacity.
     */
    public byte getNumOfNonHAtoms() {
        return 10;
    }

    public float getPI() {
        return 7.59f;
    }

    public float getMass() {
        return 155.16f;
    }

    public float getHydropathy() {
        return -3.2f;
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
        return true;
    }

    public boolean isCyclic() {
        return true;
    }

    public boolean isAcidic() {
        return false;
    }

    public boolean isBasic() {
        return true;
    }

    /**
     * Returns a new {x, y, z} array with each coordinate cast to float. It throws
     * NullPointerException if CB was absent, and the five getters below behave the same way for
     * their atoms.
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

    public float[] getCoordsOfNdelta1(){
        float[] coords = new float[3];
        coords[0] = (float)Nd1.getCoordX();
        coords[1] = (float)Nd1.getCoordY();
        coords[2] = (float)Nd1.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfCdelta2(){
        float[] coords = new float[3];
        coords[0] = (float)Cd2.getCoordX();
        coords[1] = (float)Cd2.getCoordY();
        coords[2] = (float)Cd2.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfCepsilon1(){
        float[] coords = new float[3];
        coords[0] = (float)Ce1.getCoordX();
        coords[1] = (float)Ce1.getCoordY();
        coords[2] = (float)Ce1.getCoordZ();
        return coords;
    }

    /**
     * NE2 is bonded to both CD2 and CE1, so it is the atom shared by the last two ring bonds.
     */
    public float[] getCoordsOfNepsilon2(){
        float[] coords = new float[3];
        coords[0] = (float)Ne2.getCoordX();
        coords[1] = (float)Ne2.getCoordY();
        coords[2] = (float)Ne2.getCoordZ();
        return coords;
    }
}
