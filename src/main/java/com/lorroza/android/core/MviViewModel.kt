/*
 * Base view model for action-state-effect screens. dispatchAction emits through a shared flow to a
 * collector started in init, which logs each action and calls the subclass's handleAction.
 * Subclasses answer through setState, which reduces the current state, and through sendEffect,
 * which hands a one-off effect to the UI over a channel.
 */
package com.lorroza.android.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.lorroza.android.commons.util.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class MviViewModel<A : Action, S : State, E : Effect> : ViewModel() {

    /**
     * Key that subclasses provide for storing their data in a SavedStateHandle.
     */
    abstract val savedStateHandleKey: Any?

    /**
     * Creates the initial state. It is called lazily, the first time
     * the [initialState] is needed.
     */
    abstract fun initState(): S
    /**
     * This is read while the base constructor sets up _state, so initState runs before subclass
     * property initializers and must not rely on them.
     */
    private val initialState by lazy { initState() }

    private val _state = MutableStateFlow(initialState)
    val state: StateFlow<S> = _state.asStateFlow()

    // One-off side effects (e.g. navigation, toasts) delivered to the UI
    private val _effect = Channel<E>()
    /**
     * The default channel has no buffer, so send suspends until the UI collects, and receiveAsFlow
     * gives each effect to only one collector.
     */
    val effect: Flow<E> = _effect.receiveAsFlow()

    // Actions dispatched from the UI, collected in subscribeActions()
    private val _action = MutableSharedFlow<A>()
    val action: SharedFlow<A> = _action.asSharedFlow()

    private val log = Logger(MviViewModel::class)
    internal val tag by lazy { javaClass.simpleName }

    init {
        subscribeActions()
    }

    /**
     * This is launched so that non-suspending UI code can dispatch. With no buffer, emit waits
     * until the collector started in init takes the action.
     */
    fun dispatchAction(action: A) {
        viewModelScope.launch {
            _action.emit(action)
        }
    }

    private fun subscribeActions() {
        viewModelScope.launch {
            action.collect { action ->
                (tag?.let { Logger(it) } ?: Logger(CoroutineScope::class)).debug { "MVI Action $action" }
                handleAction(action)
            }
        }
    }

    fun sendEffect(newEffect: E) {
        viewModelScope.launch {
            (tag?.let { Logger(it) } ?: Logger(CoroutineScope::class)).debug { "MVI Effect $newEffect" }
            _effect.send(newEffect)
        }
    }

    fun setState(reduce: S.() -> S) {
        val newState = state.value.reduce()
        (tag?.let { Logger(it) } ?: Logger(MviViewModel::class)).debug { "MVI State $newState" }
        // StateFlow does not notify collectors when the reduced state equals the current one.
        _state.update { newState }
    }

    abstract fun handleAction(action: A)
}
