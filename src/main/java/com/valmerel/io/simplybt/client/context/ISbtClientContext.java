package com.valmerel.io.simplybt.client.context;

import com.valmerel.io.simplybt.core.cmd.ESbtCmdTimeoutLevel;
import com.valmerel.io.simplybt.core.cmd.ISbtCmdSpecFactoryProvider;

/**
 * What an SBT client runs with: command specs, frame and model codecs, command timeouts and the lower layer's context.
 */
public interface ISbtClientContext {

    ISbtCmdSpecFactoryProvider getCmdSpecFactoryProvider();

    int getCmdTimeoutMs(ESbtCmdTimeoutLevel level) throws IllegalArgumentException;

    ISbtClientFrameCodecProvider getFrameCodecProvider();

    Object getLowerLayerContext();

    ISbtClientModelCodecProvider getModelCodecProvider();

}
