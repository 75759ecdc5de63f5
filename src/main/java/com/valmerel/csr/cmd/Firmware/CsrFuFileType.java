/*
 * Maps the single firmware-update file type code to an enum constant and back, for building upload
 * requests and decoding supported-type lists, and codes other than 1 throw.
 */
package com.valmerel.csr.cmd.Firmware;

import com.valmerel.csr.cmd.Exceptions.UnknownErrorException;

public enum CsrFuFileType
{
    FU_FILR_TYPE_IFB_RAW(1);

    private CsrFuFileType(int value)
    {
        this.value = value;
    }

    public static CsrFuFileType valueToEnum(final int aValue) throws UnknownErrorException
    {
        switch (aValue)
        {
            case 1:
                return FU_FILR_TYPE_IFB_RAW;
        }

        throw new UnknownErrorException("Bad FU file type.");
    }

    public int getValue()
    {
        return value;
    }

    int value;
}
