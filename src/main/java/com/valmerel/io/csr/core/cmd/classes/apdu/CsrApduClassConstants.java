/*
 * Protocol constants of the APDU command class: its class ID, the raw and wrapped IDs of its two
 * commands, and a ten-byte end marker.
 */
package com.valmerel.io.csr.core.cmd.classes.apdu;

import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

/**
 * Class Id: 0x05.
 */
public final class CsrApduClassConstants
{
	public static final CsrClassId CLASS_ID = new CsrClassId(0x05);

	/**
	 * Plain int values are compile-time constants, so the default factory can switch on them; the
	 * CsrCmdId objects below wrap the same numbers.
	 */
	public static final int VALUE_CMD_ID_APDU_START = 0x10;
	public static final int VALUE_CMD_ID_APDU_EXCHANGE = 0x20;

	public static final CsrCmdId CMD_ID_APDU_START = new CsrCmdId(VALUE_CMD_ID_APDU_START);
	public static final CsrCmdId CMD_ID_APDU_EXCHANGE = new CsrCmdId(VALUE_CMD_ID_APDU_EXCHANGE);

	public static final UBytes F9K_EOT_MARKER = //

			UBytes.createUnsafe(new byte[] { //
					/* E */0x45, //

					/* n */0x6E, //

					/* d */0x64, //

					/* O */0x4F, //

					/* f */0x66, //

					/* T */0x54, //

					/* r */0x72, //

					/* a */0x61, //

					/* n */0x6E, //

					/* s */0x73 //
			});

	/**
	 * Private constructor, since the class only holds constants.
	 */
	private CsrApduClassConstants()
	{
	}
}
