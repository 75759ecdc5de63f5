package com.valmerel.io.simplybt.core.model.user;

import app.text.StringOps;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.security.SecureRandom;
import java.util.Random;
import java.util.regex.Pattern;

/**
 * An 'Invitation' code data.
 */
public class SbtUserInvitationCode extends AbstractSimplePojo {
	public static final int LENGTH = 6;

	public static final String REGEX = "[A-Z0-9]{" + LENGTH + "}";
	private static final Pattern PATTERN;

	private static final char[] VALID_CODE_CHARS;

	static {
		// 26 letters plus 10 digits give 36 chars, matching REGEX. With LENGTH 6 that is 36^6 =
		// 2,176,782,336 possible codes.
		VALID_CODE_CHARS = ("ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789").toCharArray();
		PATTERN = Pattern.compile(REGEX);

	}

	private final String value;

	private SbtUserInvitationCode(String value) throws IllegalArgumentException {
		// The length is checked before the pattern, so a wrong-length value fails there first.
		ArgUtils.assertStringLength(value, LENGTH);
		if (!PATTERN.matcher(value).matches()) {
			throw new IllegalArgumentException(
					StringOps.concatThreeStrings(
							"invalid value: '", value, "'"));
		}

		this.value = value;
	}

	public static SbtUserInvitationCode createRandom() {
		final Random tmpRnd = new SecureRandom();
		char[] tmpArr = new char[LENGTH];

		// exclusive bound, every valid char may be picked
		int tmpRndBound = VALID_CODE_CHARS.length;
		for (int i = 0; i < LENGTH; i++) {
			// nextInt(36) returns 0..35, so every index is in range and every char can be drawn.
			int tmpIdx = tmpRnd.nextInt(tmpRndBound);
			tmpArr[i] = VALID_CODE_CHARS[tmpIdx];
		}

		return new SbtUserInvitationCode(new String(tmpArr));
	}

	/**
	 * @throws IllegalArgumentException
	 *             if {@code value} is not a valid invitation code, {@code "[A-Z0-9]{" + LENGTH + "}"}
	 */
	public static SbtUserInvitationCode fromString(String value) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(value);
		return new SbtUserInvitationCode(value);
	}

	/**
	 * @throws IllegalArgumentException
	 *             if {@code value} is not (still) a valid invitation code, {@code "[A-Z0-9]{" + LENGTH + "}"}
	 *             after converting its toUpperCase() variant
	 */
	public static SbtUserInvitationCode fromStringIgnoreCase(String value) throws IllegalArgumentException {
		ArgUtils.assertStringNotEmpty(value);

		// Input like "ab12cd" becomes "AB12CD" before validation. Characters outside A-Z and 0-9
		// still fail the pattern.
		final String tmpUpCase = value.toUpperCase();
		return new SbtUserInvitationCode(tmpUpCase);
	}


	public String getValue() {
		return value;
	}

	@Override
	public String toString() {
		return value;
	}

}
