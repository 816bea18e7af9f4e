package no.nr.einar.pb.analysis.code.asm;

import java.util.Map;
import java.util.TreeMap;

/**
 * A prefix tree of opcode sequences. Each node counts how many sequences pass through it.
 */
public final class OpcodeTree {

	/**
	 * TreeMap keeps children in opcode order, so the printed tree has a stable order.
	 */
	private final Map<Integer, OpcodeTree> children = new TreeMap<Integer, OpcodeTree>();
	private int count = 0;

	public void addBranch(int[] opcodes) {
		OpcodeTree node = this;

		for (int i = 0; i < opcodes.length; i++) {
			OpcodeTree child = node.children.get(opcodes[i]);
			if (child == null) {
				child = new OpcodeTree();
				node.children.put(opcodes[i], child);
			}

			// Every node on the path gains one; the root's own count stays 0. DCONST_1 DLOAD DADD
			// and DCONST_1 DLOAD DDIV give DCONST_1 and DLOAD 2, DADD and DDIV 1 each.
			child.count++;
			node = child;
		}
	}

	/**
	 * A node a line, indented two spaces a level, with its mnemonic and count.
	 */
	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		append(sb, "");
		return sb.toString();
	}

	private void append(StringBuilder sb, String indent) {
		// The root has no opcode and is not printed; its children sit at indent zero.
		for (Map.Entry<Integer, OpcodeTree> entry : children.entrySet()) {
			OpcodeTree child = entry.getValue();
			sb.append(indent).append(Bytecode.bytecode(entry.getKey())).append(' ').append(child.count).append('\n');
			child.append(sb, indent + "  ");
		}
	}
}
