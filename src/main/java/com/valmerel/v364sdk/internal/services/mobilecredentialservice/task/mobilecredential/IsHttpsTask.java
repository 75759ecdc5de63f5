/*
 * Wraps the Soap library's HTTPS check of a URL string in a Callable so that it can be submitted
 * to an executor.
 */
package com.valmerel.v364sdk.internal.services.mobilecredentialservice.task.mobilecredential;

import com.valmerel.soap.Soap;

import java.util.concurrent.Callable;

/**
 * Checks whether the given URL uses HTTPS
 */
public class IsHttpsTask implements Callable<Boolean> {
	private String urlString;

	public IsHttpsTask(String urlString) {
		this.urlString = urlString;
	}

	@Override
	public Boolean call() throws Exception {
		return Soap.isHttps(this.urlString);
	}
}
