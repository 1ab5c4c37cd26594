/*
 * Builds a chain of residues from three-letter names and atom-coordinate maps, then derives
 * per-residue geometry from five-residue windows. appendAmino picks an Aminoacid subclass per name
 * and links each new residue to its predecessor. estimateCurvatures stores a log radius of
 * curvature and calculatePeptideBondPlanesDihedral an average angle on each inner residue;
 * calculateDeviations combines the two, so both must run first, and calculateAbsDeviations takes
 * absolute values of its result. Each pass also tracks chain-wide minimum and maximum values in
 * fields read through getters.
 */
package pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Alanine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Arginine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Asparagine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aspartate;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Cysteine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Glutamate;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Glutamine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Glycine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Histidine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Isoleucine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Leucine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Lysine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Methionine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Phenylalanine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Proline;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Serine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Threonine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Tryptophan;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Tyrosine;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Valine;
import pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit.Math3d;
import pl.peldera.cmuj.bioinformatics.jellipse.mathtoolkit.Vector3;

public class Peptide {
	private boolean peptide = true;
	private char  id = '\0';
	/**
	 * Both the number of accepted residues and the slot for the next one; the list only grows
	 * here, so it matches residues.size() and is what length() returns.
	 */
	private int   index = 0;
	private List<Aminoacid> residues = null;
	/**
	 * Minimum fields start at 1000000 and maximum fields at -1 and change only by comparison; they
	 * keep these values if no window is processed, and are never reset, so repeated passes only
	 * widen them.
	 */
	private float minlnradius = 1000000.0F;
	private float maxlnradius = -1.0F;
	private float minavgdihedralangle = 1000000.0F;
	private float maxavgdihedralangle = -1.0F;
	private float mindeviation = 1000000.0F;
	private float maxdeviation = -1.0F;
	private float minabsdeviation = 1000000.0F;
	private float maxabsdeviation = -1.0F;
	/**
	 * Default box of ±200 per axis, changed only through setBounds; nothing in this class reads
	 * it.
	 */
	private float xmin = -200.0F;
	private float xmax = 200.0F;
	private float ymin = -200.0F;
	private float ymax = 200.0F;
	private float zmin = -200.0F;
	private float zmax = 200.0F;

	public Peptide(char id) {
		super();
		residues = new ArrayList<Aminoacid>();
		this.id = id;
	}

	/**
	 * Names must match exactly in upper case; ASX and GLX become Asparagine and Glutamine, UNK
	 * becomes Glycine with a warning, and any other name is reported and returns early with index
	 * unchanged, so the chain has no empty slot. A null name throws NullPointerException.
	 */
	public void appendAmino(String residuename, String residuenum, Map AtomCoords) {

		if (residuename.equals("GLY")) {
			residues.add(index, new Glycine(residuenum, AtomCoords));
		}
		else if (residuename.equals("ALA")) {
			residues.add(index, new Alanine(residuenum, AtomCoords));
		}
		else if (residuename.equals("PRO")) {
			residues.add(index, new Proline(residuenum, AtomCoords));
		}	
		else if (residuename.equals("VAL")) {
			residues.add(index, new Valine(residuenum, AtomCoords));
		}
		else if (residuename.equals("LEU")) {
			residues.add(index, new Leucine(residuenum, AtomCoords));
		}
		else if (residuename.equals("ILE")) {
			residues.add(index, new Isoleucine(residuenum, AtomCoords));
		}
		else if (residuename.equals("MET")) {
			residues.add(index, new Methionine(residuenum, AtomCoords));
		}
		else if (residuename.equals("PHE")) {
			residues.add(index, new Phenylalanine(residuenum, AtomCoords));
		}
		else if (residuename.equals("TYR")) {
			residues.add(index, new Tyrosine(residuenum, AtomCoords));
		}
		else if (residuename.equals("TRP")) {
			residues.add(index, new Tryptophan(residuenum, AtomCoords));
		}
		else if (residuename.equals("SER")) {
			residues.add(index, new Serine(residuenum, AtomCoords));
		}
		else if (residuename.equals("THR")) {
			residues.add(index, new Threonine(residuenum, AtomCoords));
		}
		else if (residuename.equals("CYS")) {
			residues.add(index, new Cysteine(residuenum, AtomCoords));
		}
		else if (residuename.equals("ASN")) {
			residues.add(index, new Asparagine(residuenum, AtomCoords));
		}
		else if (residuename.equals("GLN")) {
			residues.add(index, new Glutamine(residuenum, AtomCoords));
		}
		else if (residuename.equals("LYS")) {
			residues.add(index, new Lysine(residuenum, AtomCoords));
		}
		else if (residuename.equals("HIS")) {
			residues.add(index, new Histidine(residuenum, AtomCoords));
		}
		else if (residuename.equals("ARG")) {
			residues.add(index, new Arginine(residuenum, AtomCoords));
		}
		else if (residuename.equals("ASP")) {
			residues.add(index, new Aspartate(residuenum, AtomCoords));
		}
		else if (residuename.equals("GLU")) {
			residues.add(index, new Glutamate(residuenum, AtomCoords));
		}
		else if (residuename.equals("ASX")) {
			residues.add(index, new Asparagine(residuenum, AtomCoords));
		}
		else if (residuename.equals("GLX")) {
			residues.add(index, new Glutamine(residuenum, AtomCoords));
		}
		else if (residuename.equals("UNK")) {
			residues.add(new Glycine(residuenum, AtomCoords));
			System.err.println("Explicitly unknown residue '" + residuenum + "' added to the chain as Glycine!");
		}
		else {
			System.err.println("Unknown residue '"+residuename+"' not added to the chain!");
			return;
		}	
		
		// Runs only after the new residue is in the list. The previous residue's psi is set from
		// the new residue's amide N and the new residue's phi from the previous carbonyl C, so the
		// first residue never gets a phi and the last gets a psi only when another is appended.
		if (index > 0) {
			Aminoacid curraa = getResidue(index);
			Aminoacid prevaa = getResidue(index - 1);
			prevaa.setPsiAngle(curraa.getNamid());
			curraa.setPhiAngle(prevaa.getCcarbonyl());
		}

		index++;
	}

