package com.oblevex.justinmobile.obscured;

/**
 * C is the context type of the StateMachine, so ctx arrives typed, and any exception may leave
 * onTransition.
 */
@SuppressWarnings("unused")
public interface TransitionAction<C extends Task> extends Callback {
	/**
	 * Execute as action when an {@code Event} has been fired and the given {@code Transition} is taken.
	 * 
	 * @param event The {@code Transition}'s {@code Event}.
	 * @param state_from The {@code Transition}'s starting {@linkplain StateLabel state identifier}.
	 * @param state_to The {@code Transition}'s target {@linkplain StateLabel state identifier}.
	 * @param ctx The execution context, as defined by the typing of the {@link StateMachine}.
	 * @throws Exception The method may throw anything.
	 */
	void onTransition(EventLabel event, StateLabel state_from, StateLabel state_to, C ctx) throws Exception;
}
