/*
 * Updates the tags of a digital key and reports an array of tag names.
 */
package com.oblevex.justinmobile.obscured

import com.oblevex.justinmobile.sdk.model.DigitalKey

interface KeyTagUpdater {

    fun updateKeyTags(digitalKey: DigitalKey)

    fun getTagNames() : Array<String>

}
