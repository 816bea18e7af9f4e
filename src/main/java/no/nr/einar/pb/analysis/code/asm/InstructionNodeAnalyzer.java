package no.nr.einar.pb.analysis.code.asm;

import org.objectweb.asm.tree.analysis.Frame;

/**
 * Adds to the method data what one instruction shows. The frame is the one before the
 * instruction runs, or null where the instruction cannot be reached.
 */
public interface InstructionNodeAnalyzer {

	/**
	 * The frame may be null, so an implementation must check it before use or not use it.
	 */
	void check(Frame frame, MethodAnalysisData data);
}
