/*
 * Reads each class file named on the command line, or every .class entry of each named jar, and
 * prints the model that one shared MethodNodeAnalyzer builds for each method, leaving out methods
 * for which it returns null. Once every input is done, it prints the analyzer's static statistics,
 * which gather over the whole run.
 */
package no.nr.einar.pb;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Enumeration;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import no.nr.einar.pb.analysis.code.asm.MethodNodeAnalyzer;
import no.nr.einar.pb.model.JavaMethod;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.objectweb.asm.tree.MethodNode;

/**
 * Prints the model of each method in the given .class and .jar files, then the statistics.
 */
public final class Main {

	public static void main(String[] args) throws IOException {
		if (args.length == 0) {
			System.out.println("Usage: Main FILE.class|FILE.jar ...");
			return;
		}

		MethodNodeAnalyzer analyzer = new MethodNodeAnalyzer();

		for (String arg : args) {
			// Any argument not ending in ".jar" is read whole as a single class file; an
			// unreadable path ends the run with IOException.
			if (!arg.endsWith(".jar")) {
				analyze(analyzer, Files.readAllBytes(Paths.get(arg)));
				continue;
			}

			try (JarFile jar = new JarFile(arg)) {
				Enumeration<JarEntry> entries = jar.entries();
				while (entries.hasMoreElements()) {
					JarEntry entry = entries.nextElement();
					if (entry.getName().endsWith(".class")) {
						try (InputStream in = jar.getInputStream(entry)) {
							analyze(analyzer, in.readAllBytes());
						}
					}
				}
			}
		}

		// Printed once, after the loop, because the statistics span all inputs.
		MethodNodeAnalyzer.printClassificationMap();
		MethodNodeAnalyzer.printOpcodeMap();
	}

	private static void analyze(MethodNodeAnalyzer analyzer, byte[] classFile) {
		// The degenerate patterns match on the exact number of nodes, so no line numbers or frames.
		ClassNode classNode = new ClassNode();
		new ClassReader(classFile).accept(classNode, ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);

		for (MethodNode method : classNode.methods) {
			JavaMethod model = analyzer.analyze(classNode, method);
			if (model != null) {
				System.out.println(model);
			}
		}
	}
}
