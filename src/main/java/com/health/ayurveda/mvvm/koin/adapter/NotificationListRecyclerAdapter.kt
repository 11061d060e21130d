/*
 * Shows a list of NotificationData as rows of item_notification_list, each with title, description
 * and date text. The list is held by reference and may be null, which shows no rows. addData
 * replaces the list reference. Taps on the text block or the share button go through MyViewHolder
 * to the listener set by setClickListener, along with the tapped view and the row's position, so
 * one listener receives both kinds of tap.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.model.NotificationData

class NotificationListRecyclerAdapter : RecyclerView.Adapter<NotificationListRecyclerAdapter.MyViewHolder> {
    var mContext: Context
    /**
     * Assigned directly from the constructor or addData; a null value makes getItemCount report
     * zero rows.
     */
    private var listItems: ArrayList<NotificationData>? = null

    private var clickListener: ItemClickListener? = null
    /**
     * Holds only the most recently created holder, since each onCreateViewHolder call overwrites
     * it.
     */
    var viewHolder: MyViewHolder? = null

    constructor(context: Context, listItems: ArrayList<NotificationData>?) {
        mContext = context
        this.listItems = listItems
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val myAwesomeView = LayoutInflater.from(viewGroup.context).inflate(R.layout.item_notification_list, null)
        viewHolder = MyViewHolder(myAwesomeView)
        return viewHolder as MyViewHolder
    }

    override fun onBindViewHolder(customViewHolder: MyViewHolder, i: Int) {
        // The non-null assertion holds during binding because a null list yields an item count of
        // zero, so RecyclerView asks for no positions.
        val item = listItems!![i]
        customViewHolder.txtDisplayText.text = item.notificationTitle
        customViewHolder.txtDescDetails.text = item.notificationDesc
        customViewHolder.txtDisplayDate.text = item.notificationDateTime

    }

    fun addData(popularSpecialtiyList: ArrayList<NotificationData>?) {
        this.listItems = popularSpecialtiyList
    }

    override fun getItemCount(): Int {
        // For example, null gives 0 and a list of three notifications gives 3.
        return listItems?.size ?: 0
    }

    fun setClickListener(itemClickListener: ItemClickListener) {
        this.clickListener = itemClickListener
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {

        var txtDisplayText: TextView = itemView.findViewById(R.id.txtDisplayText)
        var txtDescDetails: TextView = itemView.findViewById(R.id.txtDescDetails)
        var txtDisplayDate: TextView = itemView.findViewById(R.id.txtDisplayDate)
        var shareBtn: ImageButton = itemView.findViewById(R.id.shareBtn)
        private val llDisplayText: LinearLayout = itemView.findViewById(R.id.llDisplayText)

        /**
         * Both the text block and the share button use this holder as their click handler, so
         * onClick receives whichever view was tapped.
         */
        init {
            llDisplayText.setOnClickListener(this)
            itemView.tag = itemView
            shareBtn.setOnClickListener(this)
        }


        override fun onClick(view: View) {
            // Nothing happens until setClickListener has been called; otherwise the listener gets
            // the tapped view and the holder's current adapter position.
            if (clickListener != null) clickListener!!.onClick(view, adapterPosition)
        }
    }
}
