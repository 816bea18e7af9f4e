/*
 * Turns one ASM method node into a JavaMethod summary, or returns null when the method is filtered
 * out. analyze checks the node, classifies it by name and access flags, and runs an ASM Analyzer
 * with a FieldFlowInterpreter to get one frame per instruction. It records the method's opcode
 * sequence in the shared tree and count map, then drops degenerate and delegating methods. For the
 * rest, it hands each instruction and its frame to an analyzer from
 * InstructionNodeAnalyzerFactory, which sets attributes on the shared MethodAnalysisData. The
 * static maps and counters build up across all instances and calls, and the two print methods
 * report them.
 */
package no.nr.einar.pb.analysis.code.asm;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import no.nr.einar.pb.analysis.code.dataflow.FieldFlowInterpreter;
import no.nr.einar.pb.analysis.code.descriptor.FieldDescriptorParser;
import no.nr.einar.pb.analysis.code.descriptor.MethodDescriptorParser;
import no.nr.einar.pb.model.Attribute;
import no.nr.einar.pb.model.JavaMethod;
import no.nr.einar.pb.model.TypeDictionary;

import org.objectweb.asm.Opcodes;
import org.objectweb.asm.tree.AbstractInsnNode;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.FieldInsnNode;
import org.objectweb.asm.tree.InsnNode;
import org.objectweb.asm.tree.MethodInsnNode;
import org.objectweb.asm.tree.MethodNode;
import org.objectweb.asm.tree.TryCatchBlockNode;
import org.objectweb.asm.tree.VarInsnNode;
import org.objectweb.asm.tree.analysis.Analyzer;
import org.objectweb.asm.tree.analysis.AnalyzerException;
import org.objectweb.asm.tree.analysis.Frame;

public final class MethodNodeAnalyzer {

	/**
	 * Shared by every analyzer instance; each call to analyze that gets past the skip checks adds
	 * one branch built from the marked opcode array.
	 */
	private static OpcodeTree opcodeTree = new OpcodeTree();
	
	public static OpcodeTree getOpcodeTree() {
		return opcodeTree;
	}
	
	/**
	 * Counts methods dropped because DelegationFinder reported delegation. printClassificationMap
	 * prints it as a share of all classified methods.
	 */
	private static int delegatingMethods = 0;
	
	/**
	 * Each call to analyze that passes checkNode adds exactly one count here. That count goes to
	 * NOT_SKIPPED when isNonStandard finds no reason, so the values sum to the number of methods
	 * seen.
	 */
	private static final Map<Skippable, Integer> CLASSIFICATION_MAP = new HashMap<Skippable, Integer>();
	/**
	 * HashMap keys are compared with OpcodeSequence's equals and hashCode, so equal sequences from
	 * different methods share one count.
	 */
	private static final Map<OpcodeSequence, Integer> OPCODE_MAP = new HashMap<OpcodeSequence, Integer>();
	
	/**
	 * Formats count/totalCount as a percentage with two decimals, truncated rather than rounded.
	 * For example, 1 of 3 gives temp 3333 and "33.33"; 1 of 200 gives temp 50 and "0.50". A
	 * totalCount of zero, as before any method is analyzed, gives "0.00".
	 */
	private static String calcPercent(int count, int totalCount) {
		if (totalCount == 0) return "0.00";
		long temp = 10000l * count / totalCount;
		long percent = temp / 100l;
		long rest = temp % 100l;
		String restStr = "" + rest;
		if (restStr.length() < 2) restStr = "0" + restStr;

		return percent + "." + restStr;
	}
	
	/**
	 * Delegating and degenerate methods are classified as NOT_SKIPPED before they are dropped, so
	 * they are included in totalCount. For example, 10 classified methods with 2 delegating prints
	 * "No delegating methods: 2 (20.00%)".
	 */
	public static void printClassificationMap() {
		Set<Skippable> keys = CLASSIFICATION_MAP.keySet();
		
		int totalCount = 0;
		
		for (Skippable s : keys) {
			totalCount += CLASSIFICATION_MAP.get(s);
		}
		
		for (Skippable s : keys) {
			int count = CLASSIFICATION_MAP.get(s);
			String percent = calcPercent(count, totalCount);
			
			System.out.println(s + ": " + count + " (" + percent + "%)");
		}
		
		System.out.println("No delegating methods: " + delegatingMethods + " (" + calcPercent(delegatingMethods, totalCount) + "%)");

		System.out.println("Total methods: " + totalCount);
	}
	
