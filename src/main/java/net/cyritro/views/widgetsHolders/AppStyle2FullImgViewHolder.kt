package net.cyritro.views.widgetsHolders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Row of a full-image widget in UI style 2; its views are set up from the item view. */
class AppStyle2FullImgViewHolder(view: View) : RecyclerView.ViewHolder(view)
