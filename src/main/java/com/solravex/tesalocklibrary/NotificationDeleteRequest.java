/*
 * Sends a DELETE to "notification/" followed by the last stored address, read at construction.
 */
package com.solravex.tesalocklibrary;

import android.content.Context;

class NotificationDeleteRequest extends BaseWebServiceTask
{
    public NotificationDeleteRequest(Context context)
    {
        super("notification/" + LockPreferences.getLastAddress(context), HttpRequestTask.HttpMethod.DELETE, true);
    }
}