	/**
	 * C-alpha positions in each five-residue window are projected onto a plane fitted to the
	 * window's carbonyl groups, two circle fits are tried, and the log of the better-fitting
	 * radius is stored on the middle residue.
	 */
	public void estimateCurvatures() {
	// radius estimation algorithm
	// creates an osculating plane fitted to (Ccarbonyl,Ocarbonyl) ligand 
    // and estimates Ri
		Aminoacid aaim2 = null;
		Aminoacid aaim1 = null;
		Aminoacid aai = null;
		Aminoacid aaip1 = null;
		Aminoacid aaip2 = null;
		
		Vector3 cavg = new Vector3();
		Vector3 oavg = new Vector3();
		
		float dist_aaim2proj = 0.0F;
		float dist_aaim1proj = 0.0F;
		float dist_aaiproj   = 0.0F;
		float dist_aaip1proj = 0.0F;
		float dist_aaip2proj = 0.0F;
	
		Vector3 center1 = new Vector3();
		Vector3 center2 = new Vector3();
	
		float R1 = -1.0F;
		float R2 = -1.0F;
	
		float W1 = -1.0F;
		float W2 = -1.0F;

		// The window spans i-2 to i+2, so the first two and last two residues never get a radius
		// and chains shorter than five are left untouched; for length 7, only i = 2, 3 and 4 are
		// processed.
		for (int i = 2; i < this.length() - 2; i++) {
		
			aaim2 = this.getResidue(i-2);
			aaim1 = this.getResidue(i-1);
			aai = this.getResidue(i);
			aaip1 = this.getResidue(i+1);
			aaip2 = this.getResidue(i+2);
			
			Vector3 cim2, cim1, ci, cip1, cip2;
			// A missing C-alpha, carbonyl C or carbonyl O in the window skips position i and leaves
			// its radius unset.
			try {
				cim2 =new Vector3(aaim2.getCoordsOfCalpha());
				cim1 =new Vector3(aaim1.getCoordsOfCalpha());
				ci =new Vector3(aai.getCoordsOfCalpha());
				cip1 =new Vector3(aaip1.getCoordsOfCalpha());
				cip2 =new Vector3(aaip2.getCoordsOfCalpha());

				// Mean carbonyl C and mean carbonyl O of the five residues; cavg and oavg are
				// reused across iterations and fully overwritten here.
				for (int j=0; j<3; j++){
					cavg.set(j,( aaim2.getCoordsOfCcarbonyl()[j] + aaim1.getCoordsOfCcarbonyl()[j] +
							      aai.getCoordsOfCcarbonyl()[j] + aaip1.getCoordsOfCcarbonyl()[j] + aaip2.getCoordsOfCcarbonyl()[j] ) / 5.0F   );
				}
				for (int j=0; j<3; j++){
					oavg.set(j,( aaim2.getCoordsOfOcarbonyl()[j] + aaim1.getCoordsOfOcarbonyl()[j] +
							      aai.getCoordsOfOcarbonyl()[j] + aaip1.getCoordsOfOcarbonyl()[j] + aaip2.getCoordsOfOcarbonyl()[j] ) / 5.0F   );
				}
			}
			catch (NullPointerException npe) {
				System.err.println("Because of missing backbone atoms about residue "+i+" radius of curvature cannot be estimated in that region!");
				continue;
			}

			// The plane passes through the mean carbonyl C with its normal pointing from mean C to
			// mean O, so its equation is zaxis·p = d.
			Vector3 zaxis = oavg.subtr(cavg);

			float d = zaxis.dot(cavg);
			
			float zaxis_norm = (float) zaxis.norm();
			
			// Signed distance of each C-alpha from the plane, (n·p − d)/|n|. Example: n = (0,0,2)
			// and cavg = (0,0,1) give d = 2, and C-alpha (1,0,3) gives (6 − 2)/2 = 2 above the
			// plane.
			dist_aaim2proj = (zaxis.dot(cim2) - d) / zaxis_norm;
			dist_aaim1proj = (zaxis.dot(cim1) - d) / zaxis_norm;
			dist_aaiproj   = (zaxis.dot(ci) - d)   / zaxis_norm;
			dist_aaip1proj = (zaxis.dot(cip1) - d) / zaxis_norm;
			dist_aaip2proj = (zaxis.dot(cip2) - d) / zaxis_norm;			

			Vector3 zaxis_normalized = zaxis.normalize();
			// Moving each C-alpha back along the unit normal by its signed distance drops it onto
			// the plane; the projected points replace the originals for the rest of this
			// iteration.
			cim2 = cim2.subtr(zaxis_normalized.scale(dist_aaim2proj));
			cim1 = cim1.subtr(zaxis_normalized.scale(dist_aaim1proj));
			ci   = ci.subtr(zaxis_normalized.scale(dist_aaiproj));
			cip1 = cip1.subtr(zaxis_normalized.scale(dist_aaip1proj));
			cip2 = cip2.subtr(zaxis_normalized.scale(dist_aaip2proj));
			
			for (int j=0; j<3; j++){
				// First fit: center1 is the centroid of the five projected points and R1 their
				// mean distance from it.
				center1.set(j,(cim2.get(j) + cim1.get(j) + ci.get(j) + cip1.get(j) + cip2.get(j)) / 5.0F );
			}

			R1 = (float) ( Math3d.distance(center1,cim2) +
					Math3d.distance(center1,cim1) +
					Math3d.distance(center1,ci) +
					Math3d.distance(center1,cip1) +
					Math3d.distance(center1,cip2) ) / 5.0F;

			// Second fit: the circle through the first, middle and last projected points, with R2
			// its radius measured to the middle point.
			center2 = Math3d.centerOfThreePointCircle(cim2, ci, cip2);
			R2 = (float) ( Math3d.distance(center2,ci) );
				
			// W1 and W2 sum the absolute gaps between each fit's radius and all five points'
			// distances to its center, so a smaller sum means a closer fit.
			W1 = (float) ( Math.abs( R1 - Math3d.distance(center1,cim2)) +
					       Math.abs( R1 - Math3d.distance(center1,cim1)) +
					       Math.abs( R1 - Math3d.distance(center1,ci)) +
					       Math.abs( R1 - Math3d.distance(center1,cip1)) +
					       Math.abs( R1 - Math3d.distance(center1,cip2)) );
			W2 = (float) ( Math.abs( R2 - Math3d.distance(center2,cim2)) +
                           Math.abs( R2 - Math3d.distance(center2,cim1)) +
                           Math.abs( R2 - Math3d.distance(center2,ci)) +
            			   Math.abs( R2 - Math3d.distance(center2,cip1)) +
                           Math.abs( R2 - Math3d.distance(center2,cip2)) );
			
			float lnR;
			
			// The strict comparison sends ties to R2; a zero radius makes Math.log return negative
			// infinity.
			if (W1<W2) {
				lnR = (float) Math.log(R1);
			}
			else {
				lnR = (float) Math.log(R2);
			}
			aai.setLnRadiusOfCurvature(lnR);
			if (lnR > maxlnradius) {
				maxlnradius = lnR;
			}
			if (lnR < minlnradius) {
				minlnradius = lnR;
			}
		}
	} 