	/**
	 * checkNode must run first because isNonStandard reads node.name. Null is returned for
	 * non-standard, degenerate and delegating methods; the last kind also bumps delegatingMethods.
	 */
	public JavaMethod analyze(ClassNode classNode, MethodNode node) {
		checkNode(node);

		if (isNonStandard(classNode, node)) {
			return null;
		}
		
		MethodTypeTuple tuple = MethodDescriptorParser.getMethodTypeTuple(node.desc);
		int noParams = tuple.getParameterTypes().length;
		
		FieldFlowInterpreter interpreter = new FieldFlowInterpreter();
		Analyzer methodAnalyzer = new Analyzer(interpreter);
		String owner = "foo";
		
		MethodAnalysisData data = new MethodAnalysisData(node.name, tuple, classNode.name);
		
		// Tell the interpreter which local slots hold the parameters
		// (slot 0 is 'this' for non-static methods).
		boolean isStatic = isStatic(node.access);
		// This must come before methodAnalyzer.analyze, because the interpreter computes the
		// frames during that call.
		interpreter.setParameterRange(isStatic, noParams);
		
		Frame[] frames = null;
		
		try {
			frames = methodAnalyzer.analyze(owner, node);
		} catch (AnalyzerException e) {
			e.printStackTrace();
			// The stack trace is printed here because the RuntimeException does not carry the
			// AnalyzerException as its cause.
			throw new RuntimeException("Method analysis blew up.");
		}
		
		AbstractInsnNode[] instructions = node.instructions.toArray();
		
		// Loads of 'this' get a distinct marker so they differ from other ALOADs.
		int[] opcodes = new int[instructions.length];
		for (int i = 0; i < opcodes.length; i++) {
			int opcode = instructions[i].getOpcode();
			opcodes[i] = opcode;

			if (opcode == Opcodes.ALOAD) {
				VarInsnNode vin = (VarInsnNode)instructions[i];
				// Only in instance methods does slot 0 hold 'this'.
				if (!isStatic && vin.var == 0) {
					// Real opcodes lie in 0..255 and pseudo-instructions report -1, so this marker
					// cannot collide with any of them.
					opcodes[i] = Integer.MAX_VALUE;
				}
			}
		}
		
		// Receives the marked opcodes, so trees and sequences treat loads of 'this' as their own
		// symbol.
		opcodeTree.addBranch(opcodes);
		
		// The method and class names are kept as a sample, which printOpcodeMap shows for each
		// frequent sequence.
		OpcodeSequence seq = new OpcodeSequence(opcodes, node.name, classNode.name);
		
		// The sequence is counted before the degenerate and delegation filters, so methods that
		// then return null still appear in OPCODE_MAP and the tree.
		if (!OPCODE_MAP.containsKey(seq)) {
			OPCODE_MAP.put(seq, 1);
		} else {
			int acc = OPCODE_MAP.remove(seq);
			OPCODE_MAP.put(seq, acc + 1);
		}
		
		// Only real instructions are counted, so labels, line numbers and frames do not inflate
		// the size stored in JavaMethod.
		int noInstructions = countInstructions(instructions);
		
		// The patterns are matched against the raw node array, pseudo-instructions included.
		if (isDegenerate(instructions, data)) {
			return null;
		}
		
		DelegationFinder delFinder = new DelegationFinder(isStatic);
		
		if (delFinder.delegates(instructions)) {
			delegatingMethods++;
			return null;
		}
		
		if (containsTryCatchBlock(node)) {
			examineTryCatchBlocks(data, classNode, node);			
		}

		TypeDictionary typeDict = scanForTypeNames(instructions);
		typeDict.add(tuple.getReturnType());
		
		// ASM's Analyzer returns one frame per instruction, in the same order as the instruction
		// array, with null for unreachable code. Each frame is passed on unchanged.
		for (int i = 0; i < frames.length; i++) {
			Frame frame = frames[i];
			AbstractInsnNode instruction = instructions[i];
			InstructionNodeAnalyzer nodeAnalyzer = InstructionNodeAnalyzerFactory.create(instruction);
			nodeAnalyzer.check(frame, data);
		}

		// node.exceptions holds the method's declared throws clause, so any declared exception
		// sets this attribute.
		if (exposesCheckedExceptions(node)) {
			data.setAttribute(Attribute.EXPOSES_CHECKED_EXCEPTIONS);
		}

		JavaMethod result = new JavaMethod(
			node.name,
			tuple.getReturnType(),
			tuple.getParameterTypes(),
			data.getAttributeMask(),
			typeDict,
			noInstructions,
			isStatic
		);

		return result;
	}

