/*
 * Builds one glutamine residue from a map of atoms keyed by atom name, storing five side-chain
 * atoms that the atom, bond and coordinate getters read later. Its layout matches the glutamate
 * model, except that NE2 takes the place of the second oxygen. The symbol, abbreviation, pI and
 * mass differ, and all seven class flags return false.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Glutamine extends Aminoacid implements AminoacidProperties{
    private Atom Cb, Cg, Cd, Oe1, Ne2;   //5 atoms + 4 inherited from Aminoacid

    private int residuenum;

    /**
     * The String parameter residuenum shadows the int field of the same name, so the warning
     * prints the string that was passed in. The superclass is built first, and then CB, CG, CD,
     * OE1 and NE2 are read. A missing key leaves a null field. A NullPointerException inside the
     * block is caught and printed, and the later fields stay null.
     */
    public Glutamine(String residuenum, Map AtomCoords) {
        super(residuenum, AtomCoords);
        
        try{
            Cb = (Atom)AtomCoords.get("CB");
            Cg = (Atom)AtomCoords.get("CG");
            Cd = (Atom)AtomCoords.get("CD");
            Oe1 = (Atom)AtomCoords.get("OE1");
            Ne2 = (Atom)AtomCoords.get("NE2");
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
        atoms.add(Oe1);
        atoms.add(Ne2);
        return atoms;
    }

    public List getBonds() {
        // Bonds run Ca-Cb-Cg-Cd and then fork from Cd to OE1 and NE2.
        List<CovalentBond> bonds = new ArrayList<CovalentBond>();
        bonds.add(new CovalentBond(Ca,Cb));
        bonds.add(new CovalentBond(Cb,Cg));
        bonds.add(new CovalentBond(Cg,Cd));
        bonds.add(new CovalentBond(Cd,Oe1));
        bonds.add(new CovalentBond(Cd,Ne2));
        return bonds;
    }

    public char getSymbol() {
        return 'Q';
    }

    @Override
    public String getAbbrev() {
        return "Gln";
    }

    public byte getNumOfNonHAtoms() {
        return 9;
    }

    public float getPI() {
        return 5.65f;
    }

    public float getMass() {
        return 146.15f;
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
     * Returns false here, unlike glutamate, so no class flag is true for this residue.
     */
    public boolean isAcidic() {
        return false;
    }

    public boolean isBasic() {
        return false;
    }

    /**
     * Each coordinate getter builds a new {x, y, z} float array. It throws NullPointerException
     * when its atom was missing from the map.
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

    /**
     * Reads NE2, the field that takes the place of glutamate's second oxygen.
     */
    public float[] getCoordsOfNepsilon2(){
        float[] coords = new float[3];
        coords[0] = (float)Ne2.getCoordX();
        coords[1] = (float)Ne2.getCoordY();
        coords[2] = (float)Ne2.getCoordZ();
        return coords;
    }


  
}
