package com.valmerel.io.csr.core.cmd.classes.rfrpt;

import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.core.CsrEmpty;
import com.valmerel.io.csr.core.cmd.core.ICsrCmdSpec;
import com.valmerel.io.csr.core.model.common.CsrMacAddress;
import com.valmerel.io.csr.core.model.rf.CsrRfBleAdv;
import com.valmerel.io.csr.core.model.rf.CsrRfBleNbrInfo;
import com.valmerel.io.csr.core.model.rf.CsrRfNetType;
import com.valmerel.io.csr.core.model.rf.CsrRfRcHandle;
import com.valmerel.io.csr.core.model.rf.CsrRfRcInfo;

/**
 * CSR RF RPT class specific {@link ICsrCmdSpec commands} factory.
 * 
 */
public interface ICsrRfRptClassCmdSpecFactory extends ICsrCmdSpecFactory {

	// ////////////////////////////////////////////////////////////////////////
	// Get supported networks.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Get supported networks</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrEmpty, CsrRfNetType[]> createGetSupportedNetworksCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Get BLE information.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Get BLE information</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrEmpty, CsrRfRptBleInfoResponse> createGetBleInfoCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Channel open RAW BLE.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Channel Open RAW BLE</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrRfRcOpenRawBleRequest, CsrRfRcHandle> createChannelOpenRawBleCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Channel close.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Channel Close</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrRfRcHandle, CsrEmpty> createChannelCloseCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Channel transceive.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Channel Transceive</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrRfRcTransceiveRequest, CsrRfRcTransceiveResponse> createChannelTransceiveCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Channel transceive OOB.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Channel Transceive OOB</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrRfRcTransceiveRequest, CsrRfRcTransceiveResponse> createChannelTransceiveOobCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Channel get information.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Channel Get information</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrRfRcHandle, CsrRfRcInfo> createChannelGetInfoCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Get BLE advertisement.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Get BLE advertisement</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrEmpty, CsrRfBleAdv> createGetBleAdvCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Get BLE neighbor address list.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Get BLE neighbor address list</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrRfListBlockRequest, CsrRfBleNbrAddrLbResponse> createGetBleNeighborAddrListCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Get BLE neighbor information list.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Get BLE neighbor information list</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrRfListBlockRequest, CsrRfBleNbrInfoLbResponse> createGetBleNeighborInfoListCmdSpec();

	// ////////////////////////////////////////////////////////////////////////
	// Get BLE neighbor information.
	// ////////////////////////////////////////////////////////////////////////

	/**
	 * Creates command specification for command <b>Get BLE neighbor information</b>.
	 * 
	 * @return Command specification.
	 */
	ICsrCmdSpec<CsrMacAddress, CsrRfBleNbrInfo> createGetBleNeighborInfoCmdSpec();
}
