package no.nr.einar.pb.model;

/**
 * What a method's bytecode shows. An attribute's bit in a mask is 1 << ordinal().
 */
public enum Attribute {
	/**
	 * Masks are ints, so at most 32 constants fit; reordering changes every stored mask.
	 */
	READS_FIELD,
	WRITES_FIELD,
	PARAMETER_TO_FIELD,
	RETURNS_FIELD_VALUE,
	THROWS_EXCEPTIONS,
	CATCHES_EXCEPTIONS,
	EXPOSES_CHECKED_EXCEPTIONS,
	RECURSIVE_CALL
}
