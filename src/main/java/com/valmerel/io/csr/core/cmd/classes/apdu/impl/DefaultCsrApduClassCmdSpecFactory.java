/*
 * Builds command specs for the APDU class on top of AbstractCsrCmdSpecFactory, which receives the
 * class ID and the codec factory. The typed methods build each spec directly. createCmdSpec maps a
 * numeric command ID onto those same methods, so both routes give identical specs.
 */
package com.valmerel.io.csr.core.cmd.classes.apdu.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.iclc.utils.lang.array.UBytes;
import com.valmerel.io.csr.core.cmd.classes.apdu.CsrApduClassConstants;
import com.valmerel.io.csr.core.cmd.classes.apdu.ICsrApduClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.impl.AbstractCsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ECsrCmdTimeoutLevel;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrCmdId;

public class DefaultCsrApduClassCmdSpecFactory extends AbstractCsrCmdSpecFactory implements ICsrApduClassCmdSpecFactory
{
	public DefaultCsrApduClassCmdSpecFactory(ICsrModelCodecFactory codecFactory) throws IllegalArgumentException
	{
		// The class ID is fixed to the APDU class, so callers supply only the codec factory.
		super(CsrApduClassConstants.CLASS_ID, codecFactory);
	}

	@Override
	public ICsrCmdSpec<CsrEmpty, CsrEmpty> createApduStartCmdSpec()
	{
		// Start has no payload in either direction, so both codecs are null, and it runs at the
		// NORMAL timeout level.
		return buildCmdSpec(CsrApduClassConstants.CMD_ID_APDU_START, ECsrCmdTimeoutLevel.NORMAL, null, null);
	}

	@Override
	public ICsrCmdSpec<UBytes, UBytes> createApduExchangeCmdSpec()
	{
		// Exchange runs at the LONG timeout level and gets separate UBytes codecs for request and
		// response, one factory call each.
		ICsrModelCodecFactory codecFactory = this.codecFactory;

		return buildCmdSpec(CsrApduClassConstants.CMD_ID_APDU_EXCHANGE, ECsrCmdTimeoutLevel.LONG, //
				codecFactory.createUBytesCodec(), codecFactory.createUBytesCodec());
	}

	@Override
	public ICsrCmdSpec<?, ?> createCmdSpec(CsrCmdId cmdId) throws IllegalArgumentException
	{
		ArgUtils.assertNotNull(cmdId);

		ICsrCmdSpec<?, ?> cmdSpec;

		// Switches on the int value because CsrCmdId objects cannot be case labels. For example,
		// 0x20 builds the exchange spec, while any ID other than 0x10 or 0x20 raises
		// IllegalArgumentException.
		switch (cmdId.getValue())
		{
		case CsrApduClassConstants.VALUE_CMD_ID_APDU_START:
			cmdSpec = createApduStartCmdSpec();
			break;

		case CsrApduClassConstants.VALUE_CMD_ID_APDU_EXCHANGE:
			cmdSpec = createApduExchangeCmdSpec();
			break;

		default:
			throw new IllegalArgumentException("unsupported command ID: " + cmdId);
		}

		return cmdSpec;
	}
}
