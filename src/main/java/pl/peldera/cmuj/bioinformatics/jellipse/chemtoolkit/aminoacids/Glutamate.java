/*
 * Builds one glutamate residue from a map of atoms keyed by atom name. The constructor copies five
 * side-chain atoms into fields, and the atom, bond and coordinate getters read those fields
 * afterwards. The symbol, heavy-atom count, pI, mass, hydropathy and class flags are fixed
 * literals. getAtoms sizes its list from getNumOfNonHAtoms, so the two must stay consistent.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Glutamate extends Aminoacid implements AminoacidProperties{
    private Atom Cb, Cg, Cd, Oe1, Oe2;   //5 atoms + 4 inherited from Aminoacid

    /**
     * The superclass is built first from the same map, and then CB, CG, CD, OE1 and OE2 are looked
     * up in turn. A key missing from the map leaves its field null. A NullPointerException raised
     * inside the block is caught and printed with the abbreviation and residue number, and every
     * field after the failing lookup stays null.
     */
    public Glutamate(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);

        try{
            Cb = (Atom)AtomCoords.get("CB");
            Cg = (Atom)AtomCoords.get("CG");
            Cd = (Atom)AtomCoords.get("CD");
            Oe1 = (Atom)AtomCoords.get("OE1");
            Oe2 = (Atom)AtomCoords.get("OE2");
        }catch (NullPointerException npe){
            System.out.println("Structure of "+this.getAbbrev()+" ("+residuenum+") is probably incomplete!");
        }
    }

    public List getAtoms() {
        // Initial capacity is 9 - 4 = 5: the heavy-atom count less the four inherited atoms. A new
        // list is built on each call.
        List<Atom> atoms = new ArrayList<Atom>(this.getNumOfNonHAtoms()-4);
        atoms.add(Cb);
        atoms.add(Cg);
        atoms.add(Cd);
        atoms.add(Oe1);
        atoms.add(Oe2);
        return atoms;
    }

    public List getBonds() {
        // Five bonds run Ca-Cb-Cg-Cd and then fork from Cd to OE1 and OE2. A null field is passed
        // to CovalentBond unchanged.
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();
        bonds.add(new CovalentBond(Ca,Cb));
        bonds.add(new CovalentBond(Cb,Cg));
        bonds.add(new CovalentBond(Cg,Cd));
        bonds.add(new CovalentBond(Cd,Oe1));
        bonds.add(new CovalentBond(Cd,Oe2));
        return bonds;
    }

    public char getSymbol() {
        return 'E';
    }

    @Override
    public String getAbbrev() {
        return "Glu";
    }

    public byte getNumOfNonHAtoms() {
        return 9;
    }

    public float getPI() {
        return 3.22f;
    }

    public float getMass() {
        return 147.13f;
    }

    public float getHydropathy() {
        return -3.5f;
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

    /**
     * Of the seven class flags, this is the only one that returns true for this residue.
     */
    public boolean isAcidic() {
        return true;
    }

    public boolean isBasic() {
        return false;
    }

    /**
     * Returns a new {x, y, z} array on each call, with each coordinate cast to float. It throws
     * NullPointerException if CB was absent from the map, and the four getters below follow the
     * same pattern for their own atoms.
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

    public float[] getCoordsOfOepsilon1(){
        float[] coords = new float[3];
        coords[0] = (float)Oe1.getCoordX();
        coords[1] = (float)Oe1.getCoordY();
        coords[2] = (float)Oe1.getCoordZ();
        return coords;
    }

    public float[] getCoordsOfOepsilon2(){
        float[] coords = new float[3];
        coords[0] = (float)Oe2.getCoordX();
        coords[1] = (float)Oe2.getCoordY();
        coords[2] = (float)Oe2.getCoordZ();
        return coords;
    }


}
