/*
 * Exposes a Flow as a StateFlow that starts at initialValue.
 */
package com.valvadex.android.dxframeworkkt.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

fun <T> Flow<T>.stateIn(initialValue: T, scope: CoroutineScope): StateFlow<T> {
    val state = MutableStateFlow(initialValue)
    // Collection runs until the scope is cancelled. StateFlow skips a value equal to the current
    // one, so repeated emissions don't notify collectors.
    scope.launch {
        collect {
            state.value = it
        }
    }
    return state
}
