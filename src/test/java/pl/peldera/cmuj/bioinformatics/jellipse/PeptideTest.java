/*
 * Reads entries from the test data folder into PdbFile objects, takes one chain and runs its
 * analysis steps. Most tests run curvature, then the peptide-plane dihedral, then deviations and
 * absolute deviations. The tests check phi, psi, ln R and V against helix and strand shapes. They
 * also check the sentinel values that residues without a full window keep, and which chain records
 * are read.
 */
package pl.peldera.cmuj.bioinformatics.jellipse;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.Peptide;
import pl.peldera.cmuj.bioinformatics.jellipse.chemtoolkit.aminoacids.Aminoacid;

/** The chain calculations on real entries: the helix of 1A8O and the strands of 2BEG. */
class PeptideTest {

	static PdbFile pdb(String name) throws Exception {
		// The first four characters of the file name serve as the id, so "1a8o.pdb" gives "1a8o".
		return new PdbFile(Files.readString(new File(Gui.DATA, name).toPath()), name.substring(0, 4));
	}

	static Peptide analysed(String name, char id) throws Exception {
		// Deviations use both ln R and V, so both steps come before them.
		Peptide chain = pdb(name).getChain(id);
		chain.estimateCurvatures();
		chain.calculatePeptideBondPlanesDihedral();
		chain.calculateDeviations();
		chain.calculateAbsDeviations();
		return chain;
	}

	@Test
	void helixAndStrandHaveTheirPhiPsiCurvatureAndVAngle() throws Exception {
		Peptide helix = analysed("1a8o.pdb", 'A');
		// Residues 10 to 20 lie inside the helix, away from its ends.
		for (int i = 10; i <= 20; i++) {
			Aminoacid residue = helix.getResidue(i);
			assertTrue(residue.getPhiAngle() > -75 && residue.getPhiAngle() < -50, "phi " + residue.getPhiAngle());
			assertTrue(residue.getPsiAngle() > -55 && residue.getPsiAngle() < -20, "psi " + residue.getPsiAngle());
			// an alpha helix winds its C-alpha atoms at a radius of about 2.3 A
			assertEquals(Math.log(2.3), residue.getLnRadiusOfCurvature(), 0.15);
			// In a helix, V stays below 30 degrees.
			assertTrue(residue.getAvgDihedralAngle() < 30, "V " + residue.getAvgDihedralAngle());
		}
		Peptide strand = analysed("2BEG.pdb", 'B');
		for (int i = 15; i <= 19; i++) {
			Aminoacid residue = strand.getResidue(i);
			// Strand residues have phi below -90 and psi above 90.
			assertTrue(residue.getPhiAngle() < -90 && residue.getPsiAngle() > 90);
			assertTrue(residue.getLnRadiusOfCurvature() > 3 && residue.getAvgDihedralAngle() > 100);
		}
	}

	@Test
	void chainEndsStayUnsetAndBoundTheRange() throws Exception {
		Peptide chain = analysed("1a8o.pdb", 'A');
		float max = -1;
		// The first two and last two residues lack neighbours and keep the sentinels -1, -181 and
		// -1000000.
		for (int i : new int[] { 0, 1, chain.length() - 2, chain.length() - 1 }) {
			assertEquals(-1, chain.getResidue(i).getLnRadiusOfCurvature());
			assertEquals(-181, chain.getResidue(i).getAvgDihedralAngle());
			assertEquals(-1000000, chain.getResidue(i).getDeviation());
		}
		// The maximum is taken over the computed residues only. The sentinel -1 must not raise it,
		// since any real value here exceeds it.
		for (int i = 2; i < chain.length() - 2; i++)
			max = Math.max(max, chain.getResidue(i).getLnRadiusOfCurvature());
		assertEquals(max, chain.getMaxLnRadius());
		// The largest absolute deviation is at least the size of the most negative one.
		assertTrue(chain.getMinDeviation() < 0 && chain.getMaxAbsDeviation() >= -chain.getMinDeviation());
	}

	@Test
	void aResidueWithoutItsCarbonylOxygenLeavesOnlyTheWindowsAroundItUnset() throws Exception {
		String content = Files.readString(new File(Gui.DATA, "1a8o.pdb").toPath());
		// drops the O of PRO A 160, the ninth residue of the chain
		Peptide chain = new PdbFile(content.replaceFirst("\nATOM.{9}O   PRO A 160[^\n]*", ""), "1A8O").getChain('A');
		assertEquals("160", chain.getResidue(8).getResiduePdbIndex());
		chain.estimateCurvatures();
		chain.calculatePeptideBondPlanesDihedral();
		for (int i = 2; i < chain.length() - 2; i++) {
			// Residue 8 lacks its oxygen, so each window within two residues of it (6 to 10) stays
			// unset, and the rest are computed.
			boolean skipped = i >= 6 && i <= 10;
			assertEquals(skipped, chain.getResidue(i).getLnRadiusOfCurvature() == -1, "ln(R) of " + i);
			assertEquals(skipped, chain.getResidue(i).getAvgDihedralAngle() == -181, "V of " + i);
		}
	}

	@Test
	void absoluteDeviationsComputeTheMissingDeviationsFirst() throws Exception {
		Peptide chain = pdb("2BEG.pdb").getChain('C');
		chain.estimateCurvatures();
		chain.calculatePeptideBondPlanesDihedral();
		// calculateDeviations is skipped on purpose; the absolute step has to compute the
		// deviations itself.
		chain.calculateAbsDeviations();
		Aminoacid residue = chain.getResidue(10);
		float v = residue.getAvgDihedralAngle();
		assertEquals(Math.abs(0.00034F * v * v - 0.02009F * v + 0.848F - residue.getLnRadiusOfCurvature()), residue.getAbsDeviation(), 1e-4);
	}

	@Test
	void readsOnlyTheChosenChainUpToItsEnd() throws Exception {
		PdbFile pdb = pdb("2BEG.pdb");
		assertEquals(3, pdb.getNumOfChains());
		assertEquals("ABC", pdb.getChainsIds());
		Peptide chain = pdb.getChain('C');
		assertEquals(26, chain.length());
		// The chain's numbering starts at 17, not at 1.
		assertEquals("17", chain.getResidue(0).getResiduePdbIndex());
		// the C-alpha of LEU C 17
		assertEquals(-15.453f, chain.getResidue(0).getCoordsOfCalpha()[0], 1e-3);
		// 1A8O's chain A ends at the first HETATM record after its ATOM records
		chain = pdb("1a8o.pdb").getChain('A');
		assertEquals(33, chain.length());
		// Residue 33 of 1A8O's chain A is numbered 184, and the chain stops there.
		assertEquals("184", chain.getResidue(32).getResiduePdbIndex());
	}
}
