/*
 * Shows StoryFeedResponse items as cards built from custome_layout_story_feed, each with a title
 * and a Glide-loaded image. The item list is held by reference and may be null, which shows no
 * rows. addData swaps that reference. Each bind sets the title, attaches fade animations to the
 * title and its container, and starts the image request. Taps on the container reach the listener
 * from setClickListener with the row's adapter position; passing null there turns taps into
 * no-ops.
 */
package com.health.ayurveda.mvvm.koin.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.model.StoryFeedResponse

class StoryFeedAdapter : RecyclerView.Adapter<StoryFeedAdapter.MyViewHolder> {
    var mContext: Context
    /**
     * Null is allowed and counts as an empty list through getItemCount.
     */
    private var listItems: ArrayList<StoryFeedResponse>? = null

    private var clickListener: ItemClickListener? = null
    var viewHolder: MyViewHolder? = null

    constructor(context: Context, listItems: ArrayList<StoryFeedResponse>?) {
        mContext = context
        this.listItems = listItems
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val myAwesomeView = LayoutInflater.from(viewGroup.context).inflate(R.layout.custome_layout_story_feed, null)
        viewHolder = MyViewHolder(myAwesomeView)
        return viewHolder as MyViewHolder
    }

    override fun onBindViewHolder(customViewHolder: MyViewHolder, i: Int) {
        // Safe to assert here only because a null list reports zero items, so no position is
        // bound.
        val item = listItems!![i]
        customViewHolder.txtTitle.text = item.title

        // Each bind loads a new Animation instance for this view instead of sharing one object
        // across rows.
        customViewHolder.txtTitle.animation =
            AnimationUtils.loadAnimation(mContext, R.anim.fade_scale_animation)
        customViewHolder.clDisplayText.animation =
            AnimationUtils.loadAnimation(mContext, R.anim.fade_transition_animation)

        // The request is tied to mContext. CenterInside scales the image to fit without cropping,
        // RoundedCorners(10) then rounds the corners by 10 pixels, DiskCacheStrategy.RESOURCE
        // stores the transformed result on disk, and the memory cache stays in use.
        Glide.with(mContext)
            .load(item.image)
            .apply(
                RequestOptions()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(CenterInside(), RoundedCorners(10))
                    .skipMemoryCache(false)
            )
            .into(customViewHolder.ivTitle)

    }

    fun addData(popularSpecialtiyList: ArrayList<StoryFeedResponse>?) {
        this.listItems = popularSpecialtiyList
    }

    override fun getItemCount(): Int {
        return listItems?.size ?: 0
    }

    /**
     * Accepts null, which makes onClick skip the callback.
     */
    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.clickListener = itemClickListener
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * The casts throw if the layout gives these ids views of other types.
         */
        val ivTitle = itemView.findViewById<View>(R.id.ivTitle) as ImageView
        val txtTitle = itemView.findViewById<View>(R.id.txtTitle) as TextView
        val clDisplayText = itemView.findViewById<View>(R.id.clDisplayText) as RelativeLayout

        init {
            clDisplayText.setOnClickListener(this)
            itemView.tag = itemView

            clDisplayText.setOnClickListener(this)
        }

        /**
         * The tapped view and current adapter position are handed to the listener, if one is set.
         */
        override fun onClick(view: View) {
            if (clickListener != null) clickListener?.onClick(view, getAdapterPosition())
        }
    }
}
