/*
 * Callback for a tap on a news item, which may pass null.
 */
package net.cyritro.features.news.activities

import net.cyritro.global.models.News

interface INewsClickListener {
    fun onClickNew(newItem: News?)
}
