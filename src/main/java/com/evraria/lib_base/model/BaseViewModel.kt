/*
 * Gives each view model a coroutine scope whose jobs run on the IO dispatcher.
 */
package com.evraria.lib_base.model

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlin.coroutines.CoroutineContext

/**
 * A ViewModel that is also a CoroutineScope. Its work runs on the IO dispatcher, so blocking
 * database writes launched here stay off the main thread.
 */
open class BaseViewModel : ViewModel(), CoroutineScope {

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel its siblings or the scope.
     */
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.IO
}
