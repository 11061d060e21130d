/*
 * Shows StoryFeedResponse items in the detailed layout custome_layout_story_feed_details, with
 * title, body text and an optional image. The item list is held by reference and may be null,
 * which shows no rows. addData replaces that reference. Each bind fills the text, attaches fade
 * animations, and either loads the image with Glide or hides the image view when the item has no
 * image. Taps on the container reach the listener from setClickListener, along with the tapped
 * view and adapter position.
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

class StoryFeedDetailsAdapter : RecyclerView.Adapter<StoryFeedDetailsAdapter.MyViewHolder> {
    var mContext: Context
    /**
     * A null list is treated as empty by getItemCount.
     */
    private var listItems: ArrayList<StoryFeedResponse>? = null

    private var clickListener: ItemClickListener? = null
    var viewHolder: MyViewHolder? = null

    constructor(context: Context, listItems: ArrayList<StoryFeedResponse>?) {
        mContext = context
        this.listItems = listItems
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        val myAwesomeView = LayoutInflater.from(viewGroup.context).inflate(R.layout.custome_layout_story_feed_details, null)
        viewHolder = MyViewHolder(myAwesomeView)
        return viewHolder as MyViewHolder
    }

    override fun onBindViewHolder(customViewHolder: MyViewHolder, i: Int) {
        // The assertion relies on getItemCount returning 0 for a null list, so binding never runs
        // on null.
        val item = listItems!![i]
        customViewHolder.txtTitle.text = item.title
        customViewHolder.txtDesc.text = item.text

        // A fresh Animation is loaded on every bind, so rows never share an animation object.
        customViewHolder.txtTitle.animation =
            AnimationUtils.loadAnimation(mContext, R.anim.fade_scale_animation)
        customViewHolder.clDisplayText.animation =
            AnimationUtils.loadAnimation(mContext, R.anim.fade_transition_animation)

        // Only the null case hides the image. For example, an item with image null sets ivTitle to
        // GONE and starts no request, while any non-null value is loaded.
        if (item.image!=null) {
            // A recycled holder may still be GONE from an earlier image-less row, so visibility
            // must be reset before loading.
            customViewHolder.ivTitle.visibility=ImageView.VISIBLE
            // Fits the image inside the view without cropping, rounds the corners by 10 pixels,
            // and caches the transformed result on disk with the memory cache left on.
            Glide.with(mContext)
                .load(item.image)
                .apply(
                    RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .transform(CenterInside(), RoundedCorners(10))
                        .skipMemoryCache(false)
                )
                .into(customViewHolder.ivTitle)
        }else{
            customViewHolder.ivTitle.visibility=ImageView.GONE
        }

    }

    fun addData(popularSpecialtiyList: ArrayList<StoryFeedResponse>?) {
        this.listItems = popularSpecialtiyList
    }

    override fun getItemCount(): Int {
        return listItems?.size ?: 0
    }

    /**
     * Null clears the listener and makes taps do nothing.
     */
    fun setClickListener(itemClickListener: ItemClickListener?) {
        this.clickListener = itemClickListener
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {

        /**
         * Each lookup is cast to a concrete type and throws if the layout's view differs.
         */
        val ivTitle = itemView.findViewById<View>(R.id.ivTitle) as ImageView
        val txtDesc = itemView.findViewById<View>(R.id.txtDesc) as TextView
        val txtTitle = itemView.findViewById<View>(R.id.txtTitle) as TextView
        val clDisplayText = itemView.findViewById<View>(R.id.clDisplayText) as RelativeLayout

        init {
            clDisplayText.setOnClickListener(this)
            itemView.tag = itemView

            clDisplayText.setOnClickListener(this)
        }

        /**
         * Nothing is forwarded while no listener is set.
         */
        override fun onClick(view: View) {
            if (clickListener != null) clickListener?.onClick(view, adapterPosition)
        }
    }
}
