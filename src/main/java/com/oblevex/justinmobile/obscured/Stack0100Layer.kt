package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.util.commons.util.logger.ILogger
import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory

// Layer 0100, contains frame processor for NFC
internal class Stack0100Layer(coordinator: StackCallback, output: KeyProcessor) : BytesTransformer {

    private val logger: ILogger = LoggerFactory.getLogger(this::class.java)

    /**
     * Properties and init blocks run in declaration order, so this logs before bridge and
     * frameProcessor exist and the second block logs after both are built.
     */
    init {
        logger.debug("Initializing JustinStack0100 layer")
    }

    // Bridge used to invoke Justin Mobile Protocol
    private val bridge = JustinProtocol(coordinator, output)

    // Frame processor, contains layer specific transformation logic
    private val frameProcessor = SspLayer(bridge)

    init {
        logger.debug("JustinStack0100 layer initialized")
    }

    /**
     * Each incoming packet goes to the SspLayer, which drives the JustinProtocol bridge wired to
     * the coordinator and key processor.
     */
    override fun transform(input: ByteArray): ByteArray = frameProcessor.handleIncomingPacket(input)
}
