/*
 * Creates two stream transfer handlers joined by a pair of pipes, so bytes sent by one handler are
 * received by the other. Each handler reads from one pipe and writes into the other. Both get the
 * same maximum receive size and byte timeout, while the receive timeout stays as the handler
 * constructor sets it.
 */
package com.valmerel.iclc.io.transfer.stream.impl;

import com.valmerel.iclc.io.transfer.stream.IStreamDataTransferHandler;
import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.time.ITimeoutFactory;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;

public class SimplePipedStreamDataTransferHandlerFactory {

    public SimplePipedStreamDataTransferHandlerFactory() {
    }


    public IStreamDataTransferHandler[] createPipedTransferHandlers(int maxReceiveSize,
                                                                   int byteTimeout,
                                                                   int bufferSize,
                                                                   ITimeoutFactory timeoutFactory) throws IllegalArgumentException, IOException  {
        ArgUtils.assertNotNull(timeoutFactory);

        // bufferSize is the capacity of each pipe; a writer blocks once its pipe holds that many
        // unread bytes.
        PipedInputStream   pis1 = new PipedInputStream(bufferSize),
                           pis2 = new PipedInputStream(bufferSize);

        PipedOutputStream pos1 = new PipedOutputStream(pis1),
                          pos2 = new PipedOutputStream(pis2);

        IStreamDataTransferHandler[] transferHandlers = new IStreamDataTransferHandler[2];
        // Handler 0 reads pis1 and writes pos2, which feeds pis2, read by handler 1; handler 1
        // writes pos1 back into pis1.
        transferHandlers[0] = new DefaultStreamDataTransferHandler(pis1, pos2, timeoutFactory);
        transferHandlers[1] = new DefaultStreamDataTransferHandler(pis2, pos1, timeoutFactory);

        for (int i=0;i<transferHandlers.length;i++) {
            IStreamDataTransferHandler transferHandler = transferHandlers[i];

            transferHandler.setMaxReceiveSize(maxReceiveSize);
            transferHandler.setByteTimeout(byteTimeout);
        }

        return  transferHandlers;
    }

}
