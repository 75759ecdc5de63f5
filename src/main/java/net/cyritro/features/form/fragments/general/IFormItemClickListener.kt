/*
 * Receives the content entry of a tapped form row, which may be null.
 */
package net.cyritro.features.form.fragments.general

import net.cyritro.global.models.Content

interface IFormItemClickListener {
    fun onClickFormItem(content: Content?)
}
