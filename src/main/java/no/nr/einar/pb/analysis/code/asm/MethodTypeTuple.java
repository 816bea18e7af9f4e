/*
 * Holds a method's return and parameter type names and compares them by content, so tuples parsed
 * from two equal descriptors are equal and hash alike.
 */
package no.nr.einar.pb.analysis.code.asm;

import java.util.Arrays;

/**
 * A method's return and parameter type names; "void" for a void method.
 */
public final class MethodTypeTuple {

	private final String returnType;
	private final String[] parameterTypes;

	public MethodTypeTuple(String returnType, String[] parameterTypes) {
		this.returnType = returnType;
		this.parameterTypes = parameterTypes;
	}

	public String getReturnType() {
		return returnType;
	}

	public String[] getParameterTypes() {
		return parameterTypes;
	}

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof MethodTypeTuple)) {
			return false;
		}

		MethodTypeTuple other = (MethodTypeTuple)o;
		// Arrays.equals compares the names in order, so (int, long) and (long, int) differ.
		return returnType.equals(other.returnType) && Arrays.equals(parameterTypes, other.parameterTypes);
	}

	@Override
	public int hashCode() {
		return 31 * returnType.hashCode() + Arrays.hashCode(parameterTypes);
	}
}
