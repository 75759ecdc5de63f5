package com.valmerel.io.csl.client.context;

/**
 * Fixed I/O configuration of a CSL client: the size of the frame buffer, which bounds the frames
 * received and the payload of the frames sent.
 */
public class CslClientIoConfig {

    public static final int DEFAULT_FRAME_BUFFER_SIZE = 512;

    private final int frameBufferSize;

    public CslClientIoConfig() {
        this(DEFAULT_FRAME_BUFFER_SIZE);
    }

    public CslClientIoConfig(int frameBufferSize) {
        this.frameBufferSize = frameBufferSize;
    }

    public int getFrameBufferSize() {
        return frameBufferSize;
    }
}
