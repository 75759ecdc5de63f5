/*
 * Specialises ComparableComparator to enum types, adding only a serialVersionUID.
 */
package com.valmerel.iclc.utils.comparator;

public class EnumComparator<E extends Enum<E>> extends ComparableComparator<E> {

	private static final long serialVersionUID = 2L;
}
