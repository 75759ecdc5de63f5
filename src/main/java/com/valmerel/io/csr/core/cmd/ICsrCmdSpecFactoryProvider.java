/*
 * Gives access to the command-spec factory of each command class. Code that knows the class uses
 * its typed getter, while code holding only a CsrClassId uses the generic lookup.
 */
package com.valmerel.io.csr.core.cmd;

import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.apdu.ICsrApduClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.ICsrFwUpdateClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.hermes.ICsrHermesClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.ICsrMobileCredClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rtc.ICsrRtcClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.system.ICsrSystemClassCmdSpecFactory;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;

public interface ICsrCmdSpecFactoryProvider
{
	/**
	 * The codec factory the provider exposes; class factories such as
	 * DefaultCsrApduClassCmdSpecFactory build their payload codecs from a factory of this type.
	 */
	public ICsrModelCodecFactory getModelCodecFactory();

	/**
	 * Declares IllegalArgumentException for a class ID the provider has no factory for; the typed
	 * getters below take no ID and declare no exception.
	 */
	public ICsrCmdSpecFactory getCmdSpecFactory(CsrClassId classId) throws IllegalArgumentException;

	public ICsrSystemClassCmdSpecFactory getSystemClassCmdSpecFactory();

	public ICsrApduClassCmdSpecFactory getApduClassCmdSpecFactory();

	public ICsrFwUpdateClassCmdSpecFactory getFwUpdateClassCmdSpecFactory();

	public ICsrMobileCredClassCmdSpecFactory getMobileCredClassCmdSpecFactory();

	public ICsrHermesClassCmdSpecFactory getHermesClassCmdSpecFactory();

	public ICsrRfRptClassCmdSpecFactory getRfRptClassCmdSpecFactory();

	public ICsrRtcClassCmdSpecFactory getRtcClassCmdSpecFactory();
}
