/*
 * Holds Wi-Fi WPA settings both as SDK types and as a gateway-config entity, and the nested
 * Builder keeps the two in step. Each Builder setter writes its value into the gateway-config
 * builder, converting it where needed, and also keeps the SDK-typed security type and PSK. build
 * then creates the entity and wraps it with those SDK values. SSID and passphrase are read back
 * from the entity, while the security type and PSK come from the wrapper's own fields.
 */
package com.valmerel.droid.argo.sdk.internal.model.gw.impl;

import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiPsk;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaSecurityType;
import com.valmerel.droid.argo.sdk.api.model.gw.ArgoGwNetWifiWpaSettings;
import com.valmerel.droid.argo.sdk.internal.model.core.AbstractArgoModelForeignEntityWrapper;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.gwcfg.core.model.network.GwCfgNetWifiWpaSettings;

class GwCfgArgoGwNetWifiWpaSettings extends AbstractArgoModelForeignEntityWrapper<GwCfgNetWifiWpaSettings> implements ArgoGwNetWifiWpaSettings {
	
	private final ArgoGwNetWifiWpaSecurityType securityType;
	private final ArgoGwNetWifiPsk psk;
	
	public GwCfgArgoGwNetWifiWpaSettings(GwCfgNetWifiWpaSettings foreignEntity, ArgoGwNetWifiWpaSecurityType securityType, ArgoGwNetWifiPsk psk) {
		super(foreignEntity);
		
		ArgUtils.assertNotNull(securityType);
		this.securityType = securityType;
		
		this.psk = psk;
	}

	@Override
	public String getPassphrase() {
		return foreignEntity.getPassphrase();
	}

	@Override
	public ArgoGwNetWifiPsk getPsk() {
		return psk;
	}

	@Override
	public ArgoGwNetWifiWpaSecurityType getSecurityType() {
		return securityType;
	}

	@Override
	public String getSsid() {
		return foreignEntity.getSsid();
	}

	@Override
	public boolean hasPsk() {
		return psk != null;
	}

	@Override
	public boolean hasValidPassphrase() {
		// Whether the passphrase is valid is decided by the gateway-config model's static check,
		// not by this class.
		return GwCfgNetWifiWpaSettings.isPassphraseValid(foreignEntity.getPassphrase());
	}

	@Override
	public boolean hasValidSsid() {
		// Only emptiness is tested. The Builder starts the SSID at "" and refuses a null one, so a
		// wrapper built from it reads as invalid until setSsid is given a non-empty value.
		return !getSsid().isEmpty();
	}

	public static class Builder implements ArgoGwNetWifiWpaSettings.Builder {
		
		private final GwCfgNetWifiWpaSettings.Builder gwCfgBuilder;
		
		private ArgoGwNetWifiWpaSecurityType securityType;
		
		private ArgoGwNetWifiPsk psk;
		
		public Builder() {
			gwCfgBuilder = new GwCfgNetWifiWpaSettings.Builder().setSsid("");
			securityType = null;
			psk = null;
		}
		
		@Override
		public ArgoGwNetWifiWpaSettings build() {
			// securityType stays null unless setSecurityType was called with a value, and the
			// constructor asserts that it is not null, so that setter has to come before build;
			// psk may stay null.
			GwCfgNetWifiWpaSettings foreignEntity = gwCfgBuilder.build();
			return new GwCfgArgoGwNetWifiWpaSettings(foreignEntity, securityType, psk);
		}

		@Override
		public ArgoGwNetWifiWpaSettings.Builder setPassphrase(String passphrase) {
			gwCfgBuilder.setPassphrase(passphrase);
			return this;
		}

		@Override
		public ArgoGwNetWifiWpaSettings.Builder setPsk(ArgoGwNetWifiPsk psk) {
			UBytes pskUbytes = null;
			if (psk != null) {
				// The entity gets the key bytes as UBytes, while the original SDK object is kept
				// for getPsk; passing null clears both.
				pskUbytes = UBytes.createUnsafe(psk.getAsByteArr());				
			}
			gwCfgBuilder.setPsk(pskUbytes);
			this.psk = psk;
			return this;
		}

		@Override
		public ArgoGwNetWifiWpaSettings.Builder setSecurityType(ArgoGwNetWifiWpaSecurityType securityType)
				throws IllegalArgumentException {
			// Maps the enum to gateway-config strings, so that for example WPA2_PSK becomes
			// "WPA2-PSK". A null value writes "" to the entity and leaves the SDK field null. Any
			// other enum constant is rejected with IllegalArgumentException before either side
			// changes.
			String gwCfgSecType = "";
			if (securityType != null) {
				switch(securityType) {
				case NONE: gwCfgSecType = "NONE"; break;
				case WPA_PSK: gwCfgSecType = "WPA-PSK"; break;
				case WPA2_PSK: gwCfgSecType = "WPA2-PSK"; break;
				default: throw new IllegalArgumentException("unsupported value: " +securityType);
				}
			}
			gwCfgBuilder.setSecurityType(gwCfgSecType);
			this.securityType = securityType;
			return this;
		}

		@Override
		public ArgoGwNetWifiWpaSettings.Builder setSsid(String ssid) throws IllegalArgumentException {
			ArgUtils.assertNotNull(ssid);
			gwCfgBuilder.setSsid(ssid);
			return this;
		}
		
	}

}
