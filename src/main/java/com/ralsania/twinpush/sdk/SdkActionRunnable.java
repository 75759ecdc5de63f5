/*
 * Defers a call into DefaultTwinPushSDK as a Runnable, passing the held SDK and argument to a
 * static method chosen by the action code.
 */
package com.ralsania.twinpush.sdk;

public final class SdkActionRunnable implements Runnable {
    public final int action;
    public final DefaultTwinPushSDK sdk;
    public final String argument;

    public SdkActionRunnable(final DefaultTwinPushSDK sdk, final String argument, final int action) {
        this.action = action;
        this.sdk = sdk;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Only 0 selects b; any other value falls to c.
        switch (action) {
            case 0: {
                DefaultTwinPushSDK.b(sdk, argument);
                return;
            }
            default: {
                DefaultTwinPushSDK.c(sdk, argument);
                return;
            }
        }
    }
}
