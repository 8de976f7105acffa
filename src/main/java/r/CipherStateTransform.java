/*
 * Rewrites many words of a CipherState through one fixed, branch-free sequence of bitwise
 * assignments, and the two byte arrays passed to apply play no part in it. The constructor stores
 * the state reference, and each apply call reads and overwrites fields of that object in a set
 * order. The outcome therefore depends on the values the object holds on entry, and it is seen by
 * every other holder of the same object. Many fields are reassigned again and again as
 * temporaries. Others are updated as new = computed ^ old, and each such update is read right away
 * by the next group of steps, so the statement order cannot be changed.
 */
package r;

/**
 * Applies a fixed sequence of bitwise AND, OR, NOT and XOR steps to the words of a shared
 * {@link CipherState}.
 */
final class CipherStateTransform implements BlockTransform
{
	/**
	 * Set once by the constructor; apply never replaces the reference and only mutates the object
	 * behind it. Because the object is stored as given, each call's writes decide what the next
	 * call reads, and other code holding the same object sees them.
	 */
	private CipherState state;

	/**
	 * Constructor of the class.
	 * @param state {@link CipherState} state whose words are updated in place.
	 */
	CipherStateTransform(final CipherState state)
	{
		// No null check is made, so a null state is accepted here and fails with a
		// NullPointerException only at the first field access inside apply.
		this.state = state;
	}

