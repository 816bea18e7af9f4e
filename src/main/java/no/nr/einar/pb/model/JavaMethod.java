/*
 * One analyzed method; its text form lists the modifier, the signature, the attributes decoded
 * from the mask, the instruction count and the types used.
 */
package no.nr.einar.pb.model;

import java.util.ArrayList;
import java.util.List;

public final class JavaMethod {

	private final String name;
	private final String returnType;
	private final String[] parameterTypes;
	private final int attributeMask;
	private final TypeDictionary typeDict;
	private final int noInstructions;
	private final boolean isStatic;

	public JavaMethod(String name, String returnType, String[] parameterTypes, int attributeMask,
			TypeDictionary typeDict, int noInstructions, boolean isStatic) {
		this.name = name;
		this.returnType = returnType;
		this.parameterTypes = parameterTypes;
		this.attributeMask = attributeMask;
		this.typeDict = typeDict;
		this.noInstructions = noInstructions;
		this.isStatic = isStatic;
	}

	@Override
	public String toString() {
		List<Attribute> attributes = new ArrayList<Attribute>();
		for (Attribute attribute : Attribute.values()) {
			// Attributes print in enum order, not in the order they were found: mask 0b11 prints
			// [READS_FIELD, WRITES_FIELD].
			if ((attributeMask & 1 << attribute.ordinal()) != 0) {
				attributes.add(attribute);
			}
		}

		// Example: "static long scaled(int, java.lang.String) [] instructions: 7 types: [int,
		// long]"; an empty mask prints [].
		return (isStatic ? "static " : "") + returnType + " " + name + "(" + String.join(", ", parameterTypes) + ") "
			+ attributes + " instructions: " + noInstructions + " types: " + typeDict;
	}
}
