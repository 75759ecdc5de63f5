/*
 * Wall-clock milliseconds since the Unix epoch, affected by system clock changes.
 */
package com.valmerel.iclc.utils.time;

public class DefaultUnixTimestampProvider implements ITimestampProvider {

    @Override
    public long getMs() {
        return System.currentTimeMillis();
    }

}