	/**
	 * Reuses the curvature pass's window, range and fitted axis, and stores on residue i the mean
	 * angle, in degrees, between that axis and the C→O vectors of residues i-1 and i+1.
	 */
	public void calculatePeptideBondPlanesDihedral() {
		// dihedral angle
	    // estimates the dihedral angle about osculating zaxis and (Cicarbonyl,Oicarbonyl) ligand 
	    // Vi - dihedral angle
	    // AvgDA = (Vim1+Viplus1)/2
		
		Aminoacid aaim2 = null;
		Aminoacid aaim1 = null;
		Aminoacid aai = null;
		Aminoacid aaip1 = null;
		Aminoacid aaip2 = null;
		
		Vector3 cavg = new Vector3();
		Vector3 oavg = new Vector3();
		
		for (int i = 2; i < this.length() - 2; i++) {
			aaim2 = this.getResidue(i - 2);
			aaim1 = this.getResidue(i - 1);
			aai = this.getResidue(i);
			aaip1 = this.getResidue(i + 1);
			aaip2 = this.getResidue(i + 2);
			Vector3 c0;
			Vector3 o0;
			Vector3 c1;
			Vector3 o1;
			Vector3 c2;
			Vector3 o2;
			// As in the curvature pass, a missing carbonyl atom anywhere in the window skips
			// position i, leaving its angle unset.
			try {
				for (int j = 0; j < 3; j++) {
					cavg.set(j,( aaim2.getCoordsOfCcarbonyl()[j] + aaim1.getCoordsOfCcarbonyl()[j] +
							aai.getCoordsOfCcarbonyl()[j] + aaip1.getCoordsOfCcarbonyl()[j] + aaip2.getCoordsOfCcarbonyl()[j] ) / 5.0F);
				}
				for (int j = 0; j < 3; j++) {
					oavg.set(j,( aaim2.getCoordsOfOcarbonyl()[j] + aaim1.getCoordsOfOcarbonyl()[j] +
							aai.getCoordsOfOcarbonyl()[j] + aaip1.getCoordsOfOcarbonyl()[j] + aaip2.getCoordsOfOcarbonyl()[j]) / 5.0F);
				}
				// Carbonyl C and O of the three middle residues, giving the C→O direction at i-1,
				// i and i+1.
				c0 = new Vector3(aaim1.getCoordsOfCcarbonyl());
				o0 = new Vector3(aaim1.getCoordsOfOcarbonyl());
				c1 = new Vector3(aai.getCoordsOfCcarbonyl());
				o1 = new Vector3(aai.getCoordsOfOcarbonyl());
				c2 = new Vector3(aaip1.getCoordsOfCcarbonyl());
				o2 = new Vector3(aaip1.getCoordsOfOcarbonyl());
			}
			 catch (NullPointerException npe) {
				 System.err.println("Because of missing atoms about residue "+i+" the avg dihedral angle was not calculated in that region!");
				 continue;
			 }
			
			Vector3 zaxis = oavg.subtr(cavg);
			Vector3 v0co = o0.subtr(c0);
			Vector3 v1co = o1.subtr(c1);
			Vector3 v2co = o2.subtr(c2);

			float zaxis_norm = (float) zaxis.norm();

			// Angle between a C→O vector and the axis from the arccos of their normalized dot
			// product, in radians from 0 to π. Example: v = (0,0,1) and axis (0,0,2) give 2/1/2 =
			// 1, an angle of 0. A ratio pushed past ±1 by rounding makes Math.acos return NaN.
			float Vim1 = (float) Math.acos(v0co.dot(zaxis) / v0co.norm() / zaxis_norm);
			float Vi = (float) Math.acos(v1co.dot(zaxis) / v1co.norm() / zaxis_norm);
			float Vip1 = (float) Math.acos(v2co.dot(zaxis) / v2co.norm() / zaxis_norm);
			
			// Example: Vim1 = 1.0 and Vip1 = 2.0 radians average to 1.5, about 85.9 degrees.
			float AvgDA = (float) Math.toDegrees(Math.abs(Vip1 + Vim1) / 2);
			if (AvgDA > maxavgdihedralangle) {
				maxavgdihedralangle = AvgDA;
			}
			if (AvgDA < minavgdihedralangle) {
				minavgdihedralangle = AvgDA;
			}
			aai.setAvgDihedralAngle(AvgDA);
	   }
	}

