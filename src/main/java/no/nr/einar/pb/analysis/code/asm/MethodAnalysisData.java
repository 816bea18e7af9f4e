package no.nr.einar.pb.analysis.code.asm;

import no.nr.einar.pb.model.Attribute;

/**
 * The method under analysis and the attributes that the instruction analyzers find in it.
 */
public final class MethodAnalysisData {

	private final String methodName;
	private final MethodTypeTuple tuple;
	private final String className;
	private int attributeMask = 0;
	private boolean hasFinallyBlock = false;

	public MethodAnalysisData(String methodName, MethodTypeTuple tuple, String className) {
		this.methodName = methodName;
		this.tuple = tuple;
		this.className = className;
	}

	public void setAttribute(Attribute attribute) {
		// One bit per attribute, so an int mask holds at most 32; setting an attribute twice
		// changes nothing.
		attributeMask |= 1 << attribute.ordinal();
	}

	public int getAttributeMask() {
		return attributeMask;
	}

	public void markAsHavingFinallyBlock() {
		hasFinallyBlock = true;
	}

	/**
	 * The compiler ends every finally handler with a rethrow, so an ATHROW in such a method
	 * does not tell that the method throws.
	 */
	public boolean hasFinallyBlock() {
		return hasFinallyBlock;
	}

	/**
	 * Tells whether a call of owner.name with these types calls the method under analysis.
	 */
	public boolean isSameMethod(String owner, String name, MethodTypeTuple calledTuple) {
		// Owner, name and types must all match: depth(long) calling depth(int) differs in types
		// and is not recursive.
		return className.equals(owner) && methodName.equals(name) && tuple.equals(calledTuple);
	}
}
