package no.nr.einar.pb.analysis.code.descriptor;

import org.objectweb.asm.Type;

public final class FieldDescriptorParser {

	/**
	 * Returns the type's name as Java source writes it, such as "int", "java.lang.String" or "int[][]".
	 */
	public static String parse(String desc) {
		// desc is a field descriptor such as "I", "Ljava/lang/String;" or "[[I".
		return Type.getType(desc).getClassName();
	}
}
