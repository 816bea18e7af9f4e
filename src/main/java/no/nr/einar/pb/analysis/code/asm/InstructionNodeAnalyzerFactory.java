/*
 * Picks the analyzer for one instruction by its ASM node type: field accesses, zero-operand
 * instructions and method calls each get a new analyzer bound to the node, and every other type
 * shares NULL_ANALYZER.
 */
package no.nr.einar.pb.analysis.code.asm;

import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;

public final class InstructionNodeAnalyzerFactory {

	private static final InstructionNodeAnalyzer NULL_ANALYZER = new NullInsnNodeAnalyzer();

	public static InstructionNodeAnalyzer create(AbstractInsnNode node) {
		switch (node.getType()) {
			case AbstractInsnNode.FIELD_INSN:
				return new FieldInsnNodeAnalyzer((FieldInsnNode)node);
			case AbstractInsnNode.INSN:
				return new InsnNodeAnalyzer((InsnNode)node);
			case AbstractInsnNode.METHOD_INSN:
				return new MethodInsnNodeAnalyzer((MethodInsnNode)node);
			default:
				return NULL_ANALYZER;
		}
	}
}
