/*
 * Describes one state-machine edge: an event, a start state, a target state and an external flag.
 * The constructor without a start state records the new object in a per-thread list, which
 * takePending hands back and empties; the start state is filled in later through setStateFrom or
 * chainTo. Equality and hashing use only event and start state.
 */
package com.oblevex.justinmobile.obscured;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public final class Transition {
	// Transitions built without a starting state on the current thread
	private static ThreadLocal<List<Transition>> pendingTransitions = new ThreadLocal<>();

	private EventLabel event;
	private StateLabel stateFrom;
	private StateLabel stateTo;
	private boolean external;
	
	public Transition(EventLabel event, StateLabel stateFrom, StateLabel stateTo) {
		this.event = event;
		this.stateFrom = stateFrom;
		this.stateTo = stateTo;
		this.external = false;
	}
	
	public Transition(EventLabel event, StateLabel stateTo, boolean external) {
		this.event = event;
		this.stateTo = stateTo;
		this.external = external;
		register(this);
	}
	
	public Transition(EventLabel event, StateLabel stateFrom, StateLabel stateTo, boolean external) {
		this.event = event;
		this.stateFrom = stateFrom;
		this.stateTo = stateTo;
		this.external = external;
	}

	private static void register(Transition transition) {
		List<Transition> list = pendingTransitions.get();
		if (list == null) {
			list = new ArrayList<>();
			pendingTransitions.set(list);
		}
		list.add(transition);
	}

	/**
	 * Returns the transitions registered on the current thread and clears the registry.
	 */
	public static List<Transition> takePending() {
		// Returns null, not an empty list, when nothing was registered on this thread since the
		// last call.
		List<Transition> list = pendingTransitions.get();
		pendingTransitions.remove();
		return list;
	}
	
	public EventLabel getEvent() {
		return event;
	}

	public StateLabel getStateTo() {
		return stateTo;
	}

	public void setStateFrom(StateLabel stateFrom) {
		this.stateFrom = stateFrom;
	}

	public StateLabel getStateFrom() {
		return stateFrom;
	}

	public boolean getExternal() {
		return external;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (Transition.class != obj.getClass()) {
			return false;
		}
		Transition other = (Transition) obj;
		// Both event and stateFrom on this object must be non-null before it is compared or
		// hashed, as neither is checked. Two edges differing only in target or external flag count
		// as equal.
		if (! event.equals(other.event)) {
			return false;
		}
		if (! stateFrom.equals(other.stateFrom)) {
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = event.hashCode() * prime;
		return stateFrom.hashCode() + result;
	}

	@Override
	public String toString() {
		return "Transition{" + "event=" + event + ", stateFrom=" + stateFrom + ", stateTo=" + stateTo + "}";
	}
	
	/**
	 * Makes each follow-up start where this transition ends: if this goes from A to B, every
	 * argument's start state becomes B. Returns this, not the follow-ups.
	 */
	public Transition chainTo(Transition ... followUp) {
		for (Transition t : followUp) {
			t.setStateFrom(this.stateTo);
		}
		return this;
	}

	public Transition withTransitions(Transition ... followUp) {
		return chainTo(followUp);
	}
}