	/**
	 * Compares each inner residue's stored log radius with a quadratic in its average angle in
	 * degrees, storing predicted minus stored. Positions skipped by the earlier passes still get a
	 * value computed from whatever those residues hold.
	 */
	public void calculateDeviations() {
		float deviation;
		for (int i = 2; i < this.length() - 2; i++) {
			Aminoacid aacid = this.getResidue(i);
			float V = aacid.getAvgDihedralAngle();
			// Example: V = 30 gives 0.306 − 0.6027 + 0.848 = 0.5513; with a stored log radius of
			// 0.5 the deviation is about 0.0513.
			deviation = (0.00034F * V * V - 0.02009F * V + 0.84800F) - aacid.getLnRadiusOfCurvature();
			aacid.setDeviation(deviation);
			if (deviation > maxdeviation) {
				maxdeviation = deviation;
			}
			if (deviation < mindeviation) {
				mindeviation = deviation;
			}
		}
	}

	public void calculateAbsDeviations() {
		float absdeviation;
		// Deviations are computed here only while mindeviation still holds its starting value;
		// once any exist, the stored values are reused even if the geometry passes have since been
		// rerun.
		if ( mindeviation == 1000000.0F ) {
			calculateDeviations();
		}
		for (int i = 2; i < this.length() - 2; i++) {
			Aminoacid aacid = this.getResidue(i);
			absdeviation = Math.abs( aacid.getDeviation() );
			aacid.setAbsDeviation(absdeviation);
			if (absdeviation > maxabsdeviation) {
				maxabsdeviation = absdeviation;
			}
			if (absdeviation < minabsdeviation) {
				minabsdeviation = absdeviation;
			}
		}
	}