	/**
	 * The checks run in order and the first match wins. For example, ICONST_0 followed by IRETURN
	 * is caught by alwaysReturnsSmallIntConstant. The data parameter is not read.
	 */
	private boolean isDegenerate(AbstractInsnNode[] instructions, MethodAnalysisData data) {
		if (isEmptyMethodBody(instructions)) {
			return true;
		}

		if (alwaysThrowsException(instructions)) {
			return true;
		}

		if (alwaysReturnsNull(instructions)) {
			return true;
		}
		
		if (alwaysReturnsSmallIntConstant(instructions)) {
			return true;
		}
		
		if (alwaysReturnsMediumIntConstant(instructions)) {
			return true;
		}
		
		if (alwaysReturnsConstant(instructions)) {
			return true;
		}
		
		return false;
	}

	private void checkDegenerates(AbstractInsnNode[] instructions, MethodAnalysisData data) {
	}

	/**
	 * Pseudo-instructions such as labels report opcode -1 and are left out. For example, the nodes
	 * [label, ALOAD, ARETURN] give a count of 2.
	 */
	private int countInstructions(AbstractInsnNode[] instructions) {
		int count = 0;

		for (int i = 0; i < instructions.length; i++) {
			AbstractInsnNode node = instructions[i];
			if (node.getOpcode() >= 0) {
				count++;
			}
		}
		
		return count;
	}

	private boolean isLazyGetter(AbstractInsnNode[] instructions) {
		return isInstanceLazyGetter(instructions) || isStaticLazyGetter(instructions);
	}
	
	private void dumpInstructions(AbstractInsnNode[] instructions) {
		for (int i = 0; i < instructions.length; i++) {
			System.out.println(Bytecode.bytecode(instructions[i].getOpcode()));
		}
	}

	private boolean isStaticLazyGetter(AbstractInsnNode[] instructions) {
		// The pattern requires exactly nine nodes, with a pseudo-instruction at index 6 where the
		// IFNONNULL branch lands.
		if (instructions.length == 9) {
			int[] opcodes = {
				Opcodes.GETSTATIC,
				Opcodes.IFNONNULL,
				Opcodes.NEW,
				Opcodes.DUP,
				Opcodes.INVOKESPECIAL,
				Opcodes.PUTSTATIC,
				-1,  // pseudo-instruction, e.g. a label
				Opcodes.GETSTATIC,
				Opcodes.ARETURN
			};

			for (int i = 0; i < opcodes.length; i++) {
				if (opcodes[i] != instructions[i].getOpcode()) {
					return false;
				}
			}

			return true;
		}
		
		return false;
	}

	private boolean isInstanceLazyGetter(AbstractInsnNode[] instructions) {
		// The pattern requires exactly twelve nodes. The ALOADs are matched by opcode only, so
		// their slot is not checked.
		if (instructions.length == 12) {
			int[] opcodes = {
				Opcodes.ALOAD,
				Opcodes.GETFIELD,
				Opcodes.IFNONNULL,
				Opcodes.ALOAD,
				Opcodes.NEW,
				Opcodes.DUP,
				Opcodes.INVOKESPECIAL,
				Opcodes.PUTFIELD,
				-1, // pseudo-instruction, e.g. a label
				Opcodes.ALOAD,
				Opcodes.GETFIELD,
				Opcodes.ARETURN
			};

			for (int i = 0; i < opcodes.length; i++) {
				if (opcodes[i] != instructions[i].getOpcode()) {
					return false;
				}
			}

			return true;
		}
		
		return false;
	}
	
