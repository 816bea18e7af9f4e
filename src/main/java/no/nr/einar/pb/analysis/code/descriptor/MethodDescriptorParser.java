/*
 * Turns a JVM method descriptor into source-style names: "(ILjava/lang/String;)J" gives return
 * "long" and parameters "int", "java.lang.String".
 */
package no.nr.einar.pb.analysis.code.descriptor;

import no.nr.einar.pb.analysis.code.asm.MethodTypeTuple;

import org.objectweb.asm.Type;

public final class MethodDescriptorParser {

	public static MethodTypeTuple getMethodTypeTuple(String desc) {
		Type[] arguments = Type.getArgumentTypes(desc);
		String[] parameterTypes = new String[arguments.length];
		for (int i = 0; i < arguments.length; i++) {
			parameterTypes[i] = arguments[i].getClassName();
		}

		return new MethodTypeTuple(Type.getReturnType(desc).getClassName(), parameterTypes);
	}
}
