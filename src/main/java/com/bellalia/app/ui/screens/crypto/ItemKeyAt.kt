/*
 * Maps a list index to the key of the item there.
 */
package com.bellalia.app.ui.screens.crypto

class ItemKeyAt (
	private val key: Function1<Any?, Any?>, private val items: List<Any?>,) : Function1<Int, Any?> {
    override fun invoke (it: Int): Any? = key(items[it])
}
