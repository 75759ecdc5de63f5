/*
 * Holds a fixed array of BtUuid values with value equality: the array is cloned on the way in and
 * on the way out, and equals, hashCode and toString all work element by element through
 * java.util.Arrays.
 */
package com.valmerel.io.btle.api.core;

import com.valmerel.iclc.model.core.pojo.AbstractComplexPojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

import java.util.Arrays;
import java.util.List;

public class BtUuidArr extends AbstractComplexPojo {

    private final BtUuid[] arr;

    public BtUuidArr(BtUuid[] btUuids)
            throws IllegalArgumentException {
        ArgUtils.assertArrayNotNull(btUuids);
        this.arr = btUuids.clone();
    }

    public static BtUuidArr fromList(List<BtUuid> list)
            throws IllegalArgumentException {
        ArgUtils.assertNotNull(list);
        // The array is sized to the list, so toArray fills it rather than allocating another.
        BtUuid[] btUuids = list.toArray(new BtUuid[list.size()]);
        return new BtUuidArr(btUuids);
    }

    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (obj == null) return false;
        // Compares exact classes, so a subclass instance is never equal to a BtUuidArr.
        if (!getClass().equals(obj.getClass())) return false;
        BtUuidArr btUuidArr = (BtUuidArr) obj;
        return Arrays.equals(this.arr, btUuidArr.arr);
    }

    public BtUuid get(int i)
            throws IndexOutOfBoundsException {
        return this.arr[i];
    }

    public int hashCode() {
        return Arrays.hashCode(this.arr);
    }

    public int length() {
        return this.arr.length;
    }

    public BtUuid[] toArray() {
        return this.arr.clone();
    }

    public String toString() {
        String s = Arrays.toString(this.arr);
        // Example: two elements give [l=2,arr=[a, b]], with each element in its own toString form.
        return "[l=" + this.arr.length + ",arr=" + s + "]";
    }

}
