package com.valmerel.v364sdk.services.mobilecredentialservice;

/**
 * Single entry point that creates the credential, lock connection, user command and Hermes command
 * services; none of these creators declares an exception.
 */
public interface IMobileCredentialServiceFactory {
	public IMobileCredentialService createMobileCredentialService();
	public IMobileConnLockService createMobileConnLockService();
	public IMobileUserCmdService createMobileUserCmdService();
	public IMobileHermesCmdService createMobileHermesCmdService();
}
