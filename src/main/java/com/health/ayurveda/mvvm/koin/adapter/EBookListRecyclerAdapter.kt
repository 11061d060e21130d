/*
 * Lists e-books in a RecyclerView. Each row shows the book's name and URL as text next to a PDF
 * icon that Glide loads. onCreateViewHolder inflates item_ebook_list into a holder, and
 * onBindViewHolder fills it from the item at that position. A tap on the row's text layout sends
 * the view and adapter position to the listener given to setClickListener.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.model.EBookDataResponse

class EBookListRecyclerAdapter(context: Context, private val listItems: List<EBookDataResponse>?) : RecyclerView.Adapter<EBookListRecyclerAdapter.MyViewHolder>() {

    private var clickListener: ItemClickListener? = null
    /**
     * Refers to the most recently created holder; each onCreateViewHolder call replaces it.
     */
    var viewHolder: MyViewHolder? = null

    /**
     * Used as the Glide context in onBindViewHolder, so icon requests follow this context's
     * lifecycle.
     */
    var mContext: Context = context


    inner class MyViewHolder(itemView: View)
        : RecyclerView.ViewHolder(itemView), View.OnClickListener {


        val txtBookTitleText = itemView.findViewById<TextView>(R.id.txtBookTitleText)!!

        val txtBookUrlText = itemView.findViewById<TextView>(R.id.txtBookUrlText)!!

        private val llDisplayText = itemView.findViewById<LinearLayout>(R.id.llDisplayText)!!

        val ivPdfIcon = itemView.findViewById<ImageView>(R.id.ivPdfIcon)!!

        init {
            llDisplayText.setOnClickListener(this)
            itemView.tag = itemView

        }

        override fun onClick(view: View) {
            // Taps are dropped while no listener is set. adapterPosition can be -1 if the row is
            // being removed.
            if (clickListener != null) clickListener!!.onClick(view, adapterPosition)

        }


    }


    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {

        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_ebook_list, null)

        viewHolder = MyViewHolder(itemView)
        return viewHolder!!
    }


    override fun onBindViewHolder(customViewHolder: MyViewHolder, position: Int) {

        // The !! holds because getItemCount returns 0 for a null list, so no bind happens in that
        // case.
        val feedItem = listItems!![position]
        customViewHolder.txtBookTitleText.text = feedItem.eBookName
        customViewHolder.txtBookUrlText.text = feedItem.eBookUrl

        // Every row gets the same bundled drawable, but the load is repeated on each bind so that
        // a recycled holder's ImageView gets this request in place of its earlier one. RESOURCE
        // caches the transformed result on disk, the memory cache stays on, and the icon is fitted
        // inside the view with corners rounded by 20 pixels.
        Glide.with(mContext)
            .load(R.drawable.ic_pdf)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(CenterInside(), RoundedCorners(20))
                    .skipMemoryCache(false)
            )
            .into(customViewHolder.ivPdfIcon)

    }

    override fun getItemCount(): Int {
        // A missing list shows as an empty list rather than failing.
        return listItems?.size ?: 0

    }


    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.clickListener = itemClickListener
    }
}
