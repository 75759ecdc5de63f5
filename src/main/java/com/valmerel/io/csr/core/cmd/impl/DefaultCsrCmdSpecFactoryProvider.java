/*
 * Builds a lookup from CSR class ID to command spec factory, filled once during construction with
 * seven class factories that all receive the same model codec factory. Each factory is keyed by
 * the class ID its own class spec reports, not by a constant chosen here. The typed getters look
 * that ID up by the matching class constant and cast the result. The generic getter instead
 * rejects IDs with no registered factory.
 */
package com.valmerel.io.csr.core.cmd.impl;

import com.valmerel.iclc.utils.lang.ArgUtils;
import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.cmd.classes.ICsrCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.apdu.CsrApduClassConstants;
import com.valmerel.io.csr.core.cmd.classes.apdu.ICsrApduClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.apdu.impl.DefaultCsrApduClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFwUpdateClassConstants;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.ICsrFwUpdateClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.impl.DefaultCsrFwUpdateClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.hermes.CsrHermesClassConstants;
import com.valmerel.io.csr.core.cmd.classes.hermes.ICsrHermesClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.hermes.impl.DefaultCsrHermesClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.CsrMobileCredClassConstants;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.ICsrMobileCredClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.mobilecred.impl.DefaultCsrMobileCredClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRptClassConstants;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.ICsrRfRptClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.impl.DefaultCsrRfRptClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rtc.CsrRtcClassConstants;
import com.valmerel.io.csr.core.cmd.classes.rtc.ICsrRtcClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.rtc.impl.DefaultCsrRtcClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.system.CsrSystemClassConstants;
import com.valmerel.io.csr.core.cmd.classes.system.ICsrSystemClassCmdSpecFactory;
import com.valmerel.io.csr.core.cmd.classes.system.impl.DefaultCsrSystemClassCmdSpecFactory;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrClassId;

import java.util.HashMap;

public class DefaultCsrCmdSpecFactoryProvider implements ICsrCmdSpecFactoryProvider {
	
	// --
	// -- Attributes
	public final HashMap <CsrClassId, ICsrCmdSpecFactory> cmdSpecFactories;
	/**
	 * Kept so getModelCodecFactory returns the same instance that init handed to every registered
	 * factory.
	 */
	public final ICsrModelCodecFactory modelCodecFactory;
	
	
	// --
	// -- Construction
	/**
	 * Constructor.
	 *  
	 * @param modelCodecFactory model codec factory (cannot be <code>null</code>)
	 * 
	 * @throws IllegalArgumentException if an argument is <code>null</code>.
	 */
	public DefaultCsrCmdSpecFactoryProvider(final ICsrModelCodecFactory modelCodecFactory)
	throws IllegalArgumentException {
		// initialize
		cmdSpecFactories = new HashMap <CsrClassId, ICsrCmdSpecFactory> ();
		
		// check arguments
		ArgUtils.assertNotNull(modelCodecFactory);
		
		// store references
		this.modelCodecFactory = modelCodecFactory;
		
		// init command factories
		init(modelCodecFactory);
	}
	
	
	// --
	// -- Private Methods
	/**
	 * Registers the given command spec factory under its class ID.
	 * 
	 * @param cmdSpecFactory command spec factory
	 */
	private void addCmdSpecFactory(final ICsrCmdSpecFactory cmdSpecFactory) {
		// The key is read from the factory's class spec, so two factories reporting the same class
		// ID would collide; HashMap.put keeps the later one, which is whichever init registers
		// last.
		cmdSpecFactories.put(
				cmdSpecFactory.getClassSpec().getClassId(),
				cmdSpecFactory);
	}
	
