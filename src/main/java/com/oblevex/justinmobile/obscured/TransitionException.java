/*
 * Checked exception carrying the state, event and context in which a transition failed, along with
 * a message and the underlying cause.
 */
package com.oblevex.justinmobile.obscured;

@SuppressWarnings("unused")
public class TransitionException extends Exception {
	private static final long serialVersionUID = 4362053831847081229L;
	
	private StateLabel state;
	private EventLabel event;
	private Task context;
	
	public StateLabel getState() {
		return state;
	}

	public EventLabel getEvent() {
		return event;
	}

	@SuppressWarnings("unchecked")
	public <C extends Task> C getContext() {
		return (C) context;
	}
	
	public TransitionException(StateLabel state, EventLabel event, Exception cause, String message, Task context) {
		super(message, cause);
		this.state = state;
		this.event = event;
		this.context = context;
	}
}
