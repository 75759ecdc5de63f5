/*
 * Immutable version number made of major, minor and build with an optional info text; equality,
 * hashing and toString come from the reflective field comparison of AbstractSimplePojo, and
 * toSimpleString renders the dotted form.
 */
package com.valmerel.iclc.model.core.pojo.common;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;

public class SimpleVersionInfo extends AbstractSimplePojo {

	public static final String NUMBER_SEPARATOR = ".";
	public static final String INFO_SEPARATOR = "-";
	public static final String NULL_VALUE_MARKER = "XX";

	private final Integer major;
	private final Integer minor;
	private final Integer build;
	private final String info;

	public SimpleVersionInfo(final Integer major, final Integer minor, final Integer build) {
		this(major, minor, build, null);
	}

	public SimpleVersionInfo(final Integer major, final Integer minor, final Integer build,
			final String info) {
		super();
		this.major = major;
		this.minor = minor;
		this.build = build;
		this.info = info;
	}

	public Integer getBuild() {
		return this.build;
	}

	public String getInfo() {
		return this.info;
	}

	public Integer getMajor() {
		return this.major;
	}

	public Integer getMinor() {
		return this.minor;
	}

	/**
	 * Each missing number prints as XX; e.g. major 2, minor null, build 7, info "beta" gives
	 * "2.XX.7-beta", while null or empty info adds no dash.
	 */
	public String toSimpleString() {
		final StringBuilder result = new StringBuilder();
		if (this.major == null) {
			result.append(NULL_VALUE_MARKER);
		} else {
			result.append(this.major);
		}
		result.append(NUMBER_SEPARATOR);
		if (this.minor == null) {
			result.append(NULL_VALUE_MARKER);
		} else {
			result.append(this.minor);
		}
		result.append(NUMBER_SEPARATOR);
		if (this.build == null) {
			result.append(NULL_VALUE_MARKER);
		} else {
			result.append(this.build);
		}
		if ((this.info != null) && (this.info.length() != 0)) {
			result.append(INFO_SEPARATOR);
			result.append(this.info);
		}
		return result.toString();
	}

}
