package no.nr.einar.pb.model;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The distinct type names a method uses, in the order they were first added.
 */
public final class TypeDictionary {

	private final Set<String> types = new LinkedHashSet<String>();

	public void add(String type) {
		// Adding a type already present changes neither the set nor its order.
		types.add(type);
	}

	@Override
	public String toString() {
		return types.toString();
	}
}
