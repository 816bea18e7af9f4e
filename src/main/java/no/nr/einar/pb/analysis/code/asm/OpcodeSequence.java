package no.nr.einar.pb.analysis.code.asm;

import java.util.Arrays;

/**
 * A method's opcodes. Two sequences are equal when their opcodes are; the method and class
 * names are only a sample of where the sequence was seen.
 */
public final class OpcodeSequence {

	private final int[] opcodes;
	private final String sampleName;
	private final String sampleClass;

	public OpcodeSequence(int[] opcodes, String sampleName, String sampleClass) {
		// The array is kept as given; it must not change while the sequence is a key, or its hash
		// no longer matches.
		this.opcodes = opcodes;
		this.sampleName = sampleName;
		this.sampleClass = sampleClass;
	}

	public String getSampleName() {
		return sampleName;
	}

	public String getSampleClass() {
		return sampleClass;
	}

	@Override
	public boolean equals(Object o) {
		// Sample names take no part, so sequences from different methods and classes are equal
		// when their opcodes match.
		return o instanceof OpcodeSequence && Arrays.equals(opcodes, ((OpcodeSequence)o).opcodes);
	}

	@Override
	public int hashCode() {
		return Arrays.hashCode(opcodes);
	}

	/**
	 * The mnemonics, one a line.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < opcodes.length; i++) {
			// -1 prints as PSEUDO and Integer.MAX_VALUE as ALOAD_THIS.
			sb.append(Bytecode.bytecode(opcodes[i])).append('\n');
		}

		return sb.toString();
	}
}
