/*
 * Named version codes for the HCI and LMP version fields, mapping each Bluetooth core release from
 * 1.0 to 5.3 onto its numeric code.
 */
package com.valmerel.io.btle.driver.core;

public class BtVersionConstants {

    /**
     * HCI codes follow the same numbering as the LMP codes below, 0 for 1.0 up to 12 for 5.3,
     * which lets BtVersionUtils translate HCI values with its LMP table.
     */
    public static final int HCI_VERSION_BT_1_0 = 0;
    public static final int HCI_VERSION_BT_1_1 = 1;
    public static final int HCI_VERSION_BT_1_2 = 2;
    public static final int HCI_VERSION_BT_2_0 = 3;
    public static final int HCI_VERSION_BT_2_1 = 4;
    public static final int HCI_VERSION_BT_3_0 = 5;
    public static final int HCI_VERSION_BT_4_0 = 6;
    public static final int HCI_VERSION_BT_4_1 = 7;
    public static final int HCI_VERSION_BT_4_2 = 8;
    public static final int HCI_VERSION_BT_5_0 = 9;
    public static final int HCI_VERSION_BT_5_1 = 10;
    public static final int HCI_VERSION_BT_5_2 = 11;
    public static final int HCI_VERSION_BT_5_3 = 12;

    public static final int LMP_VERSION_BT_1_0 = 0;
    public static final int LMP_VERSION_BT_1_1 = 1;
    public static final int LMP_VERSION_BT_1_2 = 2;
    public static final int LMP_VERSION_BT_2_0 = 3;
    public static final int LMP_VERSION_BT_2_1 = 4;
    public static final int LMP_VERSION_BT_3_0 = 5;
    public static final int LMP_VERSION_BT_4_0 = 6;
    public static final int LMP_VERSION_BT_4_1 = 7;
    public static final int LMP_VERSION_BT_4_2 = 8;
    public static final int LMP_VERSION_BT_5_0 = 9;
    public static final int LMP_VERSION_BT_5_1 = 10;
    public static final int LMP_VERSION_BT_5_2 = 11;
    public static final int LMP_VERSION_BT_5_3 = 12;

    /**
     * No instance can be created outside the class; callers use the static constants.
     */
    private BtVersionConstants() {}

}
