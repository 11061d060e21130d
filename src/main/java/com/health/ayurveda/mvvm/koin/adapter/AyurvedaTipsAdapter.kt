/*
 * Binds a nullable list of AyurvedaTipsResponse into custome_layout_story_feed rows. Each row gets
 * the item's storyTitle, the fixed ic_ayurveda image, and a newly loaded fade animation on its
 * clickable container. A tap on that container goes to the single listener from setClickListener,
 * with the holder's adapter position. If no listener is set, the tap is dropped.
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

import com.health.ayurveda.R
import com.health.ayurveda.mvvm.koin.model.AyurvedaTipsResponse

/**
 * Tip rows show the tip's title beside the app's leaf; a tap on the row is reported with its
 * position.
 */
class AyurvedaTipsAdapter(context: Context, private val listItems: ArrayList<AyurvedaTipsResponse>?) :
    RecyclerView.Adapter<AyurvedaTipsAdapter.MyViewHolder>() {
    var mContext: Context = context
    private var clickListener: ItemClickListener? = null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): MyViewHolder {
        // Inflated with no parent, so the layout attributes on the XML root are not applied and
        // RecyclerView gives the row default ones.
        val view = LayoutInflater.from(viewGroup.context).inflate(R.layout.custome_layout_story_feed, null)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(customViewHolder: MyViewHolder, position: Int) {
        // listItems!! would throw on a null list, but getItemCount then returns 0, so no row is
        // ever bound.
        customViewHolder.txtTitle.text = listItems!![position].storyTitle
        customViewHolder.ivTitle.setImageResource(R.drawable.ic_ayurveda)
        customViewHolder.clDisplayText.animation =
            AnimationUtils.loadAnimation(mContext, R.anim.fade_transition_animation)
    }

    override fun getItemCount(): Int {
        return listItems?.size ?: 0
    }

    fun setClickListener(itemClickListener: ItemClickListener?) {
        clickListener = itemClickListener
    }

    inner class MyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val ivTitle: ImageView = itemView.findViewById(R.id.ivTitle)
        val txtTitle: TextView = itemView.findViewById(R.id.txtTitle)
        val clDisplayText: RelativeLayout = itemView.findViewById(R.id.clDisplayText)

        init {
            clDisplayText.setOnClickListener(this)
        }

        override fun onClick(view: View) {
            // adapterPosition is RecyclerView.NO_POSITION, which is -1, if the row is tapped while
            // it is being removed or before the layout updates.
            clickListener?.onClick(view, adapterPosition)
        }
    }
}
