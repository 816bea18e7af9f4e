/*
 * A BasicValue that also carries two marks, parameter and field. FieldFlowInterpreter sets the
 * marks, and the instruction analyzers read them through the static checks. Equality includes the
 * marks, so ASM sees a frame as changed when a merge adds one.
 */
package no.nr.einar.pb.analysis.code.dataflow;

import org.objectweb.asm.Type;
import org.objectweb.asm.tree.analysis.BasicValue;
import org.objectweb.asm.tree.analysis.Value;

/**
 * A value that holds a parameter's value, a field's value, or either.
 */
public final class FieldFlowValue extends BasicValue {

	private final boolean parameter;
	private final boolean field;

	public FieldFlowValue(Type type, boolean parameter, boolean field) {
		super(type);
		this.parameter = parameter;
		this.field = field;
	}

	/**
	 * A plain BasicValue, or null, fails the instanceof and counts as unmarked.
	 */
	public static boolean isParameter(Value value) {
		return value instanceof FieldFlowValue && ((FieldFlowValue)value).parameter;
	}

	public static boolean isField(Value value) {
		return value instanceof FieldFlowValue && ((FieldFlowValue)value).field;
	}

	@Override
	public boolean equals(Object o) {
		return o instanceof FieldFlowValue && super.equals(o)
			&& parameter == ((FieldFlowValue)o).parameter && field == ((FieldFlowValue)o).field;
	}

	@Override
	public int hashCode() {
		return 4 * super.hashCode() + (parameter ? 2 : 0) + (field ? 1 : 0);
	}
}
