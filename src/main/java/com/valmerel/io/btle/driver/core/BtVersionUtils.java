/*
 * Translates Bluetooth LMP and HCI version codes into release strings such as "4.2" and answers
 * whether a code reaches release 4.0 or 5.0. One eagerly created singleton holds a fixed
 * code-to-string map. The HCI methods forward to the LMP ones because both fields share the same
 * numbering.
 */
package com.valmerel.io.btle.driver.core;

import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.HashMap;
import java.util.Map;

public final class BtVersionUtils {
    private static final BtVersionUtils INSTANCE;

    static {
        INSTANCE = new BtVersionUtils();
    }

    /**
     * Filled once in the constructor and only read afterward, holding codes 0 to 12.
     */
    private final Map<Integer, String> lmp2BtVersionInfoMap = new HashMap<>();

    private BtVersionUtils() {
        initLmp2BtVersionInfoMap();
    }

    public static final BtVersionUtils getInstance() {
        return INSTANCE;
    }

    private final void initLmp2BtVersionInfoMap() {
        lmp2BtVersionInfoMap.clear();
        lmp2BtVersionInfoMap.put(0, "1.0");
        lmp2BtVersionInfoMap.put(1, "1.1");
        lmp2BtVersionInfoMap.put(2, "1.2");
        lmp2BtVersionInfoMap.put(3, "2.0");
        lmp2BtVersionInfoMap.put(4, "2.1");
        lmp2BtVersionInfoMap.put(5, "3.0");
        lmp2BtVersionInfoMap.put(6, "4.0");
        lmp2BtVersionInfoMap.put(7, "4.1");
        lmp2BtVersionInfoMap.put(8, "4.2");
        lmp2BtVersionInfoMap.put(9, "5.0");
        lmp2BtVersionInfoMap.put(10, "5.1");
        lmp2BtVersionInfoMap.put(11, "5.2");
        lmp2BtVersionInfoMap.put(12, "5.3");
    }

    public String hciVersionToBtInfo(int hciVersionCode) {
        return lmpVersionToBtInfo(hciVersionCode);
    }

    public String hciVersionToBtInfoDetailed(int hciVersionCode) {
        return hciVersionToBtInfo(hciVersionCode) + " (HCI: " + hciVersionCode + ")";
    }

    public boolean isHciAtLeastBt4(int hciVersionCode) throws IllegalArgumentException {
        return isLmpAtLeastBt4(hciVersionCode);
    }

    public boolean isHciAtLeastBt5(int hciVersionCode) throws IllegalArgumentException {
        return isLmpAtLeastBt5(hciVersionCode);
    }

    public boolean isLmpAtLeastBt4(int lmpVersionCode) throws IllegalArgumentException {
        ArgUtils.assertUInt8(lmpVersionCode);

        // 6 is LMP_VERSION_BT_4_0, so 8 (4.2) gives true and 5 (3.0) gives false.
        return lmpVersionCode >= 6;
    }

    public boolean isLmpAtLeastBt5(int lmpVersionCode) throws IllegalArgumentException {
        ArgUtils.assertUInt8(lmpVersionCode);

        // 9 is LMP_VERSION_BT_5_0; for example 12 (5.3) passes and 8 (4.2) does not.
        return lmpVersionCode >= 9;
    }

    public String lmpVersionToBtInfo(int lmpVersionCode) {
        // Values outside 0..255 give "[INVALID]"; values inside that range without a table entry,
        // such as 13, give "[UNKNOWN]".
        if (lmpVersionCode < 0 || lmpVersionCode > 255) {
            return "[INVALID]";
        }
        String btInfo = lmp2BtVersionInfoMap.get(lmpVersionCode);
        return btInfo == null ? "[UNKNOWN]" : btInfo;
    }

    /**
     * Appends the raw code, e.g. 8 becomes "4.2 (LMP: 8)" and 300 becomes "[INVALID] (LMP: 300)".
     */
    public String lmpVersionToBtInfoDetailed(int lmpVersionCode) {
        return lmpVersionToBtInfo(lmpVersionCode) + " (LMP: " + lmpVersionCode + ")";
    }

}
