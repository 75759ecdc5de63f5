// Stand-in for the TwinPush SDK (not served by any registry): the callback of the user-inbox request.
package com.ralsania.twinpush.sdk.communications.requests.notifications;

import com.ralsania.twinpush.sdk.entities.InboxNotification;

import java.util.List;

public class GetInboxRequest {

    public interface Listener {
        void onSuccess(List<InboxNotification> inbox, int totalPages);

        void onError(Exception exception);
    }
}
