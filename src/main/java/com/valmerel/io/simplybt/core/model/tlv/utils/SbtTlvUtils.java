/*
 * Sizes TLVs and packs a sequence of them into blocks whose encoded size each stays within a byte
 * limit. All sizes come from the configured ISbtTlvCodec, which is SbtTlvCodec by default. The
 * composeBlocks overloads all lead to the four-argument array form. They pass null for an optional
 * TLV repeated in every block and for an optional TLV added only to the final block.
 */
package com.valmerel.io.simplybt.core.model.tlv.utils;

import app.text.StringOps;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.simplybt.core.model.tlv.SbtTlv;
import com.valmerel.io.simplybt.core.model.tlv.codec.ISbtTlvCodec;
import com.valmerel.io.simplybt.core.model.tlv.codec.impl.SbtTlvCodec;

import java.util.ArrayList;
import java.util.List;

public class SbtTlvUtils {

    //*********************************************************************************************
    //* members
    //*********************************************************************************************

    private final ISbtTlvCodec tlvCodec;

    //*********************************************************************************************
    //* constructors
    //*********************************************************************************************

    public SbtTlvUtils() {
        this(new SbtTlvCodec());
    }

    public SbtTlvUtils(ISbtTlvCodec tlvCodec) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlvCodec);
        this.tlvCodec = tlvCodec;
    }

    //*********************************************************************************************
    //* public API
    //*********************************************************************************************

    public int calcEncodedDataSize(SbtTlv tlv) throws IllegalArgumentException {
        return tlvCodec.calcEncodedDataSize(tlv);
    }

    /**
     * Sums the per-element sizes, so an empty array yields 0.
     */
    public int calcEncodedDataSize(SbtTlv[] tlvArr) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlvArr);
        int total = 0;
        for(int i = 0; i < tlvArr.length; i++) {
            total += tlvCodec.calcEncodedDataSize(tlvArr[i]);
        }
        return total;
    }

    public int calcEncodedDataSize(List<SbtTlv> tlvList) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlvList);
        int total = 0;
        for(SbtTlv tlv : tlvList) {
            total += tlvCodec.calcEncodedDataSize(tlv);
        }
        return total;
    }

    public List<SbtTlv[]> composeBlocks(
                        List<SbtTlv>    tlvList,
                        int             maxDataSize)
                            throws IllegalArgumentException {

        return composeBlocks(tlvList, maxDataSize, null);
    }

    public List<SbtTlv[]> composeBlocks(
                        List<SbtTlv>    tlvList,
                        int             maxDataSize,
                        SbtTlv          alwaysFirstTlv)
                            throws IllegalArgumentException {

        return composeBlocks(tlvList, maxDataSize, alwaysFirstTlv, null);
    }

    public List<SbtTlv[]> composeBlocks(
                        List<SbtTlv>    tlvList,
                        int             maxDataSize,
                        SbtTlv          alwaysFirstTlv,
                        SbtTlv          alwaysLastTlv)
                            throws IllegalArgumentException {

        ArgUtils.assertNotNull(tlvList);
        // The list is copied into a new array first, so later changes to the list do not alter the
        // blocks.
        return composeBlocks(listToArray(tlvList), maxDataSize, alwaysFirstTlv, alwaysLastTlv);
    }

    public List<SbtTlv[]> composeBlocks(
                        SbtTlv[] tlvArr,
                        int      maxDataSize)
                            throws IllegalArgumentException {

        return composeBlocks(tlvArr, maxDataSize, null);
    }

    public List<SbtTlv[]> composeBlocks(
                        SbtTlv[] tlvArr,
                        int      maxDataSize,
                        SbtTlv   alwaysFirstTlv)
                            throws IllegalArgumentException {

        return composeBlocks(tlvArr, maxDataSize, alwaysFirstTlv, null);
    }

    public List<SbtTlv[]> composeBlocks(
                        SbtTlv[] tlvArr,
                        int      maxDataSize,
                        SbtTlv   alwaysFirstTlv,
                        SbtTlv   alwaysLastTlv)
                            throws IllegalArgumentException {

        ArgUtils.assertArrayNotNull(tlvArr);
        ArgUtils.assertUIntNotZero(maxDataSize);

        // check and evaluate max data size
        int minSize1st = (alwaysFirstTlv != null) ? tlvCodec.calcEncodedDataSize(alwaysFirstTlv) : 0;
        // Every block must hold at least the repeated TLV, and the final block the closing one, so
        // a limit below either size is refused up front.
        if (minSize1st > maxDataSize) {
            throw new IllegalArgumentException(
                    StringOps.appendIntPair("max data size too small (1): ",
                            maxDataSize, " < ", minSize1st));
        }
        int minSizeLast = (alwaysLastTlv != null) ? tlvCodec.calcEncodedDataSize(alwaysLastTlv) : 0;
        if (minSizeLast > maxDataSize) {
            throw new IllegalArgumentException(
                    StringOps.appendIntPair("max data size too small (2): ",
                            maxDataSize, " < ", minSizeLast));
        }

        // An empty input returns no blocks at all, not even one holding the extra TLVs, though the
        // size checks above have already run.
        if (tlvArr.length == 0) {
            return new ArrayList<>();
        }

        // get tag/value pairs
        List<SbtTlv>   currList   = new ArrayList<>();
        List<SbtTlv[]> resultList = new ArrayList<>();
        // currDataSize always includes alwaysFirstTlv's size, even though that TLV is appended
        // only when a block is closed.
        int currDataSize = minSize1st;
        for (int i = 0; i < tlvArr.length; i++) {
            SbtTlv currTlv = tlvArr[i];
            int newDataSize = tlvCodec.calcEncodedDataSize(currTlv);
            currDataSize += newDataSize;
            // Going over the limit closes the current block, appends alwaysFirstTlv after its
            // items, and restarts the count with the TLV that did not fit. Example: limit 10,
            // repeated TLV of size 3, items A, B, C of size 4 each. 3+4=7 fits, but 7+4=11 does
            // not, so block [A, F] closes and the count restarts at 3+4=7.
            if (currDataSize > maxDataSize) {
                if (alwaysFirstTlv != null) {
                    currList.add(alwaysFirstTlv);
                }
                resultList.add(listToArray(currList));
                currList.clear();
                currDataSize = minSize1st + newDataSize;
                // A TLV that cannot fit even in a fresh block is refused. At the first element
                // this always happens, and the block just closed is lost with the exception.
                if (currDataSize > maxDataSize) {
                    throw new IllegalArgumentException(
                            StringOps.appendIntPair("max data size too small (3): ",
                                    maxDataSize, " < ", currDataSize));
                }
            }
            currList.add(currTlv);
        }

        if (alwaysLastTlv != null) {
            // The final block swaps the repeated TLV for the closing one. Continuing the example
            // with a closing TLV of size 5, the last block [C] counts 7 - 3 + 5 = 9, which fits,
            // giving [C, L].
            int currDataSizeWithLastAndWithoutFirst = currDataSize - minSize1st + minSizeLast;
            if (currDataSizeWithLastAndWithoutFirst > maxDataSize) {
                // If the closing TLV does not fit, the items close out as a normal block and the
                // closing TLV goes alone into a new final block.
                if (alwaysFirstTlv != null) {
                    currList.add(alwaysFirstTlv);
                }
                resultList.add(listToArray(currList));
                currList.clear();
            }
            currList.add(alwaysLastTlv);
        }
        else if (alwaysFirstTlv != null) {
            // Without a closing TLV, the last block ends with the repeated TLV like every other
            // block.
            currList.add(alwaysFirstTlv);
        }

        resultList.add(listToArray(currList));

        return resultList;
    }

    public SbtTlv[] listToArray(List<SbtTlv> tlvList) throws IllegalArgumentException {
        ArgUtils.assertNotNull(tlvList);
        // The array is sized to the list, so toArray fills and returns it in list order.
        return tlvList.toArray(new SbtTlv[tlvList.size()]);
    }
}
