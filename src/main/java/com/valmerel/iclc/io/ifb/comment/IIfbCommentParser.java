package com.valmerel.iclc.io.ifb.comment;

import com.valmerel.iclc.io.ifb.IfbContentTypeCode;

import java.util.Map;

/**
 * IIfbCommentParser interface.
 */
public interface IIfbCommentParser {

    /**
     * @return key-value map
     */
    Map<String, String> getKeyValueMap();

    /**
     * @return firmware string
     */
    String parseFirmwareString();

    /**
     * @return frame count value
     */
    Integer parseFrameCount();

    /**
     * @return memory map page size value
     */
    Long parseMemMapPageSize();

    /**
     * @return memory map segment size value
     */
    Long parseMemMapSegmentSize();

    /**
     * @return memory map segment start value
     */
    Long parseMemMapSegmentStart();

    /**
     * @return memory map swap-enabled flag value
     */
    Boolean parseMemMapUseSwapFlag();

    /**
     * @return all memory map values
     */
    Long[] parseMemMapValues();

    /**
     * @return content type code value
     */
    IfbContentTypeCode parseTypeCode();
}
