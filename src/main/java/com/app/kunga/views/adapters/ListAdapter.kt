/*
 * RecyclerView adapter over an internal list of ListItemEntity rows. submitList replaces the whole
 * list and redraws every row, and getItemCount reports its size. Each holder owns one inflated
 * RowListBinding.
 */
package com.app.kunga.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.kunga.databinding.RowListBinding
import com.app.kunga.utils.ListItemEntity

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListAdapter(private val context: Context) :
    RecyclerView.Adapter<ListAdapter.ListViewHolder>() {

    private val items = ArrayList<ListItemEntity>()

    inner class ListViewHolder(private val binding: RowListBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ListViewHolder {
        val binding = RowListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ListViewHolder(binding)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(
        holder: ListViewHolder,
        position: Int
    ) {
    }


    /**
     * The caller's elements are copied into items, so later changes to the caller's list do not
     * reach the adapter.
     */
    fun submitList(list: List<ListItemEntity>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Turns epoch milliseconds into day, short month, year and 12-hour time with AM/PM, using the
     * device locale and time zone. A new formatter is built on each call.
     */
    private fun formatTime(time: Long): String {
        val sdf = SimpleDateFormat(
            "dd MMM yyyy, hh:mm a",
            Locale.getDefault()
        )
        return sdf.format(Date(time))
    }
}
