package com.oblevex.justinmobile.obscured;

/**
 * Receives the failure together with the machine context, typed as C.
 */
public interface ErrorHandler<C extends Task> extends Callback {
	/** Handle a {@link TransitionException}.
	 * 
	 * @param e The error that has occurred.
	 * @param context The machine context object.
	 */
	void onError(TransitionException e, C context);
}