	/**
	 * Updates the words of the shared state in place.
	 * Neither byte array is read or written.
	 *
	 * @param input	unused
	 * @param output unused
	 */
	@Override
	public final void apply(final byte[] input, final byte[] output)
	{
		// Every step reads fields, combines them with &, |, ^ and ~, and assigns one field, so
		// each bit position is computed independently of the others. The third line reduces to
		// wordEq & wordEG, because wordEq & ~(wordEq & ~wordEG) keeps only the bits where wordEG
		// is 1. With wordEG = 1 and wordEq = 1 the four lines give wordFQ = 1, wordFw = 0, wordEZ
		// = 1 and wordFn = 1.
		state.wordFQ = (state.wordEG & state.wordEq);
		state.wordFw = (state.wordEq & ~state.wordEG);
		state.wordEZ = (state.wordEq & ~state.wordFw);
		state.wordFn = (state.wordEG | state.wordEq);
		// wordFG, wordFy and wordFg, and after them wordFs, wordGo and wordFf, form an XOR chain
		// in which each line folds the freshly updated word into the next one. Swapping two of
		// these lines changes which version of a word is folded in, and with it every later
		// result.
		state.wordFG = (state.wordFG ^ state.wordDX);
		state.wordFy = (state.wordFG ^ state.wordFy);
		state.wordFg = (state.wordFy ^ state.wordFg);
		state.wordFg = (state.wordFg & ~state.wordDP);
		state.wordFg = (state.wordEW ^ state.wordFg);
		// wordEI is updated as computed ^ old, so its entry value stays folded in. wordEm is
		// updated the same way four lines below. The same pattern recurs later for wordDO, wordEg,
		// wordET, wordEQ, wordDM and others.
		state.wordEI = (state.wordFg ^ state.wordEI);
		state.wordFs = (state.wordFG ^ state.wordFs);
		state.wordGo = (state.wordFs ^ state.wordGo);
		state.wordFf = (state.wordGo ^ state.wordFf);
		state.wordEm = (state.wordFf ^ state.wordEm);
		// wordFf is overwritten only after the XOR into wordEm has consumed its previous value.
		// Moving this line up would fold a different word into wordEm.
		state.wordFf = (state.wordEm & ~state.wordEK);
		// Up to the final wordFx assignment this block reads wordDW while it still holds its entry
		// value. wordDW is reassigned as a temporary much later, so these reads must stay ahead of
		// that point.
		state.wordFj = (state.wordDW & ~state.wordFj);
		state.wordFj = (state.wordFx ^ state.wordFj);
		state.wordFx = (state.wordGr & ~state.wordDW);
		state.wordFx = (state.wordFm ^ state.wordFx);
		state.wordFx = (state.wordEu & state.wordFx);
		state.wordGh = (state.wordDW & ~state.wordGh);
		state.wordGh = (state.wordGm ^ state.wordGh);
		state.wordFm = (state.wordDW & state.wordFm);
		state.wordFm = (state.wordFi ^ state.wordFm);
		state.wordFm = (state.wordEu & state.wordFm);
		state.wordGi = (state.wordDW & state.wordGi);
		state.wordGi = (state.wordFo ^ state.wordGi);
		state.wordFm = (state.wordGi ^ state.wordFm);
		// wordGi must take the OR before wordFm is overwritten by the AND of the same two words.
		// With wordEQ = 0 and wordFm = 1, wordGi becomes 1 and wordFm becomes 0; in the reverse
		// order wordGi would become 0.
		state.wordGi = (state.wordEQ | state.wordFm);
		state.wordFm = (state.wordEQ & state.wordFm);
		state.wordGt = (state.wordDW & ~state.wordGt);
		state.wordGt = (state.wordGs ^ state.wordGt);
		state.wordFx = (state.wordGt ^ state.wordFx);
		// wordGt is rebuilt in four steps. Trace with wordDW = 1, wordGp = 0, wordGg = 0, wordEu =
		// 1 and wordFj = 0: 1 & ~0 = 1, then 0 ^ 1 = 1, then 1 & ~1 = 0, then 0 ^ 0 = 0, so wordGt
		// ends as 0.
		state.wordGt = (state.wordDW & ~state.wordGp);
		state.wordGt = (state.wordGg ^ state.wordGt);
		state.wordGt = (state.wordEu & ~state.wordGt);
		state.wordGt = (state.wordFj ^ state.wordGt);
		state.wordFj = (state.wordGt & ~state.wordEQ);
		state.wordFj = (state.wordFx ^ state.wordFj);
		// wordEJ absorbs the combined result and is then read by most of the next block, together
		// with wordDP and wordEB. Both short chains before this line must finish first.
		state.wordEJ = (state.wordFj ^ state.wordEJ);
		state.wordFj = (state.wordEJ ^ state.wordDP);
		state.wordFt = (state.wordFj ^ state.wordFt);
		// wordFj is reused. It held wordEJ ^ wordDP only long enough to feed wordFt, and it now
		// becomes wordEJ | wordDP, the mask the next line clears out of wordEB.
		state.wordFj = (state.wordEJ | state.wordDP);
		state.wordGg = (state.wordEB & ~state.wordFj);
		state.wordGg = (state.wordEl & ~state.wordGg);
		state.wordGg = (state.wordFb ^ state.wordGg);
		state.wordGs = (state.wordEJ ^ state.wordEB);
		state.wordFo = (state.wordDP & ~state.wordEJ);
		state.wordFi = (state.wordFo & ~state.wordEl);
		state.wordFi = (state.wordER & state.wordFi);
		state.wordFd = (state.wordFo ^ state.wordFd);
		state.wordGm = (state.wordEB & state.wordFo);
		state.wordGo = (state.wordEB & ~state.wordFo);
		state.wordFY = (state.wordGo ^ state.wordFY);
		state.wordFY = (state.wordER & ~state.wordFY);
		state.wordFY = (state.wordGg ^ state.wordFY);
		// wordGg and wordFo both receive wordEB & wordFo, taken from the same old wordFo because
		// wordGg is assigned first. With wordEB = 1 and wordFo = 1 both become 1; with wordEB = 0
		// both become 0.
		state.wordGg = (state.wordEB & state.wordFo);
		state.wordFo = (state.wordEB & state.wordFo);
		state.wordGo = (state.wordEJ & state.wordDP);
		state.wordGg = (state.wordGo ^ state.wordGg);
		state.wordGg = (state.wordGg & ~state.wordEl);
		state.wordFs = (state.wordEB & state.wordGo);
		state.wordFs = (state.wordFj ^ state.wordFs);
		state.wordFs = (state.wordEl | state.wordFs);
		state.wordFs = (state.wordFb ^ state.wordFs);
		state.wordGo = (state.wordEB & state.wordGo);
		state.wordGo = (state.wordEJ ^ state.wordGo);
		state.wordGo = (state.wordEl | state.wordGo);
		state.wordGo = (state.wordGn ^ state.wordGo);
		state.wordGo = (state.wordER & ~state.wordGo);
		state.wordFN = (state.wordEJ ^ state.wordFN);
		state.wordGn = (state.wordFN & ~state.wordEl);
		state.wordGn = (state.wordER & state.wordGn);
		state.wordFb = (state.wordFN & ~state.wordEl);
		// With the next line, wordFG ends as wordDP | wordEJ, because wordDP | (wordEJ & ~wordDP)
		// equals that OR. For wordEJ = 1 and wordDP = 0 the result is 1; when both are 0 it is 0.
		state.wordFj = (state.wordEJ & ~state.wordDP);
		state.wordFG = (state.wordDP | state.wordFj);
		state.wordGm = (state.wordFG ^ state.wordGm);
		state.wordFb = (state.wordGm ^ state.wordFb);
		state.wordFb = (state.wordER & state.wordFb);
		state.wordFb = (state.wordFs ^ state.wordFb);
		state.wordFs = (state.wordFG & ~state.wordEl);
		state.wordFs = (state.wordGs ^ state.wordFs);
		state.wordGo = (state.wordFs ^ state.wordGo);
		state.wordFk = (state.wordFG ^ state.wordFk);
		state.wordFk = (state.wordER & ~state.wordFk);
		state.wordFk = (state.wordFd ^ state.wordFk);
		state.wordFk = (state.wordEt & ~state.wordFk);
		state.wordFG = (state.wordEB & state.wordFG);
		state.wordFG = (state.wordEl & state.wordFG);
		state.wordFG = (state.wordGs ^ state.wordFG);
		state.wordFi = (state.wordFG ^ state.wordFi);
		state.wordFi = (state.wordEt & state.wordFi);
		state.wordFi = (state.wordFY ^ state.wordFi);
		// After wordDO absorbs the result, the next lines split wordEI and wordDO into their basic
		// combinations. With wordEI = 1 and wordDO = 0 they give wordFi = 1, wordFY = 1, wordFG =
		// 1 (wordFY & ~wordDO equals wordEI & ~wordDO), wordGs = 1, wordFd = 0 and wordFs = 0
		// (wordDO & ~wordFd equals wordDO & ~wordEI). Several of these are read again next to
		// wordEA much later.
		state.wordDO = (state.wordFi ^ state.wordDO);
		state.wordFi = (state.wordEI & ~state.wordDO);
		state.wordFY = (state.wordDO | state.wordEI);
		state.wordFG = (state.wordFY & ~state.wordDO);
		state.wordGs = (state.wordEI ^ state.wordDO);
		state.wordFd = (state.wordEI & state.wordDO);
		state.wordFs = (state.wordDO & ~state.wordFd);
		// wordGm and wordEW receive the same value, wordEm & ~wordDO, and wordFg becomes wordDO |
		// wordEm. For wordEm = 1 and wordDO = 0 all three are 1; for wordEm = 0 and wordDO = 1
		// only wordFg is 1.
		state.wordGm = (state.wordEm & ~state.wordDO);
		state.wordFg = (state.wordDO | state.wordEm);
		state.wordEW = (state.wordEm & ~state.wordDO);
		state.wordFy = (state.wordEB & ~state.wordFj);
		state.wordGg = (state.wordFy ^ state.wordGg);
		state.wordFz = (state.wordGg ^ state.wordFz);
		// Where wordEt is 0 this step yields 0. At those bits the next line sets wordFz to wordGo,
		// so wordEa is XORed with wordGo alone.
		state.wordFz = (state.wordEt & ~state.wordFz);
		state.wordFz = (state.wordGo ^ state.wordFz);
		state.wordEa = (state.wordFz ^ state.wordEa);
		state.wordFo = (state.wordFj ^ state.wordFo);
		state.wordFo = (state.wordEl & state.wordFo);
		state.wordFo = (state.wordFN ^ state.wordFo);
		state.wordGn = (state.wordFo ^ state.wordGn);
		state.wordGn = (state.wordEt & ~state.wordGn);
		state.wordGn = (state.wordFb ^ state.wordGn);
		// After its update, wordDM is split against wordEs: wordGn and wordFb both become wordDM &
		// ~wordEs, and wordFo becomes wordDM & wordEs. With wordDM = 1 and wordEs = 0 that gives
		// 1, 1 and 0; with wordDM = 0 all three are 0.
		state.wordDM = (state.wordGn ^ state.wordDM);
		state.wordGn = (state.wordDM & ~state.wordEs);
		state.wordFb = (state.wordDM & ~state.wordEs);
		state.wordFo = (state.wordDM & state.wordEs);
		state.wordFN = (state.wordEB & state.wordFj);
		state.wordFN = (state.wordFj ^ state.wordFN);
		state.wordFN = (state.wordEl & state.wordFN);
		state.wordFN = (state.wordER & ~state.wordFN);
		state.wordFN = (state.wordFt ^ state.wordFN);
		state.wordFk = (state.wordFN ^ state.wordFk);
		state.wordEg = (state.wordFk ^ state.wordEg);
		state.wordGt = (state.wordEQ & ~state.wordGt);
		state.wordGt = (state.wordFx ^ state.wordGt);
		// wordET is updated here and is read by nearly every step of the next long block, together
		// with wordEL, wordEv, wordEn and wordDJ.
		state.wordET = (state.wordGt ^ state.wordET);
		state.wordGt = (state.wordEv & state.wordET);
		state.wordFx = (state.wordEL & ~state.wordET);
		state.wordFk = (state.wordEv & state.wordFx);
		state.wordFk = (state.wordFk & ~state.wordEn);
		// wordGq and wordGb each start from their own entry value. One is masked by ~wordET and
		// the other by wordET, and both are then XORed with the same wordFl. This happens before
		// wordFl is overwritten, so both use the older wordFl.
		state.wordGq = (state.wordGq & ~state.wordET);
		state.wordGq = (state.wordFl ^ state.wordGq);
		state.wordGb = (state.wordGb & state.wordET);
		state.wordGb = (state.wordFl ^ state.wordGb);
		// wordFl becomes wordEL ^ wordET and is used before it is reshaped. With wordEL = 1,
		// wordET = 0 and wordEv = 1, wordFl = 1, so wordFt, wordFj and wordFz all get wordEv &
		// wordFl = 1. wordFl then becomes wordEv & ~1 = 0, and finally wordEL ^ 0 = 1.
		state.wordFl = (state.wordEL ^ state.wordET);
		state.wordFK = (state.wordFl ^ state.wordFK);
		state.wordFN = (state.wordEn & ~state.wordFK);
		state.wordFt = (state.wordEv & state.wordFl);
		state.wordFj = (state.wordEv & state.wordFl);
		state.wordFz = (state.wordEv & state.wordFl);
		state.wordFz = (state.wordFx ^ state.wordFz);
		state.wordFz = (state.wordFz & state.wordEn);
		state.wordFz = (state.wordFD ^ state.wordFz);
		state.wordFz = (state.wordDJ & ~state.wordFz);
		state.wordFl = (state.wordEv & ~state.wordFl);
		state.wordFl = (state.wordEL ^ state.wordFl);
		state.wordFN = (state.wordFl ^ state.wordFN);
		// Over two steps wordFD becomes wordET | wordEv, because wordET ^ (wordEv & ~wordET)
		// equals that OR. It is held until a later step XORs it with wordEn & ~wordET.
		state.wordFD = (state.wordEv & ~state.wordET);
		state.wordFD = (state.wordET ^ state.wordFD);
		state.wordFp = (state.wordET & ~state.wordFp);
		state.wordFp = (state.wordFq ^ state.wordFp);
		state.wordFA = (state.wordET & ~state.wordFA);
		state.wordFA = (state.wordFu ^ state.wordFA);
		state.wordFA = (state.wordDJ & state.wordFA);
		state.wordFA = (state.wordGb ^ state.wordFA);
		state.wordEo = (state.wordFA ^ state.wordEo);
		state.wordFP = (state.wordFP & ~state.wordET);
		state.wordFP = (state.wordFu ^ state.wordFP);
		state.wordFP = (state.wordDJ & state.wordFP);
		state.wordFP = (state.wordGq ^ state.wordFP);
		// After wordEk is updated, wordFP and wordGq are rebuilt as wordEk | wordFs and wordEk |
		// wordEs. The update has just consumed wordFP's previous value, which leaves wordFP free
		// to be reassigned.
		state.wordEk = (state.wordFP ^ state.wordEk);
		state.wordFP = (state.wordEk | state.wordFs);
		state.wordGq = (state.wordEk | state.wordEs);
		// wordFu = wordET | wordEL seeds wordFI and wordFt, and, when masked by ~wordET, wordFN,
		// which reduces to wordEL & ~wordET. With wordET = 0 and wordEL = 1 both wordFu and that
		// wordFN are 1; with wordET = 1 that wordFN is 0 whatever wordEL holds.
		state.wordFu = (state.wordET | state.wordEL);
		state.wordFI = (state.wordFu ^ state.wordFI);
		state.wordFr = (state.wordFI ^ state.wordFr);
		state.wordFk = (state.wordFI ^ state.wordFk);
		state.wordFk = (state.wordDJ & state.wordFk);
		state.wordFI = (state.wordEv & state.wordFu);
		state.wordFI = (state.wordFx ^ state.wordFI);
		state.wordFA = (state.wordFI & state.wordEn);
		state.wordFt = (state.wordFu ^ state.wordFt);
		state.wordFt = (state.wordEn & ~state.wordFt);
		state.wordFt = (state.wordFl ^ state.wordFt);
		state.wordFt = (state.wordDJ & ~state.wordFt);
		state.wordFt = (state.wordFN ^ state.wordFt);
		// Bits where wordED is 1 are cleared. No line between here and the update of wordEQ
		// touches wordFt, so at those bits wordEQ takes only the wordFK chain.
		state.wordFt = (state.wordFt & ~state.wordED);
		state.wordFN = (state.wordFu & ~state.wordET);
		state.wordGb = (state.wordEv & ~state.wordFN);
		state.wordGb = (state.wordEn & ~state.wordGb);
		state.wordFq = (state.wordEv & ~state.wordFN);
		state.wordFq = (state.wordFx ^ state.wordFq);
		state.wordFq = (state.wordFq & ~state.wordEn);
		state.wordFq = (state.wordFI ^ state.wordFq);
		state.wordFq = (state.wordDJ & ~state.wordFq);
		state.wordFc = (state.wordFN ^ state.wordFc);
		state.wordFc = (state.wordEn | state.wordFc);
		state.wordFc = (state.wordFK ^ state.wordFc);
		// wordFK is reused. After feeding wordFc it becomes wordET & ~wordEL, the mirror of wordFN
		// above. wordFI and the next wordFK both take wordEv & wordFK from it.
		state.wordFK = (state.wordET & ~state.wordEL);
		state.wordFI = (state.wordEv & state.wordFK);
		state.wordFK = (state.wordEv & state.wordFK);
		state.wordFK = (state.wordFN ^ state.wordFK);
		state.wordFK = (state.wordEn & ~state.wordFK);
		state.wordFK = (state.wordFl ^ state.wordFK);
		state.wordFK = (state.wordDJ & state.wordFK);
		state.wordFK = (state.wordFc ^ state.wordFK);
		state.wordFt = (state.wordFK ^ state.wordFt);
		state.wordEQ = (state.wordFt ^ state.wordEQ);
		state.wordGj = (state.wordET & ~state.wordGj);
		state.wordGj = (state.wordFO ^ state.wordGj);
		state.wordGj = (state.wordDJ & ~state.wordGj);
		state.wordGj = (state.wordFp ^ state.wordGj);
		// wordGj is XORed with wordDW while wordDW still holds its entry value.
		state.wordGj = (state.wordGj ^ state.wordDW);
		state.wordFa = (state.wordFa & state.wordET);
		state.wordFa = (state.wordEX ^ state.wordFa);
		state.wordFa = (state.wordDJ & ~state.wordFa);
		// wordEX is overwritten with wordEv & wordET only after the previous line has read its old
		// value.
		state.wordEX = (state.wordEv & state.wordET);
		state.wordFV = (state.wordET & ~state.wordFV);
		state.wordFV = (state.wordFT ^ state.wordFV);
		state.wordFa = (state.wordFV ^ state.wordFa);
		// wordEy is updated and then paired with wordEG, wordEq, wordGl, wordFh and wordFw. Two of
		// the pairs reduce: wordEG ^ (wordEy | wordEG) is wordEy & ~wordEG, and wordEG ^ (wordEG &
		// ~wordEy) is wordEG & wordEy. With wordEy = 1 and wordEG = 0, wordEZ becomes 1 and wordFN
		// becomes 0.
		state.wordEy = (state.wordFa ^ state.wordEy);
		state.wordFa = (state.wordEy | state.wordFh);
		state.wordFa = (state.wordEG ^ state.wordFa);
		state.wordFn = (state.wordEy | state.wordFn);
		state.wordFn = (state.wordGl ^ state.wordFn);
		// wordFV, wordFc and the first stage of wordGl all use wordEq & ~wordEy. wordFQ still
		// holds the wordEG & wordEq value set at the start of the method when it is XORed in here.
		state.wordFV = (state.wordEq & ~state.wordEy);
		state.wordFV = (state.wordFQ ^ state.wordFV);
		state.wordFT = (state.wordEy | state.wordFw);
		state.wordFT = (state.wordGl ^ state.wordFT);
		// wordGl keeps the value it had on entry through every read in this block (wordFn, wordFT,
		// wordFp, wordFt, wordFl and wordFh). It is reassigned only after the last of these reads.
		state.wordFp = (state.wordGl & ~state.wordEy);
		state.wordFp = (state.wordEZ ^ state.wordFp);
		state.wordEZ = (state.wordEy | state.wordEG);
		state.wordEZ = (state.wordEG ^ state.wordEZ);
		state.wordFO = (state.wordFh & ~state.wordEy);
		state.wordFt = (state.wordGl ^ state.wordEy);
		state.wordFK = (state.wordEG & ~state.wordEy);
		state.wordFK = (state.wordFQ ^ state.wordFK);
		// wordFQ is reassigned only after both reads of its earlier value, in wordFV and in
		// wordFK, are done.
		state.wordFQ = (state.wordFw & ~state.wordEy);
		state.wordFc = (state.wordEq & ~state.wordEy);
		state.wordFl = (state.wordEy | state.wordGl);
		state.wordFN = (state.wordEG & ~state.wordEy);
		state.wordFN = (state.wordEG ^ state.wordFN);
		state.wordFh = (state.wordFh & ~state.wordEy);
		state.wordFh = (state.wordGl ^ state.wordFh);
		state.wordGl = (state.wordEq & ~state.wordEy);
		state.wordGl = (state.wordEG ^ state.wordGl);
		state.wordFx = (state.wordEG & ~state.wordEy);
		state.wordGo = (state.wordEy | state.wordEq);
		// wordGg = wordEL & wordET, so wordFy = wordET & ~wordGg reduces to wordET & ~wordEL. For
		// wordET = 1 and wordEL = 0 it is 1; when both are 1 it is 0.
		state.wordGg = (state.wordEL & state.wordET);
		state.wordFy = (state.wordET & ~state.wordGg);
		state.wordGf = (state.wordFy ^ state.wordGf);
		state.wordGf = (state.wordEn & ~state.wordGf);
		state.wordGf = (state.wordGt ^ state.wordGf);
		state.wordGf = (state.wordDJ & state.wordGf);
		state.wordFI = (state.wordFy ^ state.wordFI);
		state.wordGb = (state.wordFI ^ state.wordGb);
		state.wordGb = (state.wordDJ & ~state.wordGb);
		state.wordFI = (state.wordGg & state.wordEn);
		state.wordFI = (state.wordFj ^ state.wordFI);
		state.wordFI = (state.wordDJ & state.wordFI);
		state.wordFI = (state.wordFr ^ state.wordFI);
		// The OR forces wordFI to 1 wherever wordED is 1. At those bits the XOR chain below turns
		// wordFI into the inverse of wordFk, and that inverse is what wordES absorbs.
		state.wordFI = (state.wordED | state.wordFI);
		state.wordEX = (state.wordGg ^ state.wordEX);
		state.wordEX = (state.wordEn | state.wordEX);
		state.wordFr = (state.wordGg ^ state.wordEv);
		state.wordEX = (state.wordFr ^ state.wordEX);
		state.wordFz = (state.wordEX ^ state.wordFz);
		state.wordFz = (state.wordED | state.wordFz);
		// wordFr was just set to wordGg ^ wordEv and has already been read into wordEX. It is now
		// extended with wordEn and XORed into wordFk.
		state.wordFr = (state.wordFr ^ state.wordEn);
		state.wordFk = (state.wordFr ^ state.wordFk);
		state.wordFI = (state.wordFk ^ state.wordFI);
		state.wordES = (state.wordFI ^ state.wordES);
		state.wordFI = (state.wordGg & ~state.wordEn);
		state.wordGg = (state.wordEv & state.wordGg);
		state.wordGg = (state.wordFu ^ state.wordGg);
		state.wordFI = (state.wordGg ^ state.wordFI);
		state.wordFq = (state.wordFI ^ state.wordFq);
		state.wordFz = (state.wordFq ^ state.wordFz);
		// wordFz was ORed with wordED, so wherever wordED is 1 the value XORed into wordDU is the
		// inverse of wordFq.
		state.wordDU = (state.wordFz ^ state.wordDU);
		state.wordFA = (state.wordGg ^ state.wordFA);
		state.wordGb = (state.wordFA ^ state.wordGb);
		state.wordFA = (state.wordEn & ~state.wordET);
		state.wordFA = (state.wordFD ^ state.wordFA);
		state.wordGf = (state.wordFA ^ state.wordGf);
		state.wordGf = (state.wordGf & ~state.wordED);
		state.wordGf = (state.wordGb ^ state.wordGf);
		state.wordDS = (state.wordGf ^ state.wordDS);
		// wordGf and wordFA both receive wordEa | wordDS, and wordGb gets wordDS & ~wordEa. With
		// wordEa = 0 and wordDS = 1 all three are 1.
		state.wordGf = (state.wordEa | state.wordDS);
		state.wordGb = (state.wordDS & ~state.wordEa);
		state.wordFA = (state.wordEa | state.wordDS);
		// This block, which ends in the wordEr update, reads wordDW, wordGp and wordGh as set in
		// the first part of the method. wordFm still carries the value of the earlier wordEQ &
		// wordFm step.
		state.wordGr = (state.wordDW & state.wordGr);
		state.wordGr = (state.wordGp ^ state.wordGr);
		state.wordGr = (state.wordEu & ~state.wordGr);
		state.wordGr = (state.wordGh ^ state.wordGr);
		state.wordFm = (state.wordGr ^ state.wordFm);
		state.wordEr = (state.wordFm ^ state.wordEr);
		// Once wordEr changes, a temporary wordFm = wordEr ^ wordDT is mixed with wordEN, wordDL
		// and wordEj. wordDW is overwritten in this block for the first time, so its entry value
		// is gone for all later steps.
		state.wordFm = (state.wordEr ^ state.wordDT);
		state.wordGh = (state.wordEN & state.wordFm);
		state.wordGp = (state.wordFm | state.wordDL);
		state.wordDW = (state.wordEN & ~state.wordFm);
		state.wordDW = (state.wordFm ^ state.wordDW);
		state.wordDW = (state.wordDW & ~state.wordDL);
		state.wordFD = (state.wordEN & state.wordFm);
		state.wordFD = (state.wordDT ^ state.wordFD);
		state.wordFD = (state.wordFD & state.wordEj);
		// wordFm is XORed with wordEN in place after its last read as wordEr ^ wordDT, so later
		// reads see wordEr ^ wordDT ^ wordEN.
		state.wordFm = (state.wordFm ^ state.wordEN);
		state.wordGg = (state.wordDT & ~state.wordEr);
		state.wordFz = (state.wordEN & state.wordGg);
		state.wordFz = (state.wordDT ^ state.wordFz);
		state.wordFz = (state.wordDL | state.wordFz);
		state.wordFq = (state.wordEN & state.wordGg);
		state.wordFq = (state.wordFq & ~state.wordDL);
		state.wordGh = (state.wordGg ^ state.wordGh);
		state.wordGh = (state.wordGh & ~state.wordDL);
		// wordGg changes from wordDT & ~wordEr to wordEr & ~wordDT. wordFI, wordFk and the next
		// wordGg each take wordEN & that value, so with wordEr = 1, wordDT = 0 and wordEN = 1 all
		// three are 1.
		state.wordGg = (state.wordEr & ~state.wordDT);
		state.wordFI = (state.wordEN & state.wordGg);
		state.wordFu = (state.wordDL & state.wordFI);
		state.wordFu = (state.wordFI ^ state.wordFu);
		state.wordFu = (state.wordEj & ~state.wordFu);
		state.wordFq = (state.wordFI ^ state.wordFq);
		state.wordFq = (state.wordFq & state.wordEj);
		state.wordFk = (state.wordEN & state.wordGg);
		state.wordGg = (state.wordEN & state.wordGg);
		state.wordFr = (state.wordEN & ~state.wordEr);
		// wordEX = wordEr | wordDT, so wordFy below (wordEX & ~wordDT) reduces to wordEr &
		// ~wordDT. With wordEr = 1 and wordDT = 1 it is 0; with wordEr = 1 and wordDT = 0 it is 1.
		state.wordEX = (state.wordEr | state.wordDT);
		state.wordFj = (state.wordEN & state.wordEX);
		state.wordFz = (state.wordFj ^ state.wordFz);
		state.wordFj = (state.wordEN & ~state.wordEX);
		state.wordFy = (state.wordDL | state.wordFj);
		state.wordFy = (state.wordFm ^ state.wordFy);
		state.wordFq = (state.wordFy ^ state.wordFq);
		state.wordFy = (state.wordEX & ~state.wordDT);
		state.wordFk = (state.wordFy ^ state.wordFk);
		state.wordGh = (state.wordFk ^ state.wordGh);
		state.wordGh = (state.wordEj & ~state.wordGh);
		state.wordGh = (state.wordFz ^ state.wordGh);
		state.wordFr = (state.wordFy ^ state.wordFr);
		state.wordFr = (state.wordDL & ~state.wordFr);
		state.wordGx = (state.wordEr & state.wordGx);
		state.wordGx = (state.wordGv ^ state.wordGx);
		// After its update, wordEe is crossed with wordEm and wordDO. Two of the results reduce:
		// wordFz ^ (wordFz & ~wordDO) is wordFz & wordDO, and wordEe ^ (wordEe & ~wordDO) is
		// wordEe & wordDO. With wordEe = 1, wordEm = 1 and wordDO = 0, wordFz is 1 and the wordGt
		// result is 0.
		state.wordEe = (state.wordGx ^ state.wordEe);
		state.wordGx = (state.wordEe & ~state.wordEm);
		state.wordGv = (state.wordGx & ~state.wordDO);
		state.wordGx = (state.wordGx ^ state.wordDO);
		state.wordFz = (state.wordEm & state.wordEe);
		state.wordFk = (state.wordEe & ~state.wordFz);
		state.wordGm = (state.wordFk ^ state.wordGm);
		state.wordFk = (state.wordFz ^ state.wordDO);
		state.wordGt = (state.wordFz & ~state.wordDO);
		state.wordGt = (state.wordFz ^ state.wordGt);
		state.wordFz = (state.wordDO | state.wordEe);
		state.wordFz = (state.wordEm ^ state.wordFz);
		state.wordFX = (state.wordEm & ~state.wordEe);
		state.wordGv = (state.wordFX ^ state.wordGv);
		state.wordFX = (state.wordEe & ~state.wordDO);
		state.wordFX = (state.wordEe ^ state.wordFX);
		state.wordFM = (state.wordEm ^ state.wordEe);
		state.wordFU = (state.wordFM & ~state.wordDO);
		// wordFS is read first as wordEe | wordEm and only then reassigned to wordDO | wordEe, the
		// value wordGk also receives. Reversing this order would change wordFg, wordFW and wordFU.
		state.wordFS = (state.wordEe | state.wordEm);
		state.wordFg = (state.wordFS ^ state.wordFg);
		state.wordFW = (state.wordFS & ~state.wordDO);
		state.wordFW = (state.wordEe ^ state.wordFW);
		state.wordFU = (state.wordFS ^ state.wordFU);
		state.wordFS = (state.wordDO | state.wordEe);
		state.wordGk = (state.wordDO | state.wordEe);
		state.wordGk = (state.wordFM ^ state.wordGk);
		state.wordFM = (state.wordEN & ~state.wordEr);
		state.wordFM = (state.wordEr ^ state.wordFM);
		state.wordFr = (state.wordFM ^ state.wordFr);
		// Over two steps wordFR becomes wordFM & ~wordDL: it is 0 when wordFM = 1 and wordDL = 1,
		// and 1 when wordFM = 1 and wordDL = 0. wordFM is overwritten with an OR next, so wordFR
		// must be formed first.
		state.wordFR = (state.wordDL & state.wordFM);
		state.wordFR = (state.wordFM ^ state.wordFR);
		state.wordFM = (state.wordFM | state.wordDL);
		state.wordFM = (state.wordFj ^ state.wordFM);
		state.wordFM = (state.wordEj & ~state.wordFM);
		state.wordFM = (state.wordFr ^ state.wordFM);
		state.wordFM = (state.wordEb & state.wordFM);
		state.wordFM = (state.wordGh ^ state.wordFM);
		// wordFA absorbs the new wordEi by OR, so a bit set in wordEi stays set in wordFA until
		// wordFA is reassigned.
		state.wordEi = (state.wordFM ^ state.wordEi);
		state.wordFA = (state.wordEi | state.wordFA);
		state.wordEY = (state.wordEr & ~state.wordEY);
		state.wordEY = (state.wordGe ^ state.wordEY);
		// After its update, wordDQ is paired with wordEm, wordEK and wordES. Over two steps wordGe
		// becomes wordEY & wordEK, because wordEY ^ (wordEY & ~wordEK) keeps only the bits where
		// wordEK is 1. wordFM and wordGh both get wordEK | wordDQ.
		state.wordDQ = (state.wordEY ^ state.wordDQ);
		state.wordEY = (state.wordEm & state.wordDQ);
		state.wordGe = (state.wordEY & ~state.wordEK);
		state.wordGe = (state.wordEY ^ state.wordGe);
		state.wordEY = (state.wordES & state.wordDQ);
		state.wordFM = (state.wordEK | state.wordDQ);
		state.wordGh = (state.wordEK | state.wordDQ);
		state.wordFr = (state.wordEm & ~state.wordDQ);
		state.wordFM = (state.wordFr ^ state.wordFM);
		state.wordFr = (state.wordEm & state.wordDQ);
		state.wordFj = (state.wordDQ & ~state.wordEK);
		state.wordGu = (state.wordEN & ~state.wordEr);
		state.wordFF = (state.wordDL & ~state.wordGu);
		state.wordFF = (state.wordEr ^ state.wordFF);
		state.wordFF = (state.wordEj & state.wordFF);
		state.wordFF = (state.wordFR ^ state.wordFF);
		state.wordFF = (state.wordEb & ~state.wordFF);
		state.wordGu = (state.wordGu & ~state.wordDL);
		state.wordGu = (state.wordFI ^ state.wordGu);
		state.wordGu = (state.wordEj & ~state.wordGu);
		state.wordGu = (state.wordDW ^ state.wordGu);
		state.wordGu = (state.wordEb & state.wordGu);
		state.wordGu = (state.wordFq ^ state.wordGu);
		// After wordEw is updated, the run that follows splits wordDQ, wordEw and wordES into
		// combinations read later against wordDY. With wordGB = wordDQ & ~wordEw, wordGE = wordEw
		// | wordGB equals wordEw | wordDQ, which is also what wordGK gets. The wordGH pair gives
		// wordGB & ~wordES, and the wordGI pair gives wordGB | wordES. Trace with wordDQ = 1,
		// wordEw = 0 and wordES = 0: wordGB, wordGE, wordGK and both pair results are all 1.
		state.wordEw = (state.wordGu ^ state.wordEw);
		state.wordGu = (state.wordEM ^ state.wordEw);
		state.wordFq = (state.wordGu & ~state.wordEU);
		state.wordDW = (state.wordES & state.wordEw);
		state.wordFI = (state.wordDQ ^ state.wordEw);
		state.wordFR = (state.wordFI ^ state.wordES);
		state.wordFE = (state.wordES & ~state.wordFI);
		state.wordFE = (state.wordDQ ^ state.wordFE);
		state.wordFZ = (state.wordEw | state.wordEM);
		state.wordGy = (state.wordEU | state.wordEw);
		state.wordGw = (state.wordEw & ~state.wordDQ);
		state.wordDW = (state.wordGw ^ state.wordDW);
		state.wordFH = (state.wordES & state.wordGw);
		state.wordFH = (state.wordEw ^ state.wordFH);
		state.wordFL = (state.wordES & ~state.wordGw);
		state.wordFL = (state.wordDQ ^ state.wordFL);
		state.wordFL = (state.wordEg & state.wordFL);
		// wordGw = wordEw & ~wordDQ, so this step gives wordEw & wordDQ. With wordEw = 1 and
		// wordDQ = 0, wordGw is 1 and this wordGz is 0.
		state.wordGz = (state.wordEw & ~state.wordGw);
		state.wordGA = (state.wordDQ & state.wordEw);
		state.wordGA = (state.wordES & state.wordGA);
		state.wordGB = (state.wordDQ & ~state.wordEw);
		state.wordGC = (state.wordES & ~state.wordGB);
		state.wordGC = (state.wordFI ^ state.wordGC);
		state.wordGD = (state.wordES & ~state.wordGB);
		state.wordGE = (state.wordEw | state.wordGB);
		// wordGF and wordGE take the same value, wordES & wordGE. wordGF stays unchanged until it
		// is read against wordDY, while wordGE is extended here.
		state.wordGF = (state.wordES & state.wordGE);
		state.wordGE = (state.wordES & state.wordGE);
		state.wordGE = (state.wordGw ^ state.wordGE);
		state.wordGE = (state.wordEg & state.wordGE);
		state.wordGG = (state.wordES & state.wordGB);
		state.wordGG = (state.wordEg & ~state.wordGG);
		state.wordGH = (state.wordES & state.wordGB);
		state.wordGH = (state.wordGB ^ state.wordGH);
		state.wordGH = (state.wordEg & ~state.wordGH);
		state.wordGI = (state.wordES & ~state.wordGB);
		state.wordGI = (state.wordGB ^ state.wordGI);
		state.wordGJ = (state.wordES & state.wordGB);
		state.wordGJ = (state.wordFI ^ state.wordGJ);
		state.wordFI = (state.wordES & state.wordGB);
		state.wordFI = (state.wordGz ^ state.wordFI);
		// wordGz is reused. After feeding wordFI, it becomes wordEw & ~wordES over two steps and
		// is then gated by wordEg.
		state.wordGz = (state.wordES & state.wordEw);
		state.wordGz = (state.wordEw ^ state.wordGz);
		state.wordGz = (state.wordEg & state.wordGz);
		state.wordGK = (state.wordDQ | state.wordEw);
		state.wordGD = (state.wordGK ^ state.wordGD);
		state.wordGK = (state.wordES & ~state.wordGK);
		state.wordGK = (state.wordEw ^ state.wordGK);
		state.wordFe = (state.wordFe & state.wordEr);
		state.wordFe = (state.wordFB ^ state.wordFe);
		// After its update, wordEO is combined with wordEs, wordEk, wordDM and the words built
		// from wordEy. Over two steps wordFB becomes wordEO & ~wordEs & wordEk: it is 1 for wordEO
		// = 1, wordEs = 0 and wordEk = 1, and 0 once wordEk is 0.
		state.wordEO = (state.wordFe ^ state.wordEO);
		state.wordFl = (state.wordEO | state.wordFl);
		state.wordFl = (state.wordFh ^ state.wordFl);
		state.wordFe = (state.wordEO & ~state.wordEs);
		state.wordFB = (state.wordFe & ~state.wordEk);
		state.wordFB = (state.wordFe ^ state.wordFB);
		state.wordGL = (state.wordFB | state.wordDM);
		state.wordFe = (state.wordEk | state.wordFe);
		state.wordFe = (state.wordEO ^ state.wordFe);
		state.wordFe = (state.wordDM & ~state.wordFe);
		state.wordFx = (state.wordEO & ~state.wordFx);
		state.wordFx = (state.wordFa ^ state.wordFx);
		state.wordFx = (state.wordDM & state.wordFx);
		// wordEZ still holds wordEy & ~wordEG here, so this step gives wordEO & ~(wordEy &
		// ~wordEG) before wordFh is XORed in.
		state.wordEZ = (state.wordEO & ~state.wordEZ);
		state.wordEZ = (state.wordFh ^ state.wordEZ);
		state.wordFx = (state.wordEZ ^ state.wordFx);
		state.wordFa = (state.wordEO & ~state.wordEG);
		state.wordFa = (state.wordFT ^ state.wordFa);
		state.wordFa = (state.wordFa ^ state.wordDM);
		state.wordGM = (state.wordGo & ~state.wordEO);
		state.wordGM = (state.wordFt ^ state.wordGM);
		state.wordGo = (state.wordEO & state.wordGo);
		state.wordGo = (state.wordFO ^ state.wordGo);
		state.wordFV = (state.wordFV & state.wordEO);
		state.wordFV = (state.wordFw ^ state.wordFV);
		state.wordFV = (state.wordDM | state.wordFV);
		state.wordFV = (state.wordGM ^ state.wordFV);
		state.wordFt = (state.wordEO & state.wordFt);
		state.wordFt = (state.wordFQ ^ state.wordFt);
		state.wordFt = (state.wordFt & ~state.wordDM);
		state.wordFQ = (state.wordEO | state.wordDM);
		state.wordFQ = (state.wordFB ^ state.wordFQ);
		state.wordGl = (state.wordGl & state.wordEO);
		state.wordGl = (state.wordDM | state.wordGl);
		state.wordGl = (state.wordGo ^ state.wordGl);
		state.wordGl = (state.wordEi | state.wordGl);
		state.wordGl = (state.wordFx ^ state.wordGl);
		// Because wordEi was ORed into wordGl before the last XOR, wherever wordEi is 1 the value
		// folded into wordEt is the inverse of wordFx.
		state.wordEt = (state.wordGl ^ state.wordEt);
		// wordGl is reused as wordEs & wordEO. wordFx, wordGo, wordGM and wordFB all start from
		// wordGl & ~wordEk, so with wordEs = 1, wordEO = 1 and wordEk = 0 each of them is 1.
		state.wordGl = (state.wordEs & state.wordEO);
		state.wordFx = (state.wordGl & ~state.wordEk);
		state.wordGo = (state.wordGl & ~state.wordEk);
		state.wordGM = (state.wordGl & ~state.wordEk);
		state.wordGM = (state.wordGM & ~state.wordDM);
		state.wordGM = (state.wordFB ^ state.wordGM);
		state.wordFB = (state.wordGl & ~state.wordEk);
		state.wordFw = (state.wordEO ^ state.wordEs);
		state.wordFx = (state.wordFw ^ state.wordFx);
		state.wordFx = (state.wordDM & state.wordFx);
		state.wordGN = (state.wordFw & ~state.wordEk);
		state.wordGO = (state.wordFw ^ state.wordEk);
		state.wordFe = (state.wordGO ^ state.wordFe);
		state.wordGO = (state.wordFN & state.wordEO);
		state.wordGO = (state.wordFO ^ state.wordGO);
		state.wordFN = (state.wordFN & state.wordEO);
		state.wordFN = (state.wordFn ^ state.wordFN);
		state.wordFN = (state.wordFN | state.wordDM);
		state.wordFN = (state.wordGO ^ state.wordFN);
		state.wordFN = (state.wordFN & ~state.wordEi);
		// wordGO = wordEs & ~wordEO, so wordFn = wordEs & ~wordGO reduces to wordEs & wordEO. With
		// wordEs = 1 and wordEO = 0, wordGO is 1 and wordFn is 0.
		state.wordGO = (state.wordEs & ~state.wordEO);
		state.wordFn = (state.wordEs & ~state.wordGO);
		state.wordGq = (state.wordFn ^ state.wordGq);
		state.wordGo = (state.wordFn ^ state.wordGo);
		state.wordFO = (state.wordDM & ~state.wordGo);
		state.wordGn = (state.wordGo ^ state.wordGn);
		// wordGo is set to wordEk | wordFn twice. The first copy is XORed with wordFw and consumed
		// by wordFx before the second is XORed with wordEs. wordFn itself is widened with wordEk
		// only after both uses.
		state.wordGo = (state.wordEk | state.wordFn);
		state.wordGo = (state.wordFw ^ state.wordGo);
		state.wordFx = (state.wordGo ^ state.wordFx);
		state.wordGo = (state.wordEk | state.wordFn);
		state.wordGo = (state.wordEs ^ state.wordGo);
		state.wordGo = (state.wordDM & ~state.wordGo);
		state.wordGo = (state.wordGq ^ state.wordGo);
		state.wordFn = (state.wordEk | state.wordFn);
		state.wordFn = (state.wordGl ^ state.wordFn);
		state.wordFo = (state.wordFn ^ state.wordFo);
		state.wordGl = (state.wordGO & ~state.wordEk);
		state.wordGl = (state.wordEs ^ state.wordGl);
		state.wordGq = (state.wordDM | state.wordGl);
		state.wordGq = (state.wordEs ^ state.wordGq);
		state.wordGl = (state.wordDM & state.wordGl);
		state.wordGP = (state.wordGO ^ state.wordEk);
		state.wordFb = (state.wordGP ^ state.wordFb);
		state.wordGP = (state.wordEk | state.wordGO);
		state.wordGP = (state.wordFw ^ state.wordGP);
		state.wordFw = (state.wordDM & state.wordGP);
		state.wordFw = (state.wordDU | state.wordFw);
		state.wordGl = (state.wordGP ^ state.wordGl);
		state.wordFp = (state.wordEO | state.wordFp);
		state.wordFp = (state.wordFT ^ state.wordFp);
		state.wordFp = (state.wordFp & ~state.wordDM);
		state.wordFp = (state.wordEZ ^ state.wordFp);
		state.wordFN = (state.wordFp ^ state.wordFN);
		// wordDJ has gated many steps above with its old value. The new value reaches only the
		// steps after this line.
		state.wordDJ = (state.wordFN ^ state.wordDJ);
		state.wordFN = (state.wordEk | state.wordEO);
		state.wordFN = (state.wordGO ^ state.wordFN);
		state.wordGO = (state.wordEO | state.wordEs);
		state.wordFB = (state.wordGO ^ state.wordFB);
		state.wordFO = (state.wordFB ^ state.wordFO);
		state.wordGL = (state.wordGO ^ state.wordGL);
		state.wordGN = (state.wordGO ^ state.wordGN);
		state.wordGN = (state.wordDM & ~state.wordGN);
		state.wordGN = (state.wordFn ^ state.wordGN);
		state.wordGO = (state.wordDM & ~state.wordGO);
		state.wordGO = (state.wordFN ^ state.wordGO);
		state.wordFc = (state.wordFc & state.wordEO);
		state.wordFt = (state.wordFc ^ state.wordFt);
		state.wordFt = (state.wordEi | state.wordFt);
		state.wordFt = (state.wordFa ^ state.wordFt);
		// wordDX was read near the start of the method with its entry value. The new value is read
		// again later next to wordEv.
		state.wordDX = (state.wordFt ^ state.wordDX);
		state.wordFK = (state.wordFK & ~state.wordEO);
		state.wordFK = (state.wordFh ^ state.wordFK);
		state.wordFK = (state.wordFK & ~state.wordDM);
		state.wordFK = (state.wordFl ^ state.wordFK);
		state.wordFK = (state.wordFK & ~state.wordEi);
		state.wordFK = (state.wordFV ^ state.wordFK);
		// wordFK is folded with wordEb while wordEb still holds its entry value. wordEb is
		// reassigned as a temporary a few lines on.
		state.wordFK = (state.wordFK ^ state.wordEb);
		// wordFV = wordDT & wordEr, so wordFl = wordDT & ~wordFV reduces to wordDT & ~wordEr,
		// which is 0 when both are 1. No line before the wordEA chain reassigns wordFV, so that
		// chain still reads this value.
		state.wordFV = (state.wordDT & state.wordEr);
		state.wordFl = (state.wordDT & ~state.wordFV);
		state.wordFl = (state.wordEN & ~state.wordFl);
		state.wordFl = (state.wordFy ^ state.wordFl);
		state.wordFl = (state.wordDL & ~state.wordFl);
		state.wordFl = (state.wordEj & ~state.wordFl);
		state.wordGg = (state.wordFV ^ state.wordGg);
		state.wordGg = (state.wordDL | state.wordGg);
		state.wordGg = (state.wordEr ^ state.wordGg);
		state.wordFD = (state.wordGg ^ state.wordFD);
		state.wordFD = (state.wordEb & ~state.wordFD);
		state.wordEb = (state.wordEN & ~state.wordFV);
		state.wordEb = (state.wordDL & ~state.wordEb);
		state.wordEb = (state.wordFm ^ state.wordEb);
		state.wordFl = (state.wordEb ^ state.wordFl);
		state.wordFF = (state.wordFl ^ state.wordFF);
		// After its update, wordEC is combined with wordDQ, wordEm and wordEK. wordFF = wordDQ &
		// ~wordEC makes wordGg = wordDQ & ~wordFF equal to wordDQ & wordEC. With wordDQ = 1 and
		// wordEC = 1, wordFF is 0 and wordGg is 1.
		state.wordEC = (state.wordFF ^ state.wordEC);
		state.wordFF = (state.wordDQ & ~state.wordEC);
		state.wordFl = (state.wordEm & state.wordFF);
		state.wordEb = (state.wordEm & ~state.wordFF);
		state.wordEb = (state.wordEb & ~state.wordEK);
		state.wordFm = (state.wordEm & state.wordFF);
		state.wordFf = (state.wordFm ^ state.wordFf);
		state.wordGg = (state.wordDQ & ~state.wordFF);
		state.wordFy = (state.wordEm & ~state.wordGg);
		state.wordFj = (state.wordGg ^ state.wordFj);
		state.wordFh = (state.wordEK | state.wordGg);
		state.wordFh = (state.wordGg ^ state.wordFh);
		state.wordFt = (state.wordGg & ~state.wordEK);
		state.wordGg = (state.wordEm & ~state.wordGg);
		state.wordFa = (state.wordEm & ~state.wordFF);
		state.wordFr = (state.wordFF ^ state.wordFr);
		state.wordFc = (state.wordFr & ~state.wordEK);
		state.wordFN = (state.wordEC ^ state.wordDQ);
		state.wordGg = (state.wordFN ^ state.wordGg);
		state.wordFt = (state.wordGg ^ state.wordFt);
		state.wordGg = (state.wordEm & ~state.wordFN);
		state.wordFn = (state.wordEm & state.wordEC);
		state.wordFn = (state.wordFN ^ state.wordFn);
		state.wordFn = (state.wordFn ^ state.wordEK);
		state.wordFB = (state.wordEC & state.wordDQ);
		state.wordFp = (state.wordEm & state.wordFB);
		state.wordFy = (state.wordFB ^ state.wordFy);
		state.wordFy = (state.wordFy & ~state.wordEK);
		state.wordFy = (state.wordFm ^ state.wordFy);
		state.wordFB = (state.wordEm & state.wordFB);
		// wordFm = wordDQ | wordEC here. It is later reset to wordDQ | wordEZ with wordEZ = wordEC
		// & ~wordDQ, which is the same OR, so both versions agree.
		state.wordFm = (state.wordDQ | state.wordEC);
		state.wordFl = (state.wordFm ^ state.wordFl);
		state.wordFp = (state.wordFm ^ state.wordFp);
		state.wordFp = (state.wordEK & ~state.wordFp);
		state.wordFp = (state.wordFr ^ state.wordFp);
		state.wordFr = (state.wordEm & ~state.wordFm);
		state.wordEZ = (state.wordEC & ~state.wordDQ);
		state.wordFT = (state.wordEm & state.wordEZ);
		state.wordFT = (state.wordFN ^ state.wordFT);
		state.wordEb = (state.wordFT ^ state.wordEb);
		state.wordFT = (state.wordEm & state.wordEZ);
		state.wordFT = (state.wordFm ^ state.wordFT);
		state.wordFT = (state.wordEK & ~state.wordFT);
		state.wordFm = (state.wordDQ | state.wordEZ);
		state.wordGg = (state.wordFm ^ state.wordGg);
		state.wordFc = (state.wordGg ^ state.wordFc);
		state.wordFr = (state.wordFm ^ state.wordFr);
		state.wordGg = (state.wordFr & ~state.wordEK);
		state.wordGg = (state.wordFl ^ state.wordGg);
		state.wordFT = (state.wordFr ^ state.wordFT);
		state.wordFa = (state.wordFm ^ state.wordFa);
		state.wordFa = (state.wordFa & ~state.wordEK);
		state.wordFa = (state.wordFB ^ state.wordFa);
		state.wordEZ = (state.wordEm & ~state.wordEZ);
		state.wordEZ = (state.wordFF ^ state.wordEZ);
		state.wordGh = (state.wordEZ ^ state.wordGh);
		state.wordFV = (state.wordEN & ~state.wordFV);
		state.wordFV = (state.wordEX ^ state.wordFV);
		state.wordGp = (state.wordFV ^ state.wordGp);
		state.wordFu = (state.wordGp ^ state.wordFu);
		state.wordFD = (state.wordFu ^ state.wordFD);
		// After its update, wordEA is crossed with wordFi, wordFY, wordDO, wordFd, wordGs, wordFG
		// and wordEI, left from the wordEI/wordDO split. wordEk and wordEs mask most of the
		// results.
		state.wordEA = (state.wordFD ^ state.wordEA);
		state.wordFD = (state.wordEA & state.wordFi);
		state.wordFD = (state.wordEk | state.wordFD);
		state.wordFu = (state.wordEA & state.wordFi);
		state.wordFu = (state.wordFs ^ state.wordFu);
		state.wordGp = (state.wordEA & ~state.wordFY);
		state.wordGp = (state.wordGp & ~state.wordEk);
		state.wordFV = (state.wordEA & state.wordDO);
		state.wordFV = (state.wordEI ^ state.wordFV);
		state.wordFV = (state.wordFV & ~state.wordEk);
		state.wordEX = (state.wordEA & ~state.wordFd);
		state.wordEX = (state.wordDO ^ state.wordEX);
		state.wordFF = (state.wordEA & state.wordGs);
		state.wordFF = (state.wordFF & ~state.wordEk);
		state.wordFF = (state.wordFu ^ state.wordFF);
		state.wordFF = (state.wordFF | state.wordEs);
		state.wordFu = (state.wordEA & state.wordGs);
		state.wordFu = (state.wordFs ^ state.wordFu);
		state.wordFu = (state.wordEk & ~state.wordFu);
		state.wordFd = (state.wordEA & ~state.wordFd);
		state.wordFd = (state.wordFi ^ state.wordFd);
		state.wordFB = (state.wordEA & ~state.wordGs);
		state.wordFG = (state.wordEA & ~state.wordFG);
		state.wordFG = (state.wordDO ^ state.wordFG);
		state.wordFG = (state.wordEk | state.wordFG);
		state.wordFG = (state.wordEI ^ state.wordFG);
		state.wordFG = (state.wordFG & ~state.wordEs);
		state.wordFm = (state.wordEA & state.wordDO);
		state.wordFm = (state.wordFY ^ state.wordFm);
		state.wordFr = (state.wordEk & ~state.wordFm);
		state.wordFm = (state.wordEk & state.wordFm);
		// wordFs is XORed with wordEA in place. The steps above that read the older wordFs must
		// come before this line.
		state.wordFs = (state.wordFs ^ state.wordEA);
		state.wordFm = (state.wordFs ^ state.wordFm);
		state.wordFl = (state.wordFs & ~state.wordEk);
		state.wordFN = (state.wordEk | state.wordFs);
		state.wordFN = (state.wordEX ^ state.wordFN);
		state.wordEX = (state.wordEA & state.wordFY);
		state.wordGP = (state.wordEX & ~state.wordEk);
		state.wordGP = (state.wordFB ^ state.wordGP);
		state.wordGP = (state.wordEQ | state.wordGP);
		state.wordEX = (state.wordEX & ~state.wordEk);
		state.wordEX = (state.wordEI ^ state.wordEX);
		state.wordEX = (state.wordEX & ~state.wordEs);
		state.wordFY = (state.wordEA & state.wordFY);
		state.wordFY = (state.wordFi ^ state.wordFY);
		state.wordFi = (state.wordFY & ~state.wordEk);
		state.wordFi = (state.wordFs ^ state.wordFi);
		state.wordEX = (state.wordFi ^ state.wordEX);
		state.wordFD = (state.wordFY ^ state.wordFD);
		state.wordFF = (state.wordFD ^ state.wordFF);
		state.wordGP = (state.wordFF ^ state.wordGP);
		// After wordEd is updated, wordGP, wordFF and wordFD are each reset from wordEt and
		// wordEd. wordGP and wordFD receive the same value, wordEt & ~wordEd.
		state.wordEd = (state.wordGP ^ state.wordEd);
		state.wordGP = (state.wordEt & ~state.wordEd);
		state.wordFF = (state.wordEt & state.wordEd);
		state.wordFD = (state.wordEt & ~state.wordEd);
		state.wordFu = (state.wordFY ^ state.wordFu);
		state.wordFu = (state.wordEs | state.wordFu);
		state.wordFu = (state.wordFm ^ state.wordFu);
		state.wordFm = (state.wordEA & state.wordEI);
		state.wordFm = (state.wordDO ^ state.wordFm);
		state.wordFP = (state.wordFm ^ state.wordFP);
		state.wordFG = (state.wordFP ^ state.wordFG);
		state.wordFP = (state.wordGs ^ state.wordEA);
		state.wordFr = (state.wordFP ^ state.wordFr);
		state.wordFr = (state.wordFr & ~state.wordEs);
		state.wordFr = (state.wordGp ^ state.wordFr);
		// The OR sets wordFr to 1 wherever wordEQ is 1, so at those bits the next two steps leave
		// wordFr = ~wordEX ^ wordEN.
		state.wordFr = (state.wordFr | state.wordEQ);
		state.wordFr = (state.wordEX ^ state.wordFr);
		state.wordFr = (state.wordFr ^ state.wordEN);
		state.wordFV = (state.wordFP ^ state.wordFV);
		state.wordFV = (state.wordFV | state.wordEs);
		state.wordFV = (state.wordFN ^ state.wordFV);
		// Bits where wordEQ is 1 are cleared, so at those bits wordDP absorbs only wordFu.
		state.wordFV = (state.wordFV & ~state.wordEQ);
		state.wordFV = (state.wordFu ^ state.wordFV);
		state.wordDP = (state.wordFV ^ state.wordDP);
		state.wordFV = (state.wordEA & ~state.wordDO);
		state.wordFV = (state.wordGs ^ state.wordFV);
		state.wordFl = (state.wordFV ^ state.wordFl);
		state.wordFl = (state.wordFl | state.wordEs);
		state.wordFl = (state.wordFd ^ state.wordFl);
		state.wordFl = (state.wordFl | state.wordEQ);
		state.wordFl = (state.wordFG ^ state.wordFl);
		state.wordED = (state.wordFl ^ state.wordED);
		state.wordGa = (state.wordEr & ~state.wordGa);
		state.wordGa = (state.wordGc ^ state.wordGa);
		// wordEE and wordEF are updated from temporaries computed earlier. The new wordEF then
		// seeds wordGi = wordEx ^ wordEF for the block that follows.
		state.wordEE = (state.wordGa ^ state.wordEE);
		state.wordGi = (state.wordGr ^ state.wordGi);
		state.wordEF = (state.wordGi ^ state.wordEF);
		state.wordGi = (state.wordEx ^ state.wordEF);
		// wordGr and wordGa both start from wordEp & wordGi. wordGc = wordGi ^ wordEp feeds the
		// wordEV update before it is masked by wordDL and wordEh.
		state.wordGr = (state.wordEp & state.wordGi);
		state.wordGr = (state.wordDL & state.wordGr);
		state.wordGr = (state.wordFv ^ state.wordGr);
		state.wordGa = (state.wordEp & state.wordGi);
		state.wordGc = (state.wordGi ^ state.wordEp);
		state.wordEV = (state.wordGc ^ state.wordEV);
		state.wordGc = (state.wordDL & ~state.wordGc);
		state.wordGc = (state.wordFC ^ state.wordGc);
		state.wordGc = (state.wordGc & ~state.wordEh);
		state.wordGc = (state.wordEF ^ state.wordGc);
		state.wordGc = (state.wordGc & ~state.wordEN);
		state.wordGd = (state.wordEF ^ state.wordGd);
		state.wordFl = (state.wordDL & ~state.wordGd);
		state.wordFl = (state.wordFv ^ state.wordFl);
		state.wordFl = (state.wordFl & ~state.wordEh);
		state.wordGd = (state.wordDL & state.wordGd);
		state.wordFv = (state.wordEp & ~state.wordEF);
		state.wordFG = (state.wordEx | state.wordEF);
		state.wordFd = (state.wordEp & ~state.wordFG);
		state.wordFd = (state.wordEF ^ state.wordFd);
		state.wordFv = (state.wordFG ^ state.wordFv);
		state.wordFv = (state.wordDL & ~state.wordFv);
		state.wordFG = (state.wordEp & ~state.wordFG);
		state.wordFG = (state.wordGi ^ state.wordFG);
		state.wordFG = (state.wordFG & ~state.wordDL);
		// wordFV = wordEF & ~wordEx makes wordGs = wordEF & ~wordFV equal to wordEF & wordEx. With
		// wordEF = 1 and wordEx = 0, wordFV is 1 and wordGs is 0.
		state.wordFV = (state.wordEF & ~state.wordEx);
		state.wordGs = (state.wordEF & ~state.wordFV);
		state.wordFu = (state.wordEp & ~state.wordFV);
		state.wordFu = (state.wordEx ^ state.wordFu);
		state.wordFu = (state.wordDL & ~state.wordFu);
		state.wordFu = (state.wordFd ^ state.wordFu);
		state.wordFu = (state.wordFu & ~state.wordEh);
		state.wordFd = (state.wordEp & state.wordFV);
		state.wordFd = (state.wordFV ^ state.wordFd);
		state.wordGd = (state.wordFd ^ state.wordGd);
		state.wordGd = (state.wordEh | state.wordGd);
		state.wordFJ = (state.wordFV ^ state.wordFJ);
		state.wordFv = (state.wordFJ ^ state.wordFv);
		state.wordFv = (state.wordFv & ~state.wordEh);
		state.wordFv = (state.wordGr ^ state.wordFv);
		state.wordFv = (state.wordFv & ~state.wordEN);
		state.wordFV = (state.wordEp & ~state.wordFV);
		state.wordFV = (state.wordGi ^ state.wordFV);
		state.wordGi = (state.wordDL & ~state.wordFV);
		state.wordGi = (state.wordFC ^ state.wordGi);
		state.wordGi = (state.wordEh & ~state.wordGi);
		state.wordFV = (state.wordDL & state.wordFV);
		// wordFC = wordEx & ~wordEF mirrors wordFV above. wordFJ = wordEF | wordFC reduces to
		// wordEF | wordEx.
		state.wordFC = (state.wordEx & ~state.wordEF);
		state.wordGr = (state.wordDL & state.wordFC);
		state.wordGr = (state.wordFC ^ state.wordGr);
		state.wordGr = (state.wordGr & ~state.wordEh);
		state.wordFJ = (state.wordEF | state.wordFC);
		state.wordFd = (state.wordEp & state.wordFJ);
		state.wordFd = (state.wordFC ^ state.wordFd);
		state.wordFd = (state.wordFd & ~state.wordDL);
		state.wordFd = (state.wordEh | state.wordFd);
		state.wordFd = (state.wordEV ^ state.wordFd);
		state.wordFv = (state.wordFd ^ state.wordFv);
		// After its update, wordEc is folded into words prepared in the wordEO block, which then
		// update wordEB, wordEh, wordEz and wordEv in turn. Each of these steps masks by ~wordEc
		// or ORs with wordEc, so where wordEc is 1 a fixed 0 or 1 enters the following XOR.
		state.wordEc = (state.wordFv ^ state.wordEc);
		state.wordGo = (state.wordGo & ~state.wordEc);
		state.wordGo = (state.wordFe ^ state.wordGo);
		state.wordFw = (state.wordGo ^ state.wordFw);
		state.wordEB = (state.wordFw ^ state.wordEB);
		state.wordGq = (state.wordEc | state.wordGq);
		state.wordGq = (state.wordGl ^ state.wordGq);
		state.wordFx = (state.wordFx & ~state.wordEc);
		state.wordFx = (state.wordFO ^ state.wordFx);
		state.wordFo = (state.wordEc | state.wordFo);
		state.wordFo = (state.wordFb ^ state.wordFo);
		state.wordGn = (state.wordGn & ~state.wordEc);
		state.wordGn = (state.wordGN ^ state.wordGn);
		state.wordGn = (state.wordDU | state.wordGn);
		state.wordGn = (state.wordGq ^ state.wordGn);
		state.wordEh = (state.wordGn ^ state.wordEh);
		state.wordGO = (state.wordEc | state.wordGO);
		state.wordGO = (state.wordGL ^ state.wordGO);
		state.wordGO = (state.wordGO & ~state.wordDU);
		state.wordGO = (state.wordFo ^ state.wordGO);
		state.wordEz = (state.wordGO ^ state.wordEz);
		state.wordFQ = (state.wordEc | state.wordFQ);
		state.wordFQ = (state.wordGM ^ state.wordFQ);
		state.wordFQ = (state.wordFQ & ~state.wordDU);
		state.wordFQ = (state.wordFx ^ state.wordFQ);
		state.wordEv = (state.wordFQ ^ state.wordEv);
		// wordFQ, wordFx and wordGM all become wordDP & wordEv, and wordGM is then turned into
		// wordEv & ~wordDP. With wordDP = 0 and wordEv = 1 the first three are 0 and wordGM ends
		// as 1.
		state.wordFQ = (state.wordDP & state.wordEv);
		state.wordFx = (state.wordDP & state.wordEv);
		state.wordGM = (state.wordDP & state.wordEv);
		state.wordGM = (state.wordEv ^ state.wordGM);
		// wordGO and wordFo read the wordDX set in the wordFt chain, so this block must stay after
		// that update.
		state.wordGO = (state.wordDX | state.wordEv);
		state.wordFo = (state.wordEv ^ state.wordDP);
		state.wordFo = (state.wordFo ^ state.wordDX);
		state.wordGL = (state.wordEp & state.wordFJ);
		state.wordGL = (state.wordEx ^ state.wordGL);
		state.wordFG = (state.wordGL ^ state.wordFG);
		state.wordGd = (state.wordFG ^ state.wordGd);
		state.wordFV = (state.wordGL ^ state.wordFV);
		state.wordFu = (state.wordFV ^ state.wordFu);
		state.wordGi = (state.wordFV ^ state.wordGi);
		state.wordGc = (state.wordGi ^ state.wordGc);
		// wordDY is updated and acts as the main mask of the next block, together with wordEg and
		// wordEo. That block's results update wordEl, wordEp, wordEL and wordEH.
		state.wordDY = (state.wordGc ^ state.wordDY);
		state.wordDW = (state.wordDY & state.wordDW);
		state.wordDW = (state.wordGw ^ state.wordDW);
		state.wordDW = (state.wordEg & ~state.wordDW);
		state.wordFH = (state.wordFH | state.wordDY);
		state.wordFH = (state.wordGI ^ state.wordFH);
		state.wordGw = (state.wordEw | state.wordDY);
		state.wordGw = (state.wordGI ^ state.wordGw);
		state.wordGw = (state.wordEg & ~state.wordGw);
		state.wordGw = (state.wordFH ^ state.wordGw);
		state.wordGw = (state.wordEo & state.wordGw);
		state.wordFH = (state.wordDY & ~state.wordFI);
		state.wordFH = (state.wordGF ^ state.wordFH);
		state.wordGz = (state.wordFH ^ state.wordGz);
		state.wordGz = (state.wordEo & state.wordGz);
		// wordEY still holds wordES & wordDQ from the wordDQ block. wordFH takes the part where
		// wordDY is 0, and wordEY is then narrowed to the part where wordDY is 1.
		state.wordFH = (state.wordDY & ~state.wordEY);
		state.wordFH = (state.wordFR ^ state.wordFH);
		state.wordEY = (state.wordDY & state.wordEY);
		state.wordEY = (state.wordES ^ state.wordEY);
		state.wordEY = (state.wordEg & state.wordEY);
		state.wordEY = (state.wordFH ^ state.wordEY);
		state.wordFI = (state.wordDY & state.wordFI);
		state.wordFI = (state.wordGC ^ state.wordFI);
		state.wordGG = (state.wordFI ^ state.wordGG);
		state.wordGz = (state.wordGG ^ state.wordGz);
		// After its update, wordEl is crossed with wordEt, wordEd and wordEB. wordGC, wordFH and
		// wordGc are all wordEt & ~wordEl, and wordEl ^ that value equals wordEl | wordEt. With
		// wordEl = 0 and wordEt = 1 all of these are 1; with wordEl = 1 the first three are 0 and
		// the OR is still 1.
		state.wordEl = (state.wordGz ^ state.wordEl);
		state.wordGz = (state.wordEl | state.wordEd);
		state.wordGG = (state.wordEt & ~state.wordGz);
		state.wordFI = (state.wordEt & ~state.wordGz);
		state.wordFI = (state.wordEd ^ state.wordFI);
		state.wordGC = (state.wordEt & ~state.wordEl);
		state.wordFH = (state.wordEt & ~state.wordEl);
		state.wordFR = (state.wordEl & ~state.wordEB);
		state.wordGF = (state.wordEt & state.wordEl);
		state.wordGc = (state.wordEl & state.wordEd);
		state.wordGP = (state.wordGc ^ state.wordGP);
		state.wordGc = (state.wordEt & ~state.wordEl);
		state.wordGc = (state.wordEl ^ state.wordGc);
		state.wordGi = (state.wordGc & ~state.wordEB);
		// wordFV takes three forms in turn: wordEd & ~wordEl, then wordEd & ~(that), which is
		// wordEd & wordEl, then wordEt & ~(that). With wordEd = 1, wordEl = 0 and wordEt = 1 these
		// are 1, then 0, then 1.
		state.wordFV = (state.wordEd & ~state.wordEl);
		state.wordGL = (state.wordEt & ~state.wordFV);
		state.wordGL = (state.wordGz ^ state.wordGL);
		state.wordGz = (state.wordFV ^ state.wordEt);
		state.wordFV = (state.wordEd & ~state.wordFV);
		state.wordFV = (state.wordEt & ~state.wordFV);
		state.wordFG = (state.wordEl ^ state.wordEd);
		state.wordFF = (state.wordFG ^ state.wordFF);
		state.wordFV = (state.wordFG ^ state.wordFV);
		state.wordFG = (state.wordEt & ~state.wordFG);
		state.wordFG = (state.wordEd ^ state.wordFG);
		// wordGn = wordEl & ~wordEd, and wordGN = wordEd | wordGn reduces to wordEd | wordEl.
		// wordGq and wordGn are then each masked by wordEt and XORed with wordEl and wordEd
		// respectively.
		state.wordGn = (state.wordEl & ~state.wordEd);
		state.wordGq = (state.wordEt & state.wordGn);
		state.wordGq = (state.wordEl ^ state.wordGq);
		state.wordGN = (state.wordEd | state.wordGn);
		state.wordGG = (state.wordGN ^ state.wordGG);
		state.wordGn = (state.wordEt & state.wordGn);
		state.wordGn = (state.wordEd ^ state.wordGn);
		state.wordFD = (state.wordEl ^ state.wordFD);
		state.wordGI = (state.wordDY & ~state.wordGI);
		state.wordGH = (state.wordGI ^ state.wordGH);
		state.wordGH = (state.wordEo & ~state.wordGH);
		state.wordGH = (state.wordEY ^ state.wordGH);
		// Earlier steps read wordEp with its previous value to build wordGr, wordGa, wordGc and
		// wordFd, so they must precede this update.
		state.wordEp = (state.wordGH ^ state.wordEp);
		state.wordGA = (state.wordDY & ~state.wordGA);
		state.wordGA = (state.wordGK ^ state.wordGA);
		state.wordGE = (state.wordGA ^ state.wordGE);
		state.wordGB = (state.wordDY & ~state.wordGB);
		state.wordGB = (state.wordGJ ^ state.wordGB);
		state.wordDW = (state.wordGB ^ state.wordDW);
		state.wordGw = (state.wordDW ^ state.wordGw);
		// wordGw is reused right away as wordEL & ~wordDJ, reading the wordDJ updated in the
		// wordEO block.
		state.wordEL = (state.wordGw ^ state.wordEL);
		state.wordGw = (state.wordEL & ~state.wordDJ);
		state.wordFE = (state.wordDY & state.wordFE);
		state.wordFE = (state.wordGD ^ state.wordFE);
		state.wordFL = (state.wordFE ^ state.wordFL);
		state.wordFL = (state.wordEo & ~state.wordFL);
		state.wordFL = (state.wordGE ^ state.wordFL);
		state.wordEH = (state.wordFL ^ state.wordEH);
		state.wordGa = (state.wordFJ ^ state.wordGa);
		state.wordGa = (state.wordDL & state.wordGa);
		state.wordGa = (state.wordGs ^ state.wordGa);
		state.wordGr = (state.wordGa ^ state.wordGr);
		state.wordGr = (state.wordEN | state.wordGr);
		state.wordGr = (state.wordFu ^ state.wordGr);
		// After its update, wordDK is combined with wordEM, wordEw, wordDS, wordEa, wordEi, wordEU
		// and wordEE. wordGr = wordEM & ~wordDK feeds wordFu and wordGa before wordGr is reused.
		state.wordDK = (state.wordGr ^ state.wordDK);
		state.wordGr = (state.wordEM & ~state.wordDK);
		state.wordFu = (state.wordGr ^ state.wordEw);
		state.wordGa = (state.wordGr & ~state.wordEw);
		state.wordFL = (state.wordDS ^ state.wordDK);
		state.wordGE = (state.wordEa | state.wordFL);
		state.wordGf = (state.wordFL ^ state.wordGf);
		state.wordGf = (state.wordEi & state.wordGf);
		// Over two steps wordFE becomes wordFL & wordEa, where wordFL = wordDS ^ wordDK. For
		// wordDS = 1, wordDK = 0 and wordEa = 1 it is 1; it is 0 whenever wordEa is 0.
		state.wordFE = (state.wordFL & ~state.wordEa);
		state.wordFE = (state.wordFL ^ state.wordFE);
		state.wordFA = (state.wordFE ^ state.wordFA);
		state.wordFA = (state.wordEU & ~state.wordFA);
		state.wordFE = (state.wordFE & state.wordEi);
		state.wordGD = (state.wordFL ^ state.wordEa);
		state.wordFZ = (state.wordDK ^ state.wordFZ);
		state.wordFq = (state.wordFZ ^ state.wordFq);
		// wordFZ is reused as wordDS & wordDK only after its previous value, wordDK ^ wordFZ, has
		// been folded into wordFq.
		state.wordFZ = (state.wordDS & state.wordDK);
		state.wordFE = (state.wordFZ ^ state.wordFE);
		state.wordFE = (state.wordEU & state.wordFE);
		state.wordDW = (state.wordFZ ^ state.wordEa);
		state.wordDW = (state.wordEi | state.wordDW);
		state.wordGb = (state.wordFZ ^ state.wordGb);
		state.wordGB = (state.wordGb & ~state.wordEi);
		state.wordGB = (state.wordGB & state.wordEU);
		state.wordGb = (state.wordEi & ~state.wordGb);
		state.wordGJ = (state.wordDK & ~state.wordFZ);
		state.wordGA = (state.wordFZ & ~state.wordEa);
		state.wordGA = (state.wordDS ^ state.wordGA);
		state.wordGK = (state.wordEw | state.wordDK);
		state.wordGK = (state.wordGr ^ state.wordGK);
		state.wordGK = (state.wordEU & ~state.wordGK);
		// wordGH = wordDK | wordEM. wordGI and wordGr both take wordGH & ~wordEw, and wordGN =
		// wordGH & ~wordEM reduces to wordDK & ~wordEM, the value wordFw gets a few lines on.
		state.wordGH = (state.wordDK | state.wordEM);
		state.wordEY = (state.wordEw | state.wordGH);
		state.wordEY = (state.wordEM ^ state.wordEY);
		state.wordGI = (state.wordGH & ~state.wordEw);
		state.wordGI = (state.wordGr ^ state.wordGI);
		state.wordGa = (state.wordGH ^ state.wordGa);
		state.wordGr = (state.wordGH & ~state.wordEw);
		state.wordGN = (state.wordGH & ~state.wordEM);
		state.wordFb = (state.wordEU | state.wordGN);
		state.wordFO = (state.wordEw | state.wordGN);
		state.wordFO = (state.wordEU & ~state.wordFO);
		state.wordGl = (state.wordDK & ~state.wordEw);
		state.wordFO = (state.wordGl ^ state.wordFO);
		state.wordFw = (state.wordDK & ~state.wordEM);
		state.wordGo = (state.wordFw & ~state.wordEw);
		state.wordGo = (state.wordGN ^ state.wordGo);
		state.wordFe = (state.wordEU | state.wordGo);
		state.wordGy = (state.wordGo ^ state.wordGy);
		state.wordGy = (state.wordGy & ~state.wordEE);
		// This repeats the earlier wordFw & ~wordEw value, since neither input has changed. The
		// first copy was already consumed by wordFe and wordGy.
		state.wordGo = (state.wordFw & ~state.wordEw);
		state.wordFv = (state.wordEa | state.wordDK);
		state.wordFd = (state.wordEw | state.wordDK);
		state.wordEV = (state.wordFd & ~state.wordEU);
		state.wordEV = (state.wordGl ^ state.wordEV);
		state.wordEV = (state.wordEE | state.wordEV);
		state.wordFd = (state.wordEU | state.wordFd);
		state.wordFd = (state.wordGa ^ state.wordFd);
		state.wordFd = (state.wordEE | state.wordFd);
		state.wordFd = (state.wordFq ^ state.wordFd);
		// wordFq is reused as wordDK & ~wordDS after its previous value was consumed by wordFd.
		state.wordFq = (state.wordDK & ~state.wordDS);
		state.wordGE = (state.wordFq ^ state.wordGE);
		state.wordGE = (state.wordEi & ~state.wordGE);
		state.wordGa = (state.wordDK & ~state.wordEa);
		state.wordGa = (state.wordFq ^ state.wordGa);
		state.wordGa = (state.wordGa & state.wordEi);
		state.wordGa = (state.wordFZ ^ state.wordGa);
		state.wordFE = (state.wordGa ^ state.wordFE);
		state.wordFE = (state.wordEq & ~state.wordFE);
		state.wordFq = (state.wordDK & ~state.wordEw);
		state.wordFq = (state.wordGN ^ state.wordFq);
		state.wordFq = (state.wordEU | state.wordFq);
		state.wordFq = (state.wordEY ^ state.wordFq);
		state.wordFq = (state.wordFq & ~state.wordEE);
		// wordEY and wordGN both become wordEa | wordDK. wordGN is then XORed with wordFL to feed
		// wordGE and wordDW.
		state.wordEY = (state.wordEa | state.wordDK);
		state.wordGN = (state.wordEa | state.wordDK);
		state.wordGN = (state.wordFL ^ state.wordGN);
		state.wordGE = (state.wordGN ^ state.wordGE);
		state.wordGE = (state.wordGE & ~state.wordEU);
		state.wordGE = (state.wordGa ^ state.wordGE);
		state.wordGE = (state.wordEq & ~state.wordGE);
		state.wordDW = (state.wordGN ^ state.wordDW);
		state.wordDW = (state.wordDW ^ state.wordEU);
		state.wordGN = (state.wordDK & ~state.wordEa);
		state.wordGa = (state.wordDS | state.wordDK);
		state.wordFv = (state.wordGa ^ state.wordFv);
		// Where wordEi is 1, this mask leaves only wordFZ (still wordDS & wordDK), so the final
		// step stores wordEU & ~wordFZ there. Where wordEU is 0 the result is 0.
		state.wordFv = (state.wordFv & ~state.wordEi);
		state.wordFv = (state.wordFZ ^ state.wordFv);
		state.wordFv = (state.wordEU & ~state.wordFv);
		// wordGa holds wordDS | wordDK, so wordFZ ends as wordDS & ~wordDK. With wordDS = 1 and
		// wordDK = 0 it is 1, and any bit where wordDK is 1 gives 0.
		state.wordFZ = (state.wordGa & ~state.wordDK);
	}
}