	/**
	 * An out-of-range position prints a message and returns null instead of throwing; the
	 * null-list case cannot arise after construction.
	 */
	public Aminoacid getResidue(int position) {
		try {
			return residues.get(position);
		}
		catch(NullPointerException  npe) {
	      	System.err.println("Aminoacid on position "+position+" doesn't exist!");
	      	return null;
	    }
		catch(IndexOutOfBoundsException ioobe) {
			System.err.println("Aminoacid on position "+position+" unreachable");
			return null;
		}
	}
	
	public char getId() {
		return id;
	}

	public void setId(char id) {
		this.id = id;
	}
	
	/**
	 * Returns the live list, not a copy, so changes made through it affect this chain and can
	 * leave index out of step with the list size.
	 */
	public List<Aminoacid> getResidues() {
		return residues;
	}

	public int length() {
		return index;
	}

	public int getIndexOf(Aminoacid aa) {
		return residues.indexOf(aa);
	}
	
	public void setBounds(float xmin, float xmax, float ymin, float ymax, float zmin, float zmax) {
		this.xmin = xmin;
		this.xmax = xmax;
		this.ymin = ymin;
		this.ymax = ymax;
		this.zmin = zmin;
		this.zmax = zmax;
	}
	
	public float getBoundXmin() {
		return xmin;
	}
	
	public float getBoundXmax() {
		return xmax;
	}

	public float getBoundYmin() {
		return ymin;
	}

	public float getBoundYmax() {
		return ymax;
	}

	public float getBoundZmin() {
		return zmin;
	}

	public float getBoundZmax() {
		return zmax;
	}
	
	public float getMinLnRadius() {
		return minlnradius;
	}

	public float getMaxLnRadius() {
		return maxlnradius;
	}

	public float getMinAvgDihedralAngle() {
		return minavgdihedralangle;
	}

	public float getMaxAvgDihedralAngle() {
		return maxavgdihedralangle;
	}
	
	public float getMinDeviation() {
		return mindeviation;
	}

	public float getMaxDeviation() {
		return maxdeviation;
	}
	
	public float getMinAbsDeviation() {
		return minabsdeviation;
	}

	public float getMaxAbsDeviation() {
		return maxabsdeviation;
	}
}
