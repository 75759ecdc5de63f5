package com.valmerel.io.simplybt.core.model.user;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/**
 * One page of a user read: the decoded users, a count of entries that could not be decoded, and
 * how many are still left.
 */
public class SbtUsersReadResponse extends AbstractComplexPojo {

	private final SbtUser[] users;

	private final int remaining;

	private final int unsupported;


	/**
	 * @param users
	 *            array of user objects
	 * @param unsupported
	 *            number of not supported user entries
	 * @param remaining
	 *            number of remaining user entries to be read
	 */
	public SbtUsersReadResponse(final SbtUser[] users, final int unsupported, final int remaining)
			throws IllegalArgumentException {

		ArgUtils.assertUInt16(remaining);
		ArgUtils.assertUInt(unsupported);
		ArgUtils.assertArrayNotNull(users);

		// The array is stored as passed, but getUsers always returns a copy.
		this.users = users;
		this.remaining = remaining;
		this.unsupported = unsupported;
	}

	public int getRemaining() {
		return this.remaining;
	}

	public int getTransferred() {
		// Counts decoded and unsupported entries together; for example, 5 users and 2 unsupported
		// give 7.
		return this.unsupported + this.users.length;
	}

	public int getUnsupported() {
		return this.unsupported;
	}

	public SbtUser[] getUsers() {
		return this.users.clone();
	}
}
