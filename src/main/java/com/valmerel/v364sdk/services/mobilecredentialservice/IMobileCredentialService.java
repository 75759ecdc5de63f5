/*
 * Manages mobile credentials against a server given by base URL. It covers server and solution
 * version checks, URL checks, the user identity, per-pid credential lookup, refresh by invitation
 * code, deletion and log upload. Lookups, isHttps, validateUrl and getUserIdentity declare no
 * exception, while every network or storage action can fail with V364SdkException.
 */
package com.valmerel.v364sdk.services.mobilecredentialservice;

import com.valmerel.v364sdk.services.IUserIdentity;
import com.valmerel.v364sdk.services.exception.V364SdkException;
import com.valmerel.v364sdk.services.mobilecredentialservice.model.IMobileCredentialsInfo;

import java.util.Map;

public interface IMobileCredentialService {
	public String getServerVersion(String baseUrl) throws V364SdkException;
	public String getSolutionVersion(String baseUrl) throws V364SdkException;
	public boolean isHttps(String baseUri);
	public String validateUrl(String baseUrl);
	
	public IUserIdentity getUserIdentity();
	public IMobileCredentialsInfo getMobileCredentials(String pid);
	/**
	 * Returns all credentials in a map with string keys, while the overload above returns the
	 * single credential for one pid.
	 */
	public Map<String, IMobileCredentialsInfo> getMobileCredentials();
	/**
	 * This overload takes no pid, unlike the next one, so the caller does not choose which entry
	 * the refreshed credential belongs to.
	 */
	public void refreshMobileCredential(String baseUrl, String invitationCode) throws V364SdkException;
	public void refreshMobileCredential(String pid, String baseUrl, String invitationCode) throws V364SdkException;
	public void refreshAllMobileCredentials() throws V364SdkException;
	public void deleteCredentials(String pid) throws V364SdkException;
	public void deleteAllCredentials() throws V364SdkException;
	public void uploadLogs(String pid) throws V364SdkException;
	public void uploadAllLogs() throws V364SdkException;
}
