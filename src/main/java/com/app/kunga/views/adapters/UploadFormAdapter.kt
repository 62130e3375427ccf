/*
 * Lists locally stored form entries, each showing its district, its image loaded with Glide from
 * the local path, and its sync state. submitList replaces the list and redraws everything. In
 * bind, syncStatus 0 shows "SAVED LOCALLY" and a sync button that passes the entry's id and image
 * path to the listener. Any other status shows "UPLOADED ON SERVER" and hides the button.
 */
package com.app.kunga.views.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.kunga.databinding.RowUploadedFormBinding
import com.app.kunga.utils.ListItemEntity
import com.bumptech.glide.Glide

class UploadFormAdapter(private val listener: OnUploadedFormClick) :
    RecyclerView.Adapter<UploadFormAdapter.Holder>() {

    private val items = ArrayList<ListItemEntity>()

    fun submitList(list: List<ListItemEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val binding = RowUploadedFormBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return Holder(binding)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.bind(items[position])
    }

    inner class Holder(
        private val binding: RowUploadedFormBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItemEntity) {

            binding.tvDistrictName.text =
                "District : ${item.districtName}"

            Glide.with(binding.root.context)
                .load(item.localImagePath)
                .into(binding.sivListImage)

            // Visibility is set in both branches because holders are recycled. Without that, a row
            // reused from a saved entry would keep showing its sync button.
            if (item.syncStatus == 0) {
                binding.tvSaved.text = "SAVED LOCALLY"
                binding.tvSyncData.visibility = View.VISIBLE

                // The listener captures this item's id and path, and the next bind of this holder
                // replaces it.
                binding.tvSyncData.setOnClickListener {
                    listener.onSyncDataClick(item.id, item.localImagePath)
                }
            } else {
                binding.tvSaved.text = "UPLOADED ON SERVER"
                binding.tvSyncData.visibility = View.GONE
            }
        }
    }
}
