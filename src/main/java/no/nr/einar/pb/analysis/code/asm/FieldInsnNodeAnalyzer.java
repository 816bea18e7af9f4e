package no.nr.einar.pb.analysis.code.asm;

import no.nr.einar.pb.analysis.code.dataflow.FieldFlowValue;
import no.nr.einar.pb.model.Attribute;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.analysis.Frame;

/**
 * Field reads and writes, and writes of a parameter's value to a field.
 */
public final class FieldInsnNodeAnalyzer implements InstructionNodeAnalyzer {

	private final FieldInsnNode node;

	public FieldInsnNodeAnalyzer(FieldInsnNode node) {
		this.node = node;
	}

	@Override
	public void check(Frame frame, MethodAnalysisData data) {
		// Unreachable code has no frame and adds no attribute.
		if (frame == null) {
			return;
		}

		int opcode = node.getOpcode();

		if (opcode == Opcodes.GETFIELD || opcode == Opcodes.GETSTATIC) {
			data.setAttribute(Attribute.READS_FIELD);
		} else {
			// PUTFIELD or PUTSTATIC.
			data.setAttribute(Attribute.WRITES_FIELD);

			// The value stored is on top of the stack.
			if (FieldFlowValue.isParameter(frame.getStack(frame.getStackSize() - 1))) {
				// A parameter copied through a local still counts, since copies keep their marks;
				// a computed value such as n + 1 does not.
				data.setAttribute(Attribute.PARAMETER_TO_FIELD);
			}
		}
	}
}
