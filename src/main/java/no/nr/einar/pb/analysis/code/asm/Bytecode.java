package no.nr.einar.pb.analysis.code.asm;

import org.objectweb.asm.util.Printer;

public final class Bytecode {

	/**
	 * Returns the opcode's mnemonic; -1 stands for a pseudo-instruction (label, line number or
	 * frame), and Integer.MAX_VALUE for MethodNodeAnalyzer's marker for loads of 'this'.
	 */
	public static String bytecode(int opcode) {
		if (opcode == -1) {
			return "PSEUDO";
		}

		if (opcode == Integer.MAX_VALUE) {
			return "ALOAD_THIS";
		}

		// Any other opcode indexes the table directly, so a value outside it throws
		// ArrayIndexOutOfBoundsException.
		return Printer.OPCODES[opcode];
	}
}
