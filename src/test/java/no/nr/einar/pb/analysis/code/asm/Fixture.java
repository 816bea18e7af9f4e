/*
 * The tests look these methods up by name and descriptor and expect exact texts, so changing a
 * signature or body breaks the matching test.
 */
package no.nr.einar.pb.analysis.code.asm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Methods for the tests to analyze; each is named by what it shows.
 */
public class Fixture {

	private final List<String> list = new ArrayList<String>();
	private String name;
	private int count;

	static long scaled(int factor, String text) {
		return factor * (long)text.length();
	}

	int answer() {
		return 42;
	}

	int size() {
		return list.size();
	}

	void add(String s) {
		list.add(s);
	}

	static String first(String a) {
		return a.trim();
	}

	void setName(String n) {
		this.name = n;
	}

	void bump(int n) {
		this.count = n + 1;
	}

	String nameCopy() {
		String s = this.name;
		return s;
	}

	int doubled() {
		return count * 2;
	}

	void check(int n) {
		if (n < 0) {
			throw new IllegalArgumentException();
		}
		count = n;
	}

	void guarded() {
		try {
			count++;
		} finally {
			name = null;
		}
	}

	int parse(String s) {
		try {
			return Integer.parseInt(s);
		} catch (NumberFormatException e) {
			return -1;
		}
	}

	void reset() throws IOException {
		count = 0;
	}

	/**
	 * Calls itself with the same owner, name and types.
	 */
	int depth(int n) {
		return n <= 0 ? 0 : depth(n - 1) + 1;
	}

	/**
	 * Same name but a long parameter, so its call of depth(int) is not recursive.
	 */
	int depth(long n) {
		return depth((int)n) + 1;
	}

	static int lengthOf(String[] values) {
		return values.length;
	}

	/**
	 * half and plusOne differ only in DDIV versus DADD, which gives the opcode tree a shared
	 * prefix.
	 */
	static double half(double x) {
		return 1.0 / x;
	}

	static double plusOne(double x) {
		return 1.0 + x;
	}
}
