/*
 * Models one tyrosine residue. The constructor takes the eight side-chain atoms out of the
 * name-keyed atom map. getAtoms and getBonds expose those atoms as a list and as the bonds running
 * from Ca out to the hydroxyl oxygen, while the other overrides return fixed constants. Every
 * accessor reads the fields set in the constructor, so a name absent from the map leaves its field
 * null: that null then sits in the returned lists and makes its coordinate getter throw.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Tyrosine
		extends Aminoacid
		implements AminoacidProperties {

	private Atom Cb;
	private Atom Cg;
	private Atom Cd1;
	private Atom Cd2;
	private Atom Ce1;
	private Atom Ce2;
	private Atom Cz;
	private Atom Oh;

	@SuppressWarnings("unchecked")
	public Tyrosine(String residuenum, Map AtomCoords) {
		super(residuenum, AtomCoords);

		// A NullPointerException raised during these lookups is only printed to standard output;
		// construction still completes and any field not yet assigned stays null.
		try {
			Cb  = (Atom) AtomCoords.get("CB");
			Cg  = (Atom) AtomCoords.get("CG");
			Cd1 = (Atom) AtomCoords.get("CD1");
			Cd2 = (Atom) AtomCoords.get("CD2");
			Ce1 = (Atom) AtomCoords.get("CE1");
			Ce2 = (Atom) AtomCoords.get("CE2");
			Cz  = (Atom) AtomCoords.get("CZ");
			Oh  = (Atom) AtomCoords.get("OH");
		}
		catch (NullPointerException npe) {
			System.out.println("Structure of " + getAbbrev() + " (" + residuenum + ") is probably incomplete!");
		}
	}

	/**
	 *
	 * @return List{@code <Atom>}
	 */
	@Override
	public List getAtoms() {
		// Capacity 12 - 4 = 8 matches the eight side-chain atoms added below, listed from Cb
		// outward to Oh.
		List<Atom> atoms = new ArrayList<Atom>(getNumOfNonHAtoms() - 4);

		atoms.add(Cb);
		atoms.add(Cg);
		atoms.add(Cd1);
		atoms.add(Cd2);
		atoms.add(Ce1);
		atoms.add(Ce2);
		atoms.add(Cz);
		atoms.add(Oh);

		return atoms;
	}

	/**
	 *
	 * @return List{@code <CovalentBond>}
	 */
	@Override
	public List getBonds() {
		// Nine bonds in all: Ca-Cb and Cb-Cg, then six forming the ring Cg, Cd1, Ce1, Cz, Ce2,
		// Cd2, and finally Cz-Oh. The ring closes where Ce1-Cz and Ce2-Cz meet at Cz.
		List<CovalentBond> bonds = new ArrayList<CovalentBond>();

		// Ca is not declared here but inherited, so this first bond is what joins the side chain
		// to the rest of the residue.
		bonds.add(new CovalentBond(Ca, Cb));
		bonds.add(new CovalentBond(Cb, Cg));
		bonds.add(new CovalentBond(Cg, Cd1));
		bonds.add(new CovalentBond(Cg, Cd2));
		bonds.add(new CovalentBond(Cd1, Ce1));
		bonds.add(new CovalentBond(Cd2, Ce2));
		bonds.add(new CovalentBond(Ce1, Cz));
		bonds.add(new CovalentBond(Ce2, Cz));
		bonds.add(new CovalentBond(Cz, Oh));

		return bonds;
	}

	@Override
	public char getSymbol() {
		return 'Y';
	}

	@Override
	public String getAbbrev() {
		return "Tyr";
	}

	@Override
	public byte getNumOfNonHAtoms() {
		return 12;
	}

	@Override
	public float getPI() {
		return 5.66f;
	}

	@Override
	public float getMass() {
		return 181.19f;
	}

	@Override
	public float getHydropathy() {
		return -1.3f;
	}

	@Override
	public boolean isBuried() {
		return false;
	}

	@Override
	public boolean isHydrophobic() {
		return false;
	}

	@Override
	public boolean isAliphatic() {
		return false;
	}

	@Override
	public boolean isAromatic() {
		return true;
	}

	@Override
	public boolean isCyclic() {
		return true;
	}

	@Override
	public boolean isAcidic() {
		return false;
	}

	@Override
	public boolean isBasic() {
		return false;
	}


	/**
	 * Each coordinate getter copies x, y and z into a new three-element array, so changing the
	 * array leaves the atom untouched. If that atom was missing from the map, the getter throws
	 * NullPointerException.
	 */
	public float[] getCoordsOfCbeta() {
		float[] coords = new float[3];

		coords[0] = Cb.getCoordX();
		coords[1] = Cb.getCoordY();
		coords[2] = Cb.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCgamma() {
		float[] coords = new float[3];

		coords[0] = Cg.getCoordX();
		coords[1] = Cg.getCoordY();
		coords[2] = Cg.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCdelta1() {
		float[] coords = new float[3];

		coords[0] = Cd1.getCoordX();
		coords[1] = Cd1.getCoordY();
		coords[2] = Cd1.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCdelta2() {
		float[] coords = new float[3];

		coords[0] = Cd2.getCoordX();
		coords[1] = Cd2.getCoordY();
		coords[2] = Cd2.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCepsilon1() {
		float[] coords = new float[3];

		coords[0] = Ce1.getCoordX();
		coords[1] = Ce1.getCoordY();
		coords[2] = Ce1.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCepsilon2() {
		float[] coords = new float[3];

		coords[0] = Ce2.getCoordX();
		coords[1] = Ce2.getCoordY();
		coords[2] = Ce2.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCzeta() {
		float[] coords = new float[3];

		coords[0] = Cz.getCoordX();
		coords[1] = Cz.getCoordY();
		coords[2] = Cz.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfOhyroxyl() {
		float[] coords = new float[3];

		coords[0] = Oh.getCoordX();
		coords[1] = Oh.getCoordY();
		coords[2] = Oh.getCoordZ();

		return coords;
	}
}
