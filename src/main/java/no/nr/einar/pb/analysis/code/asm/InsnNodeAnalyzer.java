package no.nr.einar.pb.analysis.code.asm;

import no.nr.einar.pb.analysis.code.dataflow.FieldFlowValue;
import no.nr.einar.pb.model.Attribute;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.analysis.Frame;

/**
 * Returns of a field's value, and throws outside methods with a finally block.
 */
public final class InsnNodeAnalyzer implements InstructionNodeAnalyzer {

	private final InsnNode node;

	public InsnNodeAnalyzer(InsnNode node) {
		this.node = node;
	}

	@Override
	public void check(Frame frame, MethodAnalysisData data) {
		// Unreachable code has no frame and adds no attribute.
		if (frame == null) {
			return;
		}

		int opcode = node.getOpcode();

		// The range leaves out RETURN, which returns no value.
		if (opcode >= Opcodes.IRETURN && opcode <= Opcodes.ARETURN) {
			// The value returned is on top of the stack.
			if (FieldFlowValue.isField(frame.getStack(frame.getStackSize() - 1))) {
				data.setAttribute(Attribute.RETURNS_FIELD_VALUE);
			}
		} else if (opcode == Opcodes.ATHROW && !data.hasFinallyBlock()) {
			data.setAttribute(Attribute.THROWS_EXCEPTIONS);
		}
	}
}
