/*
 * Models one valine residue. The constructor takes atoms CB, CG1 and CG2 from the name-keyed map,
 * getAtoms lists them, and getBonds builds the branched side chain from Ca; the other overrides
 * return fixed constants. The coordinate getters copy one atom's position into a new array and
 * rely on the constructor having found that atom.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Atom;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.CovalentBond;

public class Valine
		extends Aminoacid
		implements AminoacidProperties {
	private Atom Cb;
	private Atom Cg1;
	private Atom Cg2;

	public Valine(String residuenum, Map AtomCoords) {
		super(residuenum, AtomCoords);

		try {
			Cb = (Atom) AtomCoords.get("CB");
			Cg1 = (Atom) AtomCoords.get("CG1");
			Cg2 = (Atom) AtomCoords.get("CG2");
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
		// Capacity 7 - 4 = 3 gives one slot per side-chain atom added below.
		List<Atom> atoms = new ArrayList<Atom>(getNumOfNonHAtoms() - 4);

		atoms.add(Cb);
		atoms.add(Cg1);
		atoms.add(Cg2);

		return atoms;
	}

	/**
	 *
	 * @return List{@code <CovalentBond>}
	 */
	@Override
	public List getBonds() {
		// Three bonds: Ca-Cb, then Cb to each of the two gamma carbons, which produces the branch
		// at Cb.
		List<CovalentBond> bonds = new ArrayList<CovalentBond>();

		bonds.add(new CovalentBond(Ca, Cb));
		bonds.add(new CovalentBond(Cb, Cg1));
		bonds.add(new CovalentBond(Cb, Cg2));

		return bonds;
	}

	@Override
	public char getSymbol() {
		return 'V';
	}

	@Override
	public String getAbbrev() {
		return "Val";
	}

	@Override
	public byte getNumOfNonHAtoms() {
		return 7;
	}

	@Override
	public float getPI() {
		return 5.97f;
	}

	@Override
	public float getMass() {
		return 117.15f;
	}

	@Override
	public float getHydropathy() {
		return 4.2f;
	}

	@Override
	public boolean isBuried() {
		return true;
	}

	@Override
	public boolean isHydrophobic() {
		return true;
	}

	@Override
	public boolean isAliphatic() {
		return true;
	}

	@Override
	public boolean isAromatic() {
		return false;
	}

	@Override
	public boolean isCyclic() {
		return false;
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
	 * Returns {x, y, z} of Cb in a new array; throws NullPointerException if CB was absent from
	 * the map.
	 */
	public float[] getCoordsOfCbeta() {
		float[] coords = new float[3];

		coords[0] = Cb.getCoordX();
		coords[1] = Cb.getCoordY();
		coords[2] = Cb.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCgamma1() {
		float[] coords = new float[3];

		coords[0] = Cg1.getCoordX();
		coords[1] = Cg1.getCoordY();
		coords[2] = Cg1.getCoordZ();

		return coords;
	}

	public float[] getCoordsOfCgamma2() {
		float[] coords = new float[3];

		coords[0] = Cg2.getCoordX();
		coords[1] = Cg2.getCoordY();
		coords[2] = Cg2.getCoordZ();

		return coords;
	}


}
