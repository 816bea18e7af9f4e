/*
 * Sets RECURSIVE_CALL when a call names the analyzed method's own class, name, return type and
 * parameter types. The frame is never read, so unreachable calls count too.
 */
package no.nr.einar.pb.analysis.code.asm;

import no.nr.einar.pb.analysis.code.descriptor.MethodDescriptorParser;
import no.nr.einar.pb.model.Attribute;

import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.analysis.Frame;

/**
 * Calls of the method under analysis itself.
 */
public final class MethodInsnNodeAnalyzer implements InstructionNodeAnalyzer {

	private final MethodInsnNode node;

	public MethodInsnNodeAnalyzer(MethodInsnNode node) {
		this.node = node;
	}

	@Override
	public void check(Frame frame, MethodAnalysisData data) {
		// depth(long) calling depth(int) fails the type check and does not match.
		if (data.isSameMethod(node.owner, node.name, MethodDescriptorParser.getMethodTypeTuple(node.desc))) {
			data.setAttribute(Attribute.RECURSIVE_CALL);
		}
	}
}
