package com.bellalia.app.ui.screens.crypto

/**
 * Gives every item a null content type, so all items share one type.
 */
object NullContentType : Function1<Any?, Void?> {
    override fun invoke (it: Any?): Void? = null
}