	/**
	 * Any number of handler blocks reduces to two flags. A method with three catch blocks and one
	 * finally block sets CATCHES_EXCEPTIONS once and marks the finally block once.
	 */
	private void examineTryCatchBlocks(MethodAnalysisData data, ClassNode classNode, MethodNode node) {
		Iterator<TryCatchBlockNode> itor = node.tryCatchBlocks.iterator();

		boolean hasCatchBlock = false;
		boolean hasFinallyBlock = false;

		while (itor.hasNext()) {
			TryCatchBlockNode block = itor.next();
			// A block without a caught type is a finally block.
			if (block.type == null) {
				hasFinallyBlock = true;
			} else {
				hasCatchBlock = true;
			}
		}
		
		if (hasCatchBlock) {
			data.setAttribute(Attribute.CATCHES_EXCEPTIONS);
		}
		
		if (hasFinallyBlock) {
			data.markAsHavingFinallyBlock();
		}
	}
	
	/**
	 * This matches ALOAD 0, GETFIELD and a non-void return. Slot 0 is checked, but whether the
	 * method is static is not.
	 */
	private boolean alwaysReturnsFieldValue(AbstractInsnNode[] instructions) {
		if (instructions.length == 3 &&
			instructions[0].getOpcode() == Opcodes.ALOAD &&
			instructions[1].getOpcode() == Opcodes.GETFIELD) {
			
			VarInsnNode vin = (VarInsnNode)instructions[0];
			
			if (vin.var == 0) {
				int opcode = instructions[2].getOpcode();
				int[] opcodes = {Opcodes.ARETURN, Opcodes.IRETURN, Opcodes.LRETURN, Opcodes.FRETURN, Opcodes.DRETURN};
				
				for (int i = 0; i < opcodes.length; i++) {
					if (opcode == opcodes[i]) {
						return true;
					}
				}
			}
		}

		return false;
	}
	
	private boolean alwaysReturnsBitConstant(AbstractInsnNode[] instructions) {
		// This matches only ICONST_0 or ICONST_1 followed by IRETURN, which is the compiled form
		// of returning a boolean literal.
		if (instructions.length == 2 && instructions[1].getOpcode() == Opcodes.IRETURN) {
			int opcode = instructions[0].getOpcode();
			
			return opcode == Opcodes.ICONST_1 || opcode == Opcodes.ICONST_0;
		}
		
		return false;
	}
	
	private boolean isEmptyMethodBody(AbstractInsnNode[] instructions) {
		// A lone RETURN is the whole body of a void method with no statements, when no
		// pseudo-instructions are present.
		return instructions.length == 0 || (instructions.length == 1 && instructions[0].getOpcode() == Opcodes.RETURN);
	}
	
	private boolean alwaysReturnsConstant(AbstractInsnNode[] instructions) {
		if (instructions.length == 2) {
			// LDC pushes a pool constant such as a String or Class, so this catches methods that
			// return a single reference literal.
			return instructions[0].getOpcode() == Opcodes.LDC && instructions[1].getOpcode() == Opcodes.ARETURN;
		}
		
		return false;
	}
	
	private boolean alwaysReturnsSmallIntConstant(AbstractInsnNode[] instructions) {
		// The ICONST opcodes cover -1 through 5. BIPUSH and SIPUSH, which cover larger values, are
		// handled by the next method.
		if (instructions.length == 2 && instructions[1].getOpcode() == Opcodes.IRETURN) {
			AbstractInsnNode node0 = instructions[0];
			int opcode = instructions[0].getOpcode();
			if (node0 instanceof InsnNode) {
				int[] opcodes = {
					Opcodes.ICONST_0,
					Opcodes.ICONST_1,
					Opcodes.ICONST_2,
					Opcodes.ICONST_3,
					Opcodes.ICONST_4,
					Opcodes.ICONST_5,
					Opcodes.ICONST_M1
				};
				
				for (int i = 0; i < opcodes.length; i++) {
					if (opcode == opcodes[i]) {
						return true;
					}
				}
			}
		}

		return false;
	}

	private boolean alwaysReturnsMediumIntConstant(AbstractInsnNode[] instructions) {
		if (instructions.length == 2 && instructions[1].getOpcode() == Opcodes.IRETURN) {
			int opcode = instructions[0].getOpcode();

			// BIPUSH covers -128..127 and SIPUSH covers -32768..32767. Because of the check order,
			// ICONST values never reach this method.
			return opcode == Opcodes.BIPUSH || opcode == Opcodes.SIPUSH;
		}
		
		return false;
	}
	
