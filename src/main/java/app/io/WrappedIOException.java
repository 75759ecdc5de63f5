package app.io;

import app.text.StringOps;

import java.io.IOException;

/**
 * An IOException wrapping a cause; the detail message is the given message
 * followed by ": " and the cause's message.
 */
public class WrappedIOException
extends IOException {
    
    private static final long serialVersionUID = 8002087406820820877L;
    
    public WrappedIOException(final String message, final Throwable cause) {
        super(StringOps.newBuilderStrings(message, ": ").append(cause.getMessage()).toString());
        // The cause must not be null, since its message is read above. initCause then links it for
        // stack traces.
        super.initCause(cause);
    }

    public WrappedIOException(final String message) {
      super(message);
    }


}
