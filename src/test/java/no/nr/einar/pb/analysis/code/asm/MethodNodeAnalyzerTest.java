/*
 * Reads Fixture's class file once with the same ASM flags as Main. It then runs a fresh
 * MethodNodeAnalyzer on named methods and checks either the model's text or what the static print
 * methods write to System.out. The model is compared as text, so JavaMethod's format is part of
 * what these tests fix.
 */
package no.nr.einar.pb.analysis.code.asm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * The statistics are static and shared by the whole run, so each test checks only what it adds.
 */
public class MethodNodeAnalyzerTest {

	private static final ClassNode FIXTURE = new ClassNode();

	private final MethodNodeAnalyzer analyzer = new MethodNodeAnalyzer();

	@BeforeClass
	public static void readFixture() throws IOException {
		// ClassReader(String) reads the class bytes by name through the system class loader.
		new ClassReader(Fixture.class.getName()).accept(FIXTURE, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
	}

	/** The model's text of the fixture method with this name and descriptor, or "null". */
	private String model(String nameAndDesc) {
		for (MethodNode method : FIXTURE.methods) {
			if ((method.name + method.desc).equals(nameAndDesc)) {
				return String.valueOf(analyzer.analyze(FIXTURE, method));
			}
		}
		// A misspelled name fails here instead of passing as a skipped method.
		throw new IllegalArgumentException(nameAndDesc);
	}

	private static String capture(Runnable print) {
		PrintStream out = System.out;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setOut(new PrintStream(bytes, true));
		try {
			print.run();
		} finally {
			// Restored in finally so that a failing print does not leave later tests writing into
			// the buffer.
			System.setOut(out);
		}
		return bytes.toString();
	}

	@Test
	public void modelsPlainMethod() {
		// Seven instructions: ILOAD, I2L, ALOAD, INVOKEVIRTUAL, I2L, LMUL, LRETURN; no attribute
		// applies.
		assertEquals("static long scaled(int, java.lang.String) [] instructions: 7 types: [int, long]",
			model("scaled(ILjava/lang/String;)J"));
	}

	@Test
	public void skipsConstructorDegenerateAndDelegatingMethods() {
		assertEquals("null", model("<init>()V"));
		// answer is a constant return; size, add and first each pass one call on, with add popping
		// the boolean result and first calling on its parameter.
		assertEquals("null", model("answer()I"));
		assertEquals("null", model("size()I"));
		assertEquals("null", model("add(Ljava/lang/String;)V"));
		assertEquals("null", model("first(Ljava/lang/String;)Ljava/lang/String;"));
	}

	@Test
	public void printsSkipReasonsAndDelegatingCount() {
		// Adds a constructor and a delegating method first, so the counts checked are set even
		// when this test runs first.
		model("<init>()V");
		model("size()I");
		String out = capture(MethodNodeAnalyzer::printClassificationMap);
		assertTrue(out, out.contains("CONSTRUCTOR_METHOD: "));
		assertTrue(out, out.matches("(?s).*No delegating methods: [1-9].*"));
	}

	@Test(expected = IllegalArgumentException.class)
	public void rejectsNullNode() {
		analyzer.analyze(FIXTURE, null);
	}

	@Test
	public void findsFieldFlow() {
		String setter = model("setName(Ljava/lang/String;)V");
		assertTrue(setter, setter.contains("[WRITES_FIELD, PARAMETER_TO_FIELD]"));
		// n + 1 goes through IADD, so the stored value no longer carries the parameter mark.
		String computed = model("bump(I)V");
		assertTrue(computed, computed.contains("[WRITES_FIELD]"));
		// The field value passes through a local, and copies keep the mark.
		String getter = model("nameCopy()Ljava/lang/String;");
		assertTrue(getter, getter.contains("[READS_FIELD, RETURNS_FIELD_VALUE]"));
		// count * 2 comes from IMUL and carries no mark.
		String doubled = model("doubled()I");
		assertTrue(doubled, doubled.contains("[READS_FIELD]"));
	}

	@Test
	public void findsThrowsAndCatches() {
		assertTrue(model("check(I)V").contains("THROWS_EXCEPTIONS"));
		// The finally handler ends in ATHROW, yet neither attribute is expected.
		String finallyOnly = model("guarded()V");
		assertFalse(finallyOnly, finallyOnly.contains("THROWS_EXCEPTIONS") || finallyOnly.contains("CATCHES_EXCEPTIONS"));
		assertTrue(model("parse(Ljava/lang/String;)I").contains("CATCHES_EXCEPTIONS"));
		assertTrue(model("reset()V").contains("EXPOSES_CHECKED_EXCEPTIONS"));
	}

	@Test
	public void findsRecursiveCall() {
		assertTrue(model("depth(I)I").contains("RECURSIVE_CALL"));
		assertFalse(model("depth(J)I").contains("RECURSIVE_CALL"));
	}

	@Test
	public void printsFrequentOpcodeSequences() {
		for (int i = 0; i < 50; i++) {
			model("lengthOf([Ljava/lang/String;)I");
		}
		String out = capture(MethodNodeAnalyzer::printOpcodeMap);
		assertTrue(out, out.contains("ALOAD\nARRAYLENGTH\nIRETURN\n"));
		assertTrue(out, out.contains("Sample method name: lengthOf"));
		assertTrue(out, out.contains("In class: " + FIXTURE.name));
	}

	@Test
	public void countsSharedPrefixesInOpcodeTree() {
		model("half(D)D");
		model("plusOne(D)D");
		String tree = MethodNodeAnalyzer.getOpcodeTree().toString();
		// Both methods start with DCONST_1 and DLOAD, each counted 2; they split at DADD and DDIV,
		// listed in opcode order and counted 1 each.
		assertTrue(tree, tree.contains("DCONST_1 2\n  DLOAD 2\n    DADD 1\n      DRETURN 1\n    DDIV 1\n      DRETURN 1\n"));
	}
}
