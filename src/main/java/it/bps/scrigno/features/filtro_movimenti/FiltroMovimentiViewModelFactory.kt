/*
 * Builds FiltroMovimentiViewModel from a SavedStateHandle, with defaultArgs also used as the
 * handle's initial values.
 */
package it.bps.scrigno.features.filtro_movimenti

import android.os.Bundle
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.savedstate.SavedStateRegistryOwner

class FiltroMovimentiViewModelFactory(
    owner: SavedStateRegistryOwner,
    private val defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(owner, defaultArgs) {
    /**
     * Always builds FiltroMovimentiViewModel, whatever modelClass is requested.
     */
    override fun <T : ViewModel> create(key:String, modelClass:Class<T>, stateHandle:SavedStateHandle):T {
        @Suppress("UNCHECKED_CAST")
        return FiltroMovimentiViewModel(
            stateHandle,
            defaultArgs
        ) as T
    }
}
