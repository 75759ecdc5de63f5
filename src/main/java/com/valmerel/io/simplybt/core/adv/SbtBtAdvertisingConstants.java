package com.valmerel.io.simplybt.core.adv;

/**
 * Field indexes count from the first UUID16 whose top 12 bits match the prefix. For example,
 * 0xF003 & 0xFFF0 = 0xF000 matches, but 0xF040 & 0xFFF0 = 0xF040 does not.
 */
public final class SbtBtAdvertisingConstants {
	
	/** 服务 UUID16 值前 12 个 BIT 用于标识传递的数据为自身的 */
	public static final int SERVICE_UUID16_FIRST_VALUE_MASK = 0xFFF0;
	/** 设备的始终广播的数据其 UUID16 值前 12 个 BIT 为指定值 */
	public static final int SERVICE_UUID16_FIRST_VALUE_PREFIX = 0xF000;
	
	/** 服务 UUID16 值 ARIES 设备 0xF002 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_ARIES = 0xF002;
	/** 服务 UUID16 值 CERBERO 设备 0xF003 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_CERBERO = 0xF003;
	/** 服务 UUID16 值 LIBRA 设备 0xF000 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_LIBRA = 0xF000;
	/** 服务 UUID16 值 LOCKER 设备 0xF006 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_LOCKER = 0xF006;
	/** 服务 UUID16 值 SMART RELAY 设备 0xF007 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_SMART_RELAY = 0xF007;
	/** 服务 UUID16 值 STYLOS KD 设备 0xF005 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_STYLOS_KD = 0xF005;
	/** 服务 UUID16 值 STYLOS LED 设备 0xF004 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_STYLOS_LED = 0xF004;
	/** 服务 UUID16 值 X1REVO 设备 0xF001 */
	public static final int SERVICE_UUID16_VALUE_DEVICE_TYPE_X1REVO = 0xF001;
	
	/** 服务 UUID16 值用于描述老设备的状态 0xF040 */
	public static final int SERVICE_UUID16_VALUE_LEGACY_STATE_NORMAL = 0xF040;
	/** 服务 UUID16 值用于描述老设备的状态 0xF041 */
	public static final int SERVICE_UUID16_VALUE_LEGACY_STATE_MASTER = 0xF041;
	/** 服务 UUID16 值用于描述老设备的状态 0xF042 */
	public static final int SERVICE_UUID16_VALUE_LEGACY_STATE_VIP = 0xF042;
	/** 服务 UUID16 值用于描述老设备的状态 0xF043 */
	public static final int SERVICE_UUID16_VALUE_LEGACY_STATE_OFFICE = 0xF043;
	/** 服务 UUID16 值用于描述老设备的状态 0xF044 */
	public static final int SERVICE_UUID16_VALUE_LEGACY_STATE_VIP_OFFICE = 0xF044;
	
	/** 服务 UUID16 值用于描述老设备的状态隐私模式标识位索引 0xF040 ~ 0xF044 */
	public static final int SERVICE_UUID16_VALUE_LEGACY_STATE_PRIVACY_FLAG_INDEX = 3;
	/** 服务 UUID16 值用于描述老设备的状态隐私模式标识位值 0xF040 ~ 0xF044 */
	public static final int SERVICE_UUID16_VALUE_LEGACY_STATE_PRIVACY_FLAG_MASK = 0x0008;
	
	/** SUUID16 设备类型值在数组中的索引 */
	public static final int SERVICE_UUID16_INDEX_DEVICE_TYPE_VALUE = 0;
	/** SUUID16 老设备状态值在数组中的索引 */
	public static final int SERVICE_UUID16_INDEX_LEGACY_STATE_VALUE = 1;
	/** CSL 服务 UUID16 标志字段在数组中的索引 */
	public static final int SERVICE_UUID16_INDEX_CSL_FLAG_FIELD = 2;
	/** CSL 服务 UUID16 系统状态字段在数组中的索引 */
	public static final int SERVICE_UUID16_INDEX_SYSTEM_STATE_FIELD = 3;
	/** CSL 服务 UUID16 扩展系统状态字段在数组中的索引 */
	public static final int SERVICE_UUID16_INDEX_SYSTEM_STATE_EXT_FIELD = 4;
	
	private SbtBtAdvertisingConstants() {}
}
