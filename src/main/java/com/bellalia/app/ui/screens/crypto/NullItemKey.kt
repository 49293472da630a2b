package com.bellalia.app.ui.screens.crypto

/**
 * Gives every item a null key, so no item gets a custom key.
 */
object NullItemKey  : Function1<Any?, Void?> {
    override fun invoke (it: Any?): Void? = null
}
