/*
 * Maps a list index to the content type of the item there.
 */
package com.bellalia.app.ui.screens.crypto

class ItemContentTypeAt (
	private val contentType: Function1<Any?, Any?>, private val items: List<Any?>,) : Function1<Int, Any?> {
    override fun invoke (it: Int): Any? = contentType(items[it])
}
