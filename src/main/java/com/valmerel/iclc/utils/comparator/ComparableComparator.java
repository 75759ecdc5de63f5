package com.valmerel.iclc.utils.comparator;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Orders values by their natural order; null comes before any value.
 */
public class ComparableComparator<T extends Comparable<T>> implements Comparator<T>, Serializable {
	private static final long serialVersionUID = 1L;

	@Override
	public int compare(T o1, T o2) {
		if (o1 == o2) {
			return 0;
		}
		if (o1 == null) {
			return -1;
		}
		if (o2 == null) {
			return 1;
		}
		return o1.compareTo(o2);
	}
}