	/**
	 * Registers the command spec factories of all supported classes.
	 * 
	 * @param modelCodecFactory model codec factory
	 */
	private void init(final ICsrModelCodecFactory modelCodecFactory) {
		/**
		 * CSR System Class
		 */
		addCmdSpecFactory(new DefaultCsrSystemClassCmdSpecFactory (modelCodecFactory));
		
		/**
		 * CSR Fw Update Class
		 */
		addCmdSpecFactory(new DefaultCsrFwUpdateClassCmdSpecFactory (modelCodecFactory));
		
		/**
		 * RTC Class
		 */
		addCmdSpecFactory(new DefaultCsrRtcClassCmdSpecFactory (modelCodecFactory));

		/**
		 * RF Rpt Class
		 */
		addCmdSpecFactory(new DefaultCsrRfRptClassCmdSpecFactory (modelCodecFactory));
		
		/**
		 * APDU Class
		 */
		addCmdSpecFactory(new DefaultCsrApduClassCmdSpecFactory (modelCodecFactory));
		
		/**
		 * Hermes Class
		 */
		addCmdSpecFactory(new DefaultCsrHermesClassCmdSpecFactory (modelCodecFactory));
		
		/**
		 * Mobile Credential Class
		 */
		addCmdSpecFactory(new DefaultCsrMobileCredClassCmdSpecFactory (modelCodecFactory));
	}
	
	
	// --
	// -- CsrCmdSpecFactoryProvider Implementation
	@Override
	public ICsrApduClassCmdSpecFactory getApduClassCmdSpecFactory() {
		// Returns null when nothing is registered under the APDU class ID. If the factory stored
		// under that ID does not implement the APDU interface, the cast throws ClassCastException.
		// Example: if the APDU factory's class spec reported another class's ID, this lookup would
		// find nothing and return null.
		return (ICsrApduClassCmdSpecFactory)cmdSpecFactories.get(CsrApduClassConstants.CLASS_ID);
	}
	
	/**
	 * The one lookup that validates its input: a null ID is rejected by ArgUtils, and an ID with
	 * no factory raises an exception rather than returning null.
	 */
	@Override
	public ICsrCmdSpecFactory getCmdSpecFactory(final CsrClassId classId)
	throws IllegalArgumentException {
		// check arguments
		ArgUtils.assertNotNull(classId);
		
		// lookup
		final ICsrCmdSpecFactory cmdSpecFactory = cmdSpecFactories.get(classId);
		// A missing entry becomes an IllegalArgumentException, so callers of this method never
		// receive null, unlike callers of the typed getters.
		if (cmdSpecFactory == null) {
			throw new IllegalArgumentException("unsupported class ID: " + classId);
		}
		
		return cmdSpecFactory;
	}
	
	@Override
	public ICsrFwUpdateClassCmdSpecFactory getFwUpdateClassCmdSpecFactory() {
		// Same lookup-and-cast as the APDU getter. It gives null if the firmware update factory
		// registered under a different ID.
		return (ICsrFwUpdateClassCmdSpecFactory)cmdSpecFactories.get(CsrFwUpdateClassConstants.CLASS_ID);
	}
	
	@Override
	public ICsrHermesClassCmdSpecFactory getHermesClassCmdSpecFactory() {
		// Same lookup-and-cast pattern, keyed by the Hermes class constant.
		return (ICsrHermesClassCmdSpecFactory)cmdSpecFactories.get(CsrHermesClassConstants.CLASS_ID);
	}
	
	@Override
	public ICsrMobileCredClassCmdSpecFactory getMobileCredClassCmdSpecFactory() {
		// Same lookup-and-cast pattern, keyed by the mobile credential class constant.
		return (ICsrMobileCredClassCmdSpecFactory)cmdSpecFactories.get(CsrMobileCredClassConstants.CLASS_ID);
	}
	
	@Override
	public ICsrModelCodecFactory getModelCodecFactory() {
		return modelCodecFactory;
	}
	
	@Override
	public ICsrRfRptClassCmdSpecFactory getRfRptClassCmdSpecFactory() {
		// Same lookup-and-cast pattern, keyed by the RF report class constant.
		return (ICsrRfRptClassCmdSpecFactory)cmdSpecFactories.get(CsrRfRptClassConstants.CLASS_ID);
	}
	
	@Override
	public ICsrRtcClassCmdSpecFactory getRtcClassCmdSpecFactory() {
		// Same lookup-and-cast pattern, keyed by the RTC class constant.
		return (ICsrRtcClassCmdSpecFactory)cmdSpecFactories.get(CsrRtcClassConstants.CLASS_ID);
	}
	
	@Override
	public ICsrSystemClassCmdSpecFactory getSystemClassCmdSpecFactory() {
		// Same lookup-and-cast pattern, keyed by the system class constant.
		return (ICsrSystemClassCmdSpecFactory)cmdSpecFactories.get(CsrSystemClassConstants.CLASS_ID);
	}

}
