package com.oblevex.justinmobile.obscured;

import java.util.Collection;

@SuppressWarnings("unused")
public class TransitionBuilder<C extends Task> {

	/**
	 * A factory for {@link Transition}s given an event. Once instantiated,
	 * it can generate transitions sequentially.
	 *
	 */
	public static class EventTransitionFactory {
		private EventLabel event;

		/**
		 * Factory constructor.
		 * @param event Event of the transitions that will be built.
		 */
		private EventTransitionFactory(EventLabel event) {
			this.event = event;
		}

		/**
		 * Given a target state, generate an external transition.
		 * @param state_to Target state of the transition that will be built.
		 * @return External transition with given event and target state. The
		 * starting state is undefined.
		 */
		public Transition externalTransition(StateLabel state_to) {
			// The Transition constructor used here registers the transition on the current
			// thread, so Transition.takePending can collect it later.
			return new Transition(event, state_to, true);
		}

		/**
		 * Given a target state, generate an internal transition.
		 * @param state_to Target state of the transition that will be built.
		 * @return Internal transition with given event and target state. The
		 * starting state is undefined.
		 */
		public Transition internalTransition(StateLabel state_to) {
			return new Transition(event, state_to, false);
		}

		/** The flows' names for an internal transition to the given target state. */
		public Transition to(StateLabel state_to) {
			return internalTransition(state_to);
		}

		public Transition transitionTo(StateLabel state_to) {
			return internalTransition(state_to);
		}

		public Transition chainTo(StateLabel state_to) {
			return internalTransition(state_to);
		}

		public Transition setStateFrom(StateLabel state_to) {
			return internalTransition(state_to);
		}
	}

	public static TransitionBuilder<Task> create(StateLabel init_state) {
		return new TransitionBuilder<Task>(init_state);
	}

	public static EventTransitionFactory forEvent(EventLabel event) {
		return new EventTransitionFactory(event);
	}
	
	public static <C extends Task> StateMachine<C> createWithTransitions(StateLabel init_state,
			Collection<Transition> transitions, boolean lazy) {
		// init_state becomes the initial state, and the lazy flag is passed unchanged to load.
		StateMachine<C> table = new StateMachine<C>(init_state);
		table.load(transitions, lazy);
		return table;
	}

	private StateMachine<C> table;

	private TransitionBuilder(StateLabel init_state) {
		table = new StateMachine<C>(init_state);
	}

	public StateMachine<C> addTransitions(Transition... transitions) {
		// Defaults rightLocked to false.
		return addTransitions(false, transitions);
	}

	@SuppressWarnings("unchecked")
	public StateMachine<C> addTransitions(boolean rightLocked, Transition... transitions) {
		// Replaces any earlier starting state of every given transition with the initial state. Of
		// the arguments, the table itself receives only rightLocked.
		for (Transition t : transitions) {
			t.setStateFrom(table.getInitialState());
		}
		table.setFlag(rightLocked);
		return table;
	}
}
