/*
 * Extends ASM's BasicInterpreter for a data-flow Analyzer run. The initial value of each declared
 * parameter, but not 'this', becomes a FieldFlowValue marked parameter, and each GETSTATIC or
 * GETFIELD result becomes one marked field. Joins take the union of the marks. setParameterRange
 * must be called before each analysis, because newParameterValue uses up its counters.
 */
package no.nr.einar.pb.analysis.code.dataflow;

import java.util.Objects;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.BasicInterpreter;
import org.objectweb.asm.tree.analysis.BasicValue;

/**
 * Marks the values that come from a parameter or from a field. Copies keep a value and so its
 * marks; other operations give plain values.
 */
public final class FieldFlowInterpreter extends BasicInterpreter {

	private boolean skipThis = false;
	private int parametersLeft = 0;

	public FieldFlowInterpreter() {
		super(Opcodes.ASM9);
	}

	/**
	 * ASM asks for a value for 'this' (instance methods only), then for each parameter in order.
	 */
	public void setParameterRange(boolean isStatic, int noParams) {
		skipThis = !isStatic;
		parametersLeft = noParams;
	}

	@Override
	public BasicValue newParameterValue(boolean isInstanceMethod, int local, Type type) {
		BasicValue value = super.newParameterValue(isInstanceMethod, local, type);

		if (skipThis) {
			skipThis = false;
			return value;
		}

		// Nothing is left to mark, as when setParameterRange was not called, so the value stays
		// plain.
		if (parametersLeft == 0) {
			return value;
		}

		parametersLeft--;
		return new FieldFlowValue(value.getType(), true, false);
	}

	@Override
	public BasicValue newOperation(AbstractInsnNode insn) throws AnalyzerException {
		BasicValue value = super.newOperation(insn);
		return insn.getOpcode() == Opcodes.GETSTATIC ? new FieldFlowValue(value.getType(), false, true) : value;
	}

	@Override
	public BasicValue unaryOperation(AbstractInsnNode insn, BasicValue operand) throws AnalyzerException {
		BasicValue value = super.unaryOperation(insn, operand);
		// Only the field mark: a field read through a parameter's reference is not a parameter.
		return insn.getOpcode() == Opcodes.GETFIELD ? new FieldFlowValue(value.getType(), false, true) : value;
	}

	@Override
	public BasicValue merge(BasicValue value1, BasicValue value2) {
		if (!Objects.equals(value1.getType(), value2.getType())) {
			return BasicValue.UNINITIALIZED_VALUE;
		}

		boolean parameter = FieldFlowValue.isParameter(value1) || FieldFlowValue.isParameter(value2);
		boolean field = FieldFlowValue.isField(value1) || FieldFlowValue.isField(value2);

		// When the union adds no mark, value1 itself is returned, so ASM's Frame.merge, which
		// compares with equals, sees no change and can settle.
		if (parameter == FieldFlowValue.isParameter(value1) && field == FieldFlowValue.isField(value1)) {
			return value1;
		}

		// For example, a parameter in one branch and a field read in the other give a value with
		// both marks.
		return new FieldFlowValue(value1.getType(), parameter, field);
	}
}