	private boolean alwaysThrowsException(AbstractInsnNode[] instructions) {
		// Four nodes match a throw of an exception built with a no-argument constructor. Five
		// nodes match one built with a single LDC argument, such as a message string.
		if (instructions.length == 4) {
			return instructions[0].getOpcode() == Opcodes.NEW &&
				   instructions[1].getOpcode() == Opcodes.DUP &&
				   instructions[2].getOpcode() == Opcodes.INVOKESPECIAL &&
				   instructions[3].getOpcode() == Opcodes.ATHROW;
		} else if (instructions.length == 5) {
			return instructions[0].getOpcode() == Opcodes.NEW &&
				   instructions[1].getOpcode() == Opcodes.DUP &&
				   instructions[2].getOpcode() == Opcodes.LDC &&
				   instructions[3].getOpcode() == Opcodes.INVOKESPECIAL &&
				   instructions[4].getOpcode() == Opcodes.ATHROW;
		}
		
		return false;
	}

	private boolean alwaysReturnsNull(AbstractInsnNode[] instructions) {
		if (instructions.length == 2) {
			return instructions[0].getOpcode() == Opcodes.ACONST_NULL && instructions[1].getOpcode() == Opcodes.ARETURN;
		}
		
		return false;
	}

	private void printInheritance(ClassNode classNode) {
		System.err.println("Extends: " + classNode.superName);

		Iterator<String> itor = classNode.interfaces.iterator();

		while (itor.hasNext()) {
			String s = itor.next();
			System.err.println("Implements: " + s);
		}
	}
	
	private static boolean isRunMethod(MethodNode node) {
		return "run".equals(node.name);
	}
	
	/**
	 * Only the direct superclass and the directly declared interfaces are examined. A class that
	 * extends a subclass of Thread is not detected.
	 */
	private static boolean isThreadingType(ClassNode node) {
		return extendsThreadingClass(node) || implementsThreadingInterface(node);
	}
	
	private static boolean extendsThreadingClass(ClassNode node) {
		return "java/lang/Thread".equals(node.superName) || "java/util/TimerTask".equals(node.superName);
	}
	
	private static boolean implementsThreadingInterface(ClassNode node) {
		Iterator<String> itor = node.interfaces.iterator();
		while (itor.hasNext()) {
			String s = itor.next();
			if ("java/lang/Runnable".equals(s)) {
				return true;
			}
		}
		
		return false;
	}
	
	private static boolean exposesCheckedExceptions(MethodNode node) {
		return !node.exceptions.isEmpty();
	}
	
	private static boolean containsTryCatchBlock(MethodNode node) {
		return node.tryCatchBlocks.size() > 0;
	}
	
	// Types used in method field accesses and method calls.
	private TypeDictionary scanForTypeNames(AbstractInsnNode[] instructions) {
		TypeDictionary typeDict = new TypeDictionary();

		for (AbstractInsnNode insn : instructions) {
			if (insn instanceof FieldInsnNode) {
				FieldInsnNode fieldInsn = (FieldInsnNode)insn;

				String type = FieldDescriptorParser.parse(fieldInsn.desc);
				typeDict.add(type);
			}
			if (insn instanceof MethodInsnNode) {
				MethodInsnNode methodInsn = (MethodInsnNode)insn;
				MethodTypeTuple tuple = MethodDescriptorParser.getMethodTypeTuple(methodInsn.desc);

				typeDict.add(tuple.getReturnType());

				String[] paramTypes = tuple.getParameterTypes();
				for (int i = 0; i < paramTypes.length; i++) {
					typeDict.add(paramTypes[i]);
				}
			}
		}
		
		return typeDict;
	}
	
