package com.valmerel.iclc.model.core.pojo;

import com.valmerel.iclc.model.core.pojo.exception.PojoPropertyReadException;
import com.valmerel.iclc.utils.lang.EqualsUtils;
import com.valmerel.iclc.utils.lang.HashCodeUtils;

import java.lang.reflect.Field;
import java.util.List;

/**
 * base class for java pojo objects
 * <ul>
 * <li>equals checks the types<br>
 * does NOT support inheritance !!
 * <li>only fields are considered (no property - getter/setter)
 * <li>non public fields are also traversed
 * <li>static fields are NOT traversed<br>
 * <li>comparing arrays is NOT supported !
 * </ul>
 */
public abstract class AbstractSimplePojo {

	/**
	 * A field pointing back at its own owner on both sides, or crossing to the other object,
	 * counts as equal. Otherwise valuesEqual would call equals again and recurse without end.
	 */
	private boolean checkPropertyEquals(final Object other, final Field field)
			throws IllegalAccessException {
		final Object thisValue = field.get(this);
		final Object otherValue = field.get(other);
		if ((thisValue == this) && (otherValue == other)) {
			return true;
		}
		if ((thisValue == other) && (otherValue == this)) {
			return true;
		}
		return valuesEqual(thisValue, otherValue);
	}

	/**
	 * Hooks that subclasses override to change how field values are compared, hashed and printed.
	 */
	public boolean valuesEqual(final Object value1, final Object value2) {
		return EqualsUtils.areEqual(value1, value2);
	}

	public int combineHash(final int result, final Object value) {
		return HashCodeUtils.addHashCode(result, value);
	}

	public void appendValue(final StringBuilder sb, final Object value) {
		sb.append(value);
	}

	@Override
	public boolean equals(final Object obj) {
		if (obj == this) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		// Exact class match, so a subclass instance never equals a parent instance and equals
		// stays symmetric.
		if (!this.getClass().equals(obj.getClass())) {
			return false;
		}
		try {
			for (final Field field : PojoUtils.getFields(this.getClass())) {
				try {
					if (!this.checkPropertyEquals(obj, field)) {
						return false;
					}
				} catch (final Exception ex) {
					throw new PojoPropertyReadException(field.getName(), ex);
				}
			}
			return true;
		} catch (final PojoPropertyReadException ex) {
			throw ex;
		} catch (final RuntimeException ex) {
			throw new IllegalStateException("internal error in equals()", ex);
		}
	}

	@Override
	public int hashCode() {
		try {
			final List<Field> fields = PojoUtils.getFields(this.getClass());
			// Starts at 1 and folds in each field in getFields order, skipping fields that point
			// back at this object (directly or through the same field of the referenced object),
			// as equals does. Objects that pass equals have the same class, so they hash the same
			// fields in the same order.
			int result = 1;
			for (final Field field : fields) {
				try {
					final Object value = field.get(this);
					if ((value == this) || ((value != null) && field.getDeclaringClass().isInstance(value)
							&& (field.get(value) == this))) {
						continue;
					}
					result = this.combineHash(result, value);
				} catch (final Exception ex) {
					throw new PojoPropertyReadException(field.getName(), ex);
				}
			}
			return result;
		} catch (final PojoPropertyReadException ex) {
			throw ex;
		} catch (final RuntimeException ex) {
			throw new IllegalStateException("internal error in hashCode()", ex);
		}
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		sb.append("[class=");
		sb.append(this.getClass().getSimpleName());
		try {
			for (final Field field : PojoUtils.getFields(this.getClass())) {
				try {
					final Object value = field.get(this);
					// Output looks like [class=Foo,a=1,b=x].
					sb.append(",");
					sb.append(field.getName());
					sb.append("=");
					this.appendValue(sb, value);
				} catch (final Exception ex) {
					throw new PojoPropertyReadException(field.getName(), ex);
				}
			}
			sb.append("]");
			return sb.toString();
		} catch (final PojoPropertyReadException ex) {
			throw ex;
		} catch (final RuntimeException ex) {
			throw new IllegalStateException("internal error in toString()", ex);
		}
	}

}
