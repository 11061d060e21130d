/*
 * Lists daily tips in a RecyclerView and shows each item's storyTitle in one text view. Holders
 * are created in onCreateViewHolder and filled by position in onBindViewHolder. A tap on a row's
 * tips layout calls the listener registered through setClickListener, passing the view and the
 * adapter position.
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
import com.health.ayurveda.mvvm.koin.model.DailyTipsResponse

class DailyTipsRecyclerAdapter(context: Context, private val listItems: List<DailyTipsResponse>?) : RecyclerView.Adapter<DailyTipsRecyclerAdapter.MyViewHolder>() {

    private var clickListener: ItemClickListener? = null
    /**
     * Holds the last holder created; it is overwritten on every onCreateViewHolder call.
     */
    var viewHolder: MyViewHolder? = null

    var mContext: Context = context


    inner class MyViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {


        val txtDailyTitle = itemView.findViewById<TextView>(R.id.txtDailyTitle)!!


        private val llDailyTips = itemView.findViewById<LinearLayout>(R.id.llDailyTips)!!

        init {
            llDailyTips.setOnClickListener(this)


        }

        override fun onClick(view: View) {
            // With no listener set, a tap does nothing. The position may be -1 (NO_POSITION) if
            // the row is leaving the list.
            if (clickListener != null) clickListener!!.onClick(view, adapterPosition)

        }


    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_daily_tips, null)

        viewHolder = MyViewHolder(itemView)
        return viewHolder!!
    }


    override fun onBindViewHolder(customViewHolder: MyViewHolder, position: Int) {

        val feedItem = listItems!![position]
        customViewHolder.txtDailyTitle.text = feedItem.storyTitle


    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, which is why onBindViewHolder can use !! on listItems.
        return listItems?.size ?: 0

    }


    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.clickListener = itemClickListener
    }
}