	/**
	 * The first matching reason wins. For example, "X" is classified as a single-letter name
	 * before the uppercase check is reached, and "_x" is caught by the underscore-first rule
	 * before the later underscore rule. classify is called for every method, including those with
	 * no reason.
	 */
	private boolean isNonStandard(ClassNode classNode, MethodNode node) {
		Skippable s = null;

		String name = node.name;
		int access = node.access;
		
		if (isInterface(classNode.access)) {
			s = Skippable.INTERFACE_METHOD;
		} else if (isAbstract(node.access)) {
			s = Skippable.ABSTRACT_METHOD;
		} else if (node.instructions.size() == 0) {
			s = Skippable.EMPTY_METHOD;
		} else if (isSynthetic(access)) {
			s = Skippable.SYNTHETIC_METHOD;
		} else if (name.indexOf('$') >= 0) {
			s = Skippable.DOLLAR_SIGN_IN_METHOD_NAME;
		} else if ("<init>".equals(name) || "<clinit>".equals(name)) {
			s = Skippable.CONSTRUCTOR_METHOD;
		} else if (name.length() <= 1) {
			s = Skippable.SINGLE_LETTER_METHOD_NAME;
		} else if (name.charAt(0) == '_') {
			s = Skippable.FIRST_LETTER_IS_UNDERSCORE;
		} else if (Character.isUpperCase(name.charAt(0))) {
			s = Skippable.FIRST_LETTER_IS_UPPERCASE;
		} else if (!isAsciiLowercase(name.charAt(0))) {
			s = Skippable.FIRST_LETTER_IS_NOT_LOWERCASE_ASCII;
		} else if (name.indexOf('_') > 0) {
			s = Skippable.UNDERSCORE_IN_METHOD_NAME;
		}

		classify(s);
		
		return s != null;
	}
	
	private static void classify(Skippable skippable) {
		Skippable s = skippable == null ? Skippable.NOT_SKIPPED : skippable;
		int count = 0;
		
		if (CLASSIFICATION_MAP.containsKey(s)) {
			// remove returns the previous count, which is then increased and stored again.
			count += CLASSIFICATION_MAP.remove(s);
		}
		
		CLASSIFICATION_MAP.put(s, count + 1);
	}
	
	/**
	 * These are the preconditions analyze relies on; a failure throws IllegalArgumentException
	 * before anything is recorded.
	 */
	private void checkNode(MethodNode node) {
		if (node == null) {
			throw new IllegalArgumentException("The method node is null!");
		}

		if (node.name == null) {
			throw new IllegalArgumentException("The method name is null!");
		}

		if (node.name.length() == 0) {
			throw new IllegalArgumentException("The method name is empty!");
		}

		if (node.desc == null) {
			throw new IllegalArgumentException("The method descriptor is null!");
		}
	}
	
	private static boolean isStatic(int access) {
		return (access & Opcodes.ACC_STATIC) > 0;
	}

	private static boolean isInterface(int access) {
		return isFlagSet(access, Opcodes.ACC_INTERFACE);
	}
	
	private static boolean isAbstract(int access) {
		return isFlagSet(access, Opcodes.ACC_ABSTRACT);
	}

	private static boolean isAsciiLowercase(char c) {
		return c >= 'a' && c <= 'z';
	}

	private static boolean isSynthetic(int access) {
		return isFlagSet(access, Opcodes.ACC_SYNTHETIC);
	}
	
	private static boolean isFlagSet(int access, int flag) {
		return (access & flag) > 0;
	}
	
	/**
	 * Only sequences seen at least 50 times are printed, grouped by count in descending order. For
	 * example, counts of 120, 75 and 75 print a group of one sequence at 120, then a group of two
	 * at 75, numbered 1 and 2.
	 */
	public static void printOpcodeMap() {
		Map<Integer, List<OpcodeSequence>> map = new HashMap<Integer, List<OpcodeSequence>>();
		
		Set<OpcodeSequence> sequences = OPCODE_MAP.keySet();

		for (OpcodeSequence seq : sequences) {
			Integer count = OPCODE_MAP.get(seq);
			
			if (count < 50) {
				continue;
			}
			
			if (!map.containsKey(count)) {
				map.put(count, new ArrayList<OpcodeSequence>());
			}
			
			map.get(count).add(seq);
		}
		
		List<Integer> list = new ArrayList<Integer>(map.keySet());
		Collections.sort(list);
		Collections.reverse(list);
		
		System.out.println();
		
		int runningNumber = 0;
		for (Integer i : list) {
			System.out.println(++runningNumber);
			System.out.println();
			System.out.println(i + " occurrences:");
			
			for (OpcodeSequence seq : map.get(i)) {
				System.out.println();
				System.out.println(seq);
				System.out.println("Sample method name: " + seq.getSampleName());
				System.out.println("In class: " + seq.getSampleClass());
				System.out.println();
				System.out.println();
			}
			
			System.out.println("------------------------------------------");
			System.out.println();
		}
	}
}
