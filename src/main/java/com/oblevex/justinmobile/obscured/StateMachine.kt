package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.util.commons.util.logger.LoggerFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

/**
 * The state machine the SDK's flows run on. It holds the transitions (event and starting state to
 * target state) gathered when it is built, and the callbacks to run when a state is entered or
 * left and when an event is taken. Each run has a context task (Task) holding its current state:
 * firing an event moves the context at once, and the callbacks then run on the machine's executor.
 */
class StateMachine<in C : Task>(val initialState: StateLabel) {
    private val transitions = CopyOnWriteArrayList<Transition>()
    private val enterCallbacks = ConcurrentHashMap<StateLabel, MutableList<TaskCallback<*>>>()
    private val leaveCallbacks = ConcurrentHashMap<StateLabel, MutableList<TaskCallback<*>>>()
    private val eventCallbacks = ConcurrentHashMap<EventLabel, MutableList<TaskCallback<*>>>()
    private var executor: Executor = InlineSerialExecutor()
    private var flag = false

    fun setFlag(flag: Boolean) {
        this.flag = flag
    }

    /** Adds transitions whose starting state is set; the lazy flag is kept as the machine's flag. */
    fun load(transitions: Collection<Transition>?, lazy: Boolean) {
        transitions?.filter { it.stateFrom != null }?.let { this.transitions.addAll(it) }
        flag = flag || lazy
    }

    /** Takes the transitions built on this thread since the last build, and the executor. */
    fun build(executor: Executor): StateMachine<C> {
        load(Transition.takePending(), false)
        this.executor = executor
        return this
    }

    fun transitionsFrom(state: StateLabel?): List<Transition> = transitions.filter { it.stateFrom == state }

    /** Binds a context to this machine and puts it in the initial state. */
    fun start(context: C) {
        context.setOwner(this)
        context.context = initialState
        runCallbacks(enterCallbacks[initialState], context)
    }

    /** Binds a context to this machine, keeping its current state. */
    fun attachTo(context: C) {
        context.setOwner(this)
    }

    fun update(flag: Boolean, context: C) {
        this.flag = flag
        attachTo(context)
    }

    fun addTransitions(flag: Boolean, context: C) = update(flag, context)

    /** Takes the event's transition from the context's state, or throws when there is none. */
    @Throws(TaskException::class)
    fun fire(event: EventLabel, context: Task) {
        if (!tryFire(event, context)) {
            throw TaskException("No transition for $event from ${context.context}")
        }
    }

    fun dispatch(event: EventLabel, context: Task): Boolean = tryFire(event, context)

    /** Takes the event's transition from the context's state; false when there is none. */
    fun tryFire(event: EventLabel, context: Task): Boolean {
        val from: StateLabel?
        val transition: Transition
        synchronized(context) {
            from = context.context
            transition = transitions.firstOrNull { it.event == event && it.stateFrom == from } ?: return false
            context.context = transition.stateTo
        }
        logger.debug("$context: $from --$event--> ${transition.stateTo}")
        executor.execute {
            if (from != null) runCallbacks(leaveCallbacks[from], context)
            runCallbacks(eventCallbacks[event], context)
            runCallbacks(enterCallbacks[transition.stateTo], context)
        }
        return true
    }

    fun onState(state: StateLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = add(enterCallbacks, state, callback)

    fun on(state: StateLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = onState(state, callback)

    fun addStep(state: StateLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = onState(state, callback)

    fun onStateLeft(state: StateLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = add(leaveCallbacks, state, callback)

    fun then(state: StateLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = onStateLeft(state, callback)

    fun onEvent(event: EventLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = add(eventCallbacks, event, callback)

    fun on(event: EventLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = onEvent(event, callback)

    fun addStep(event: EventLabel, callback: TaskCallback<@UnsafeVariance C>): StateMachine<C> = onEvent(event, callback)

    private fun <K : Any> add(map: MutableMap<K, MutableList<TaskCallback<*>>>, key: K, callback: TaskCallback<*>): StateMachine<C> {
        map.getOrPut(key) { CopyOnWriteArrayList() }.add(callback)
        return this
    }

    @Suppress("UNCHECKED_CAST")
    private fun runCallbacks(callbacks: List<TaskCallback<*>>?, context: Task) {
        callbacks?.forEach {
            try {
                (it as TaskCallback<Task>).call(context)
            } catch (e: Exception) {
                logger.error("State machine callback failed: ${e.localizedMessage}")
            }
        }
    }

    private companion object {
        private val logger = LoggerFactory.getLogger(StateMachine::class.java)
    }
}
