/*
 * Holds, without copying, the handle bytes from an upload-init response for use in later requests.
 */
package com.valmerel.csr.cmd.Firmware;

public class CsrFuHandle
{
    public CsrFuHandle(byte[] handle)
    {
        this.fuHandle = handle;
    }

    public byte[] getFuHandle()
    {
        return fuHandle;
    }

    private byte[] fuHandle;
}
