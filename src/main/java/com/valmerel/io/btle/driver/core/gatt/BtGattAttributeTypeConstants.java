/*
 * Lists the 16-bit attribute type UUIDs for GATT service, include, characteristic and descriptor
 * declarations, each as a BtUuid and as a plain int, and tests whether a UUID is one of the ten.
 */
package com.valmerel.io.btle.driver.core.gatt;

import com.valmerel.io.btle.api.core.BtUuid;

public final class BtGattAttributeTypeConstants{
	public static final BtUuid TYPE_UUID_PRIMARY_SERVICE = BtUuid.fromUuid16Value(0x2800);
	public static final BtUuid TYPE_UUID_SECONDARY_SERVICE = BtUuid.fromUuid16Value(0x2801);
	public static final BtUuid TYPE_UUID_INCLUDE = BtUuid.fromUuid16Value(0x2802);
	public static final BtUuid TYPE_UUID_CHARACTERISTIC = BtUuid.fromUuid16Value(0x2803);
	public static final BtUuid TYPE_UUID_CHARACTERISTIC_EXTENDED_PROPERTIES = BtUuid.fromUuid16Value(0x2900);
	public static final BtUuid TYPE_UUID_CHARACTERISTIC_USER_DESCRIPTION = BtUuid.fromUuid16Value(0x2901);
	public static final BtUuid TYPE_UUID_CHARACTERISTIC_CLIENT_CFG = BtUuid.fromUuid16Value(0x2902);
	public static final BtUuid TYPE_UUID_CHARACTERISTIC_SERVER_CFG = BtUuid.fromUuid16Value(0x2903);
	public static final BtUuid TYPE_UUID_CHARACTERISTIC_FORMAT = BtUuid.fromUuid16Value(0x2904);
	public static final BtUuid TYPE_UUID_CHARACTERISTIC_AGGREGATE_FORMAT = BtUuid.fromUuid16Value(0x2905);
	
	/**
	 * The int copies exist because switch case labels must be compile-time constants, which the
	 * BtUuid fields are not. Each int must match the value given to the BtUuid of the same name.
	 */
	public static final int TYPE_VALUE_PRIMARY_SERVICE = 0x2800;
	public static final int TYPE_VALUE_SECONDARY_SERVICE = 0x2801;
	public static final int TYPE_VALUE_INCLUDE = 0x2802;
	public static final int TYPE_VALUE_CHARACTERISTIC= 0x2803;	
	public static final int TYPE_VALUE_CHARACTERISTIC_EXTENDED_PROPERTIES = 0x2900;
	public static final int TYPE_VALUE_CHARACTERISTIC_USER_DESCRIPTION = 0x2901;
	public static final int TYPE_VALUE_CHARACTERISTIC_CLIENT_CFG = 0x2902;
	public static final int TYPE_VALUE_CHARACTERISTIC_SERVER_CFG = 0x2903;
	public static final int TYPE_VALUE_CHARACTERISTIC_FORMAT = 0x2904;
	public static final int TYPE_VALUE_CHARACTERISTIC_AGGREGATE_FORMAT = 0x2905;

	public static boolean isAttributeType(BtUuid btUuid) {
		if(btUuid == null) return false;
		// Null and non-16-bit UUIDs return false before getUuid16Value is read, so a 128-bit UUID
		// never reaches the switch.
		if(!btUuid.isUuid16()) return false;
		switch (btUuid.getUuid16Value()) {
		case TYPE_VALUE_PRIMARY_SERVICE:
		case TYPE_VALUE_SECONDARY_SERVICE:
		case TYPE_VALUE_INCLUDE:
		case TYPE_VALUE_CHARACTERISTIC:
		case TYPE_VALUE_CHARACTERISTIC_EXTENDED_PROPERTIES:
		case TYPE_VALUE_CHARACTERISTIC_USER_DESCRIPTION:
		case TYPE_VALUE_CHARACTERISTIC_CLIENT_CFG:
		case TYPE_VALUE_CHARACTERISTIC_SERVER_CFG:
		case TYPE_VALUE_CHARACTERISTIC_FORMAT:
		case TYPE_VALUE_CHARACTERISTIC_AGGREGATE_FORMAT:
			return true;
		// Any other 16-bit value, for example 0x2A00 or 0x2804, falls through to false.
		default:
			return false;
		}
	}
	
	/**
	 * The constructor is private, so no instances can be made; the class only carries static
	 * members.
	 */
	private BtGattAttributeTypeConstants() {}	
}
