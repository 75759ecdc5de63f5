/*
 * Default wiring for the CSR core, where each create method returns a new default component. The
 * command-spec provider is built on a new model codec factory, and the I/O context factory is
 * built on a new frame codec factory. All frame codec factories share the one hashBuilderFactory
 * held by this object. Error-code mnemonics come from the constants classes of five command
 * classes, through a static helper that the instance method also calls.
 */
package com.valmerel.io.csr.core.impl;

import com.valmerel.iclc.io.hash.impl.DefaultHashBuilderFactory;
import com.valmerel.io.csr.core.ICsrCoreFactory;
import com.valmerel.io.csr.core.cmd.ICsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.cmd.classes.fwupdate.CsrFwUpdateClassConstants;
import com.valmerel.io.csr.core.cmd.classes.rfrpt.CsrRfRptClassConstants;
import com.valmerel.io.csr.core.cmd.classes.rtc.CsrRtcClassConstants;
import com.valmerel.io.csr.core.cmd.classes.system.CsrSystemClassConstants;
import com.valmerel.io.csr.core.cmd.core.CsrCoreClassConstants;
import com.valmerel.io.csr.core.cmd.impl.DefaultCsrCmdSpecFactoryProvider;
import com.valmerel.io.csr.core.context.ICsrCoreIoContextFactory;
import com.valmerel.io.csr.core.context.impl.DefaultCsrCoreIoContextFactory;
import com.valmerel.io.csr.core.frame.codec.ICsrFrameCodecFactory;
import com.valmerel.io.csr.core.frame.codec.impl.DefaultCsrFrameCodecFactory;
import com.valmerel.io.csr.core.model.ICsrModelCodecFactory;
import com.valmerel.io.csr.core.model.impl.DefaultCsrModelCodecFactory;
import com.valmerel.io.csr.core.model.protocol.CsrErrorCodeMnemonicUtils;

public class DefaultCsrCoreFactory implements ICsrCoreFactory {

    // ############################# prviate - static - finals ###################

    private static final Class<?> CLASS_EC_CORE = CsrCoreClassConstants.class;
	    /**
	     * Constants classes passed to CsrErrorCodeMnemonicUtils as error-code sources;
	     * createGenericEcMnemonicUtils lists them in this declaration order.
	     */
	    private static final Class<?> CLASS_EC_SYSTEM = CsrSystemClassConstants.class;
	    private static final Class<?> CLASS_EC_FIRMWARE_UPDATE = CsrFwUpdateClassConstants.class;
	    private static final Class<?> CLASS_EC_RTC = CsrRtcClassConstants.class;
	    private static final Class<?> CLASS_EC_RF_RPT = CsrRfRptClassConstants.class;

    /**
     * Created once per factory and public, so every frame codec factory from
     * createFrameCodecFactory receives this same instance.
     */
    public final DefaultHashBuilderFactory hashBuilderFactory = new DefaultHashBuilderFactory();


    // ############################# public - static - methods ###################

    public static CsrErrorCodeMnemonicUtils createGenericEcMnemonicUtils() {
        // Builds a new utility on each call from the five constants classes; being static, it
        // works without a factory instance.
        return new CsrErrorCodeMnemonicUtils(new Class<?>[] {
        	    CLASS_EC_CORE,
        	    CLASS_EC_SYSTEM,
        	    CLASS_EC_FIRMWARE_UPDATE,
        	    CLASS_EC_RTC,
        	    CLASS_EC_RF_RPT,
    	    });
	    }


    // ############################# ICsrCoreFactory - methods ###################

    @Override
    public ICsrCmdSpecFactoryProvider createCmdSpecFactoryProvider() {
        // Each call creates a new model codec factory, so providers from separate calls share no
        // codec factory.
        return new DefaultCsrCmdSpecFactoryProvider(createModelCodecFactory());
    }

    @Override
    public ICsrCoreIoContextFactory createCoreIoContextFactory() {
        // Goes through createFrameCodecFactory, so the context factory also uses the shared
        // hashBuilderFactory.
        return new DefaultCsrCoreIoContextFactory(createFrameCodecFactory());
    }

    @Override
    public CsrErrorCodeMnemonicUtils createErrorCodeMnemonicUtils() {
        return createGenericEcMnemonicUtils();
    }

    @Override
    public ICsrFrameCodecFactory createFrameCodecFactory() {
        return new DefaultCsrFrameCodecFactory(hashBuilderFactory);
    }

    @Override
    public ICsrModelCodecFactory createModelCodecFactory() {
        return new DefaultCsrModelCodecFactory();
    }

}
