// Stand-in for the TwinPush SDK (not served by any registry): the callback of a request that returns no data.
package com.ralsania.twinpush.sdk.communications;

public class TwinRequest {

    public interface DefaultListener {
        void onSuccess();

        void onError(Exception exception);
    }
}
