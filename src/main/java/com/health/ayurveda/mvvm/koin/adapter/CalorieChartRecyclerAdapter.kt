/*
 * Shows calorie chart entries in a RecyclerView, one row per item with its food, quantity and
 * calorie text. onCreateViewHolder inflates a row and wraps it in a holder, and onBindViewHolder
 * copies the item at a position into that holder's text views. A tap on the row's inner layout is
 * passed, with the adapter position, to whatever listener was given to setClickListener.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.model.CalorieChartDataResponse

class CalorieChartRecyclerAdapter(context: Context, private val listItems: List<CalorieChartDataResponse>?) : RecyclerView.Adapter<CalorieChartRecyclerAdapter.MyViewHolder>() {

    private var clickListener: ItemClickListener? = null
    /**
     * Points at the most recently created holder; each onCreateViewHolder call replaces it.
     */
    var viewHolder: MyViewHolder? = null

    var mContext: Context = context


    inner class MyViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {


        val txtFoodText = itemView.findViewById<TextView>(R.id.txtFoodText)!!

        val txtQuantityText = itemView.findViewById<TextView>(R.id.txtQuantityText)!!

        val txtCalorieText = itemView.findViewById<TextView>(R.id.txtCalorieText)!!

        private val llDisplayText = itemView.findViewById<LinearLayout>(R.id.llDisplayText)!!

        init {
            llDisplayText.setOnClickListener(this)
            itemView.tag = itemView

        }

        override fun onClick(view: View) {
            // Taps made before setClickListener is called, or after it is given null, are ignored.
            // adapterPosition can be RecyclerView.NO_POSITION (-1) while a row is being removed,
            // and the listener receives it as is.
            if (clickListener != null) clickListener!!.onClick(view, adapterPosition)

        }


    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

        // The parent is passed so the row's XML layout params are resolved against the
        // RecyclerView, and attachToRoot is false because RecyclerView adds the view itself.
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_calorie_chart, viewGroup, false)

        viewHolder = MyViewHolder(itemView)
        return viewHolder!!
    }


    override fun onBindViewHolder(customViewHolder: MyViewHolder, position: Int) {

        val feedItem = listItems!![position]
        customViewHolder.txtCalorieText.text = feedItem.calorie
        customViewHolder.txtFoodText.text = feedItem.food
        customViewHolder.txtQuantityText.text = feedItem.quantity


    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows, so onBindViewHolder only runs, and only reaches its !!,
        // when the list exists.
        return listItems?.size ?: 0

    }


    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.clickListener = itemClickListener
    }
}
