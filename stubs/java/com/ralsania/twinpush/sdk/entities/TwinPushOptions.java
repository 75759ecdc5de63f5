// Stand-in for the TwinPush SDK (not served by any registry): the settings passed to TwinPushSDK.setup.
package com.ralsania.twinpush.sdk.entities;

public class TwinPushOptions {
    public String twinPushAppId;
    public String twinPushApiKey;
    public String subdomain;
    public boolean pushAckEnabled;
}
