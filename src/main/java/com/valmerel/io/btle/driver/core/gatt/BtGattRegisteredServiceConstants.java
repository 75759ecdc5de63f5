package com.valmerel.io.btle.driver.core.gatt;

import com.valmerel.io.btle.api.core.BtUuid;

/**
 * Constants for the registered services defined in the Bluetooth Core Specification
 * */
public final class BtGattRegisteredServiceConstants {
	
	//GAP (Generic Access Profile GATT service)
	
	/**
	 * 16-bit {@link BtUuid} for the GATT service assigned to the Generic Access Profile (GAP) specified by Bluetooth SIG 
	 * */
	public static final BtUuid SERVICE_GAP_UUID = BtUuid.fromUuid16Value(0x1800);

	/**
	 * Characteristic UUIDs that belong to the GAP service above.
	 */
	public static final BtUuid SERVICE_GAP_CH_DEVICE_NAME_UUID = BtUuid.fromUuid16Value(0x2A00);
	public static final BtUuid SERVICE_GAP_CH_APPEARANCE_UUID = BtUuid.fromUuid16Value(0x2A01);
	public static final BtUuid SERVICE_GAP_CH_PPCP_UUID = BtUuid.fromUuid16Value(0x2A04);
	
	//GATT (Generic Attribute Profile GATT service)
	
	/**
	 * 16-bit {@link BtUuid} for the generic attribute GATT service specified by Bluetooth SIG 
	 * */
	public static final BtUuid SERVICE_GATT_UUID = BtUuid.fromUuid16Value(0x1801);
	
	/**
	 * Characteristic UUIDs that belong to the GATT service above.
	 */
	public static final BtUuid SERVICE_GATT_CH_SERVICE_CHANGED_UUID = BtUuid.fromUuid16Value(0x2A05);
	public static final BtUuid SERVICE_GATT_CH_CLIENT_SUPPORTED_FEATURES_UUID = BtUuid.fromUuid16Value(0x2B29);
	public static final BtUuid SERVICE_GATT_CH_DATABASE_HASH_UUID = BtUuid.fromUuid16Value(0x2B2A);
	public static final BtUuid SERVICE_GATT_CH_SERVER_SUPPORTED_FEATURES_UUID = BtUuid.fromUuid16Value(0x2B3A);
	
	/**
	 * Holds constants only, so it cannot be instantiated.
	 */
	private BtGattRegisteredServiceConstants() {}
}
