package no.nr.einar.pb.analysis.code.asm;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.VarInsnNode;

/**
 * Finds methods whose whole body only passes one call on: loads of local variables, a field of
 * 'this' (instance methods only) or a static field as the receiver, exactly one call, a POP or
 * POP2 of its result, and one return, last. Any other node, pseudo-instructions included, means
 * the method does not delegate.
 */
public final class DelegationFinder {

	private final boolean isStatic;

	public DelegationFinder(boolean isStatic) {
		this.isStatic = isStatic;
	}

	public boolean delegates(AbstractInsnNode[] instructions) {
		// The call's index if only the return follows it; fewer than two nodes cannot delegate.
		int call = instructions.length - 2;
		if (call < 0) {
			return false;
		}

		int opcode = instructions[call + 1].getOpcode();
		// IRETURN through RETURN are the six return opcodes, so the last node must be a return.
		if (opcode < Opcodes.IRETURN || opcode > Opcodes.RETURN) {
			return false;
		}

		opcode = instructions[call].getOpcode();
		// A discarded result puts the POP between the call and the return, so the call is one node
		// earlier.
		if (opcode == Opcodes.POP || opcode == Opcodes.POP2) {
			call--;
		}

		if (call < 0 || !isCall(instructions[call].getOpcode())) {
			return false;
		}

		for (int i = 0; i < call; i++) {
			opcode = instructions[i].getOpcode();

			if (opcode == Opcodes.GETFIELD) {
				// A field receiver is allowed only as ALOAD 0 then GETFIELD at the very start.
				if (isStatic || i != 1 || !isLoadOfSlotZero(instructions[0])) {
					return false;
				}
			} else if (opcode == Opcodes.GETSTATIC) {
				if (i != 0) {
					return false;
				}
			} else if (opcode < Opcodes.ILOAD || opcode > Opcodes.ALOAD) {
				return false;
			}
		}

		return true;
	}

	private static boolean isCall(int opcode) {
		// INVOKEVIRTUAL through INVOKEDYNAMIC are the five call opcodes.
		return opcode >= Opcodes.INVOKEVIRTUAL && opcode <= Opcodes.INVOKEDYNAMIC;
	}

	private static boolean isLoadOfSlotZero(AbstractInsnNode node) {
		return node.getOpcode() == Opcodes.ALOAD && ((VarInsnNode)node).var == 0;
	}
}
