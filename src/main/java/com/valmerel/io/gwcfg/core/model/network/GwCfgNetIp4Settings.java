package com.valmerel.io.gwcfg.core.model.network;

import com.valmerel.iclc.model.core.pojo.AbstractSimplePojo;
import com.valmerel.iclc.utils.lang.ArgUtils;

/** IPv4 Network Settings. */
public class GwCfgNetIp4Settings extends AbstractSimplePojo {

    /** Assignment via DHCP. */
    public static final String ASSIGN_TYPE_DHCP = "DHCP";

    /** Assignment with a fixed (static) address. */
    public static final String ASSIGN_TYPE_STATIC = "STATIC";

    /** The assignment type, either {@code ASSIGN_TYPE_DHCP} or {@code ASSIGN_TYPE_STATIC}. */
    private final String assignType;

    /** The network address of the network device. */
    private final GwCfgNetIp4CidrAddress hostAddress;

    /** The (gateway) address of the network device. */
    private final GwCfgNetIp4Address gatewayAddress;

    /** The addresses of the configured DNS servers. */
    private final GwCfgNetIp4Address[] dnsServerAdresses;

    /**
     * Constructor.
     * 
     * @param assignType the assignment type, either {@code ASSIGN_TYPE_DHCP} or {@code ASSIGN_TYPE_STATIC}
     * @param hostAddress the network address of the network device
     * @param gatewayAddress the (gateway) address of the network device
     * @param dnsServerAdresses the addresses of the configured DNS servers
     * @throws IllegalArgumentException if the argument is invalid
     */
    public GwCfgNetIp4Settings(final String assignType, final GwCfgNetIp4CidrAddress hostAddress,
            final GwCfgNetIp4Address gatewayAddress, final GwCfgNetIp4Address[] dnsServerAdresses)
            throws IllegalArgumentException {
        /* Arguments */
        ArgUtils.assertStringNotEmpty(assignType);
        // Any non-empty string is accepted; it is not matched against ASSIGN_TYPE_DHCP or
        // ASSIGN_TYPE_STATIC.
        ArgUtils.assertNotNull(hostAddress);
        ArgUtils.assertNotNull(gatewayAddress);
        ArgUtils.assertArrayNotNull(dnsServerAdresses);

        this.assignType = assignType;
        this.hostAddress = hostAddress;
        this.gatewayAddress = gatewayAddress;
        // The clone is shallow. Later changes to the caller's array do not affect this instance,
        // but the address objects themselves are shared.
        this.dnsServerAdresses = dnsServerAdresses.clone();
    } // GwCfgNetIp4Settings

    /**
     * The assignment type (DHCP or static config).
     */
    public String getAssignType() {
        return this.assignType;
    } // getAssignType

    /**
     * The configured DNS servers.
     */
    public GwCfgNetIp4Address[] getDnsServerAdresses() {
        return this.dnsServerAdresses.clone();
    } // getDnsServerAdresses

    /**
     * The default getway.
     */
    public GwCfgNetIp4Address getGatewayAddress() {
        return this.gatewayAddress;
    } // getGatewayAddress

    /**
     * The host IPv4 address.
     */
    public GwCfgNetIp4CidrAddress getHostAddress() {
        return this.hostAddress;
    } // getHostAddress

}
