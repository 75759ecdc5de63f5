/*
 * Wraps Soap.validateUrl in a Callable so it can run on an executor, returning the string that
 * validation produces.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.soap.Soap;

import java.util.concurrent.Callable;

/**
 * Validates the given URL
 */
public class ValidateUrlTask implements Callable<String> {
	private String urlString;

	public ValidateUrlTask(String urlString) {
		this.urlString = urlString;
	}

	@Override
	public String call() throws Exception {
		return Soap.validateUrl(this.urlString);
	}
}
