/*
 * Shows a challenge's answer options as a lettered list in a RecyclerView and tracks one chosen
 * option. Binding a row prefixes its text with a letter from letters, colors the text by dark mode
 * and by whether the row is selected, and shows the check only on the selected row. A tap stores
 * that row in selectedPosition, rebinds every row so the old check clears, then passes the tapped
 * option to the IAnswerClickListener.
 */
package net.cyritro.features.challenges.fragments.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import net.cyritro.R
import net.cyritro.databinding.ChallengesAnswerItemBinding
import net.cyritro.features.challenges.fragments.listener.IAnswerClickListener
import net.cyritro.global.models.ChallengeOptions
import net.cyritro.libuniversiacore.Global
import net.cyritro.libuniversiacore.OnSafeClickListener

class ChallengeAnswersAdapter(private val context: Context, private val answerList: List<ChallengeOptions>?, private val iAnswerClickListener: IAnswerClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 matches no bound position, so every row starts unselected until the first tap.
     */
    private var selectedPosition = -1

    //Follow the java array method, the letters (a, b, c...) in a challenge option list follow this list
    private val letters = arrayOf("a)", "b)", "c)", "d)", "e)", "f)", "g)", "h)", "i)", "j)", "k)", "l)", "m)", "n)")

    override fun getItemCount(): Int {
        // A null option list shows zero rows.
        return answerList?.size?:0
    }

    inner class AnswerItemHolder(val binding: ChallengesAnswerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {

        /**
         * Either a null list or an option without a name leaves answer null.
         */
        val answer = answerList?.get(holder.bindingAdapterPosition)?.name

        holder as AnswerItemHolder

        /**
         * letters has 14 entries, so position 2 shows "c) " plus the name, while position 14 and
         * later show the bare name.
         */
        if (holder.bindingAdapterPosition < letters.size) { //Prefix the answer with its letter while there are letters left
            holder.binding.itemAnswerText.text = "%s %s".format(letters[holder.bindingAdapterPosition], answer)
        } else {
            holder.binding.itemAnswerText.text = answer
        }

        if (selectedPosition == holder.bindingAdapterPosition) { //When the answer is selected it changes the text color and shows the check
            if (Global.isDarkModeEnabled(context)) holder.binding.itemAnswerText.setTextColor(Color.WHITE) else holder.binding.itemAnswerText.setTextColor(context.getColor(R.color.appCrueColorTertiary))
            holder.binding.imgAnswerCheck.visibility = View.VISIBLE
        } else {
            // The unselected branch must also set the color and hide the check, because a recycled
            // holder may still carry the look of the previously selected row.
            if (Global.isDarkModeEnabled(context)) holder.binding.itemAnswerText.setTextColor(Color.DKGRAY) else holder.binding.itemAnswerText.setTextColor(Color.parseColor("#1B1D23"))
            holder.binding.imgAnswerCheck.visibility = View.GONE
        }
        holder.binding.rlAnswer.setOnClickListener(object : OnSafeClickListener() {
            override fun onSafeClick(v: View) {
                selectedPosition = position
                // Every row is rebound so the row that was selected before loses its check, and
                // the listener is only called after selectedPosition is updated.
                notifyDataSetChanged()
                answerList?.get(selectedPosition)?.let { iAnswerClickListener.onClickAnswer(it) }
            }
        })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ChallengesAnswerItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.challenges_answer_item, parent, false)
        return AnswerItemHolder(binding)
    }

    /**
     * Turns the given image grayscale through a color matrix with saturation 0; it changes only
     * the view passed in, not the adapter's rows.
     */
    fun setFinished(v: ImageView) {
        val matrix = ColorMatrix()
        matrix.setSaturation(0f)
        v.colorFilter = ColorMatrixColorFilter(matrix)
    }

}
