package it.evverel.modules.jagosdk.openstrategy;

/**
 * Interface to unify the argo and vega open strategies
 */
public interface JagoOpenStrategy extends Runnable {
    /**
     * Blocking open that throws on failure. Because the strategy is a Runnable, it can be handed
     * to a thread or an executor.
     */
    void open() throws Exception;
}
