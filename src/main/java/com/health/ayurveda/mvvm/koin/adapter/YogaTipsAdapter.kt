/*
 * Shows yoga tip images in a RecyclerView, one row per YogaTipsResponse, with each row's imgUrl
 * loaded through Glide. The list comes from the constructor or addData, and a null list counts as
 * empty. Taps on a row's layout go, with the row's adapter position, to the listener from
 * setClickListener. That listener is read only at click time, so it can be set after the adapter
 * is attached.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.model.YogaTipsResponse

class YogaTipsAdapter(context: Context, listItems: ArrayList<YogaTipsResponse>?) :
    RecyclerView.Adapter<YogaTipsAdapter.MyViewHolder>() {
    private var listItems: ArrayList<YogaTipsResponse>? = null
    var mContext: Context
    /**
     * Holds only the most recently created holder; every call to onCreateViewHolder overwrites it.
     */
    var viewHolder: MyViewHolder? = null
    private var clickListener: ItemClickListener? = null

    init {
        mContext = context
        this.listItems = listItems
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        val ivTitle: ImageView = itemView.findViewById(R.id.ivTitle)
        val clDisplayText: RelativeLayout = itemView.findViewById(R.id.clDisplayText)

        init {

            clDisplayText.setOnClickListener(this)
            itemView.tag = itemView
            clDisplayText.setOnClickListener(this)
        }

        /**
         * Does nothing until setClickListener has supplied a listener. adapterPosition can be -1
         * (RecyclerView.NO_POSITION) if the row is tapped while being removed, and that value is
         * passed on unchanged.
         */
        override fun onClick(view: View) {
            if (clickListener != null) {
                clickListener?.onClick(view, adapterPosition)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.custome_layout_yoga, null)
        viewHolder = MyViewHolder(view)
        return viewHolder!!
    }

    /**
     * RecyclerView binds only positions below getItemCount, which is 0 for a null list, so the
     * non-null assertion holds while the list is non-null.
     */
    override fun onBindViewHolder(customViewHolder: MyViewHolder, position: Int) {
        val feedItem = listItems!![position]

        // Fresh animations are set on every bind, so the fade plays again on the next draw each
        // time a recycled row is rebound.
        customViewHolder.ivTitle.animation =
            AnimationUtils.loadAnimation(mContext, R.anim.fade_scale_animation)
        customViewHolder.clDisplayText.animation =
            AnimationUtils.loadAnimation(mContext, R.anim.fade_transition_animation)

        // RESOURCE caches the transformed bitmap on disk, and the memory cache stays in use. The
        // image is scaled to fit inside the view before its corners are rounded by 10 pixels.
        Glide.with(mContext).load(feedItem.imgUrl).apply(
            RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .transform(CenterInside(), RoundedCorners(10))
                .skipMemoryCache(false)
        ).into(customViewHolder.ivTitle)
    }


    /**
     * Only swaps the list reference and never calls a notify method, so the caller must notify the
     * adapter before the new rows appear.
     */
    fun addData(popularSpecialtiyList: ArrayList<YogaTipsResponse>?) {
        this.listItems = popularSpecialtiyList
    }

    override fun getItemCount(): Int {
        return listItems?.size ?: 0
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        clickListener = itemClickListener
    }


}
