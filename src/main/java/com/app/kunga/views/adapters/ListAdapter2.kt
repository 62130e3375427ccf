/*
 * Lists polling station results, with the title, constituency, district, two counts, a time and
 * the first image in each row. Data arrives through submitList or updateData, which replace the
 * list and set userRole, or through addData, which appends and notifies only the new range.
 * bindListView reads the shared userRole when it binds a row. Empty text falls back to "-" through
 * orDash, and the time comes from formatTimestamp.
 */
package com.app.kunga.views.adapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.kunga.databinding.RowListBinding
import com.app.kunga.repository.models.login.MyPollingDataResponse
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class ListAdapter2(val context: Context) :
    RecyclerView.Adapter<ListAdapter2.ListViewHolder>() {

    private val items = ArrayList<MyPollingDataResponse>()
    /**
     * Stays empty until submitList or updateData runs, so the first binds take the else branch.
     */
    private var userRole = ""

    inner class ListViewHolder(val binding: RowListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindListView(data: MyPollingDataResponse?, position: Int) {

            // Both branches make the subtitle visible and write the same title, constituency and
            // district text.
            if (userRole == "constituency_supervisor") {
                binding.tvSubTitle.setVisibility(View.VISIBLE)

                binding.tvTitle.text = orDash(data?.polling_station_name)

                binding.tvSubTitle.text =
                    "Constituency : ${orDash(data?.constituency_name)}"

                binding.tvSuperSubTitle.text =
                    "District : ${orDash(data?.district_name)}"

            } else {
                binding.tvSubTitle.setVisibility(View.VISIBLE)
                binding.tvTitle.text = orDash(data?.polling_station_name)
                binding.tvSubTitle.text =
                    "Constituency : ${orDash(data?.constituency_name)}"
                binding.tvSuperSubTitle.text =
                    "District : ${orDash(data?.district_name)}"
            }

            binding.tvNrmCount.text = orDash(data?.polling_count_of_nrm)
            binding.tvNupCount.text = orDash(data?.polling_count_of_nup)


            // A null or blank timestamp gives null and hides the time view. An unparseable one
            // comes back as "-" from formatTimestamp, so the view stays visible and shows "-".
            val formattedTime =
                data?.polling_result_created_at?.takeIf { it.isNotBlank() }?.let { formatTimestamp(it) }


            binding.tvTime.apply {
                if (formattedTime == null) {
                    visibility = View.GONE
                } else {
                    text = formattedTime
                    visibility = View.VISIBLE
                }
            }


            // Only the first URL is loaded. Visibility is set in both branches so that a recycled
            // row does not keep the previous row's state.
            val images = data?.image_urls

            if (images.isNullOrEmpty()) {
                binding.sivImage.visibility = View.GONE
            } else {
                binding.sivImage.visibility = View.VISIBLE

                Glide.with(binding.root.context)
                    .load(images[0])
                    .into(binding.sivImage)
            }


        }
    }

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

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val data = items[position]

        holder.bindListView(data, position)

        holder.itemView.setOnClickListener {
        }
    }

    fun submitList(list: List<MyPollingDataResponse>, role: String) {
        items.clear()
        items.addAll(list)
        userRole = role
        notifyDataSetChanged()
    }

    fun updateData(newList: List<MyPollingDataResponse>, role: String) {
        userRole = role
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    /**
     * userRole is left unchanged. For example, 20 existing rows plus 10 new ones notify positions
     * 20 to 29.
     */
    fun addData(moreList: List<MyPollingDataResponse>) {
        val startPos = items.size
        items.addAll(moreList)
        notifyItemRangeInserted(startPos, moreList.size)
    }


    /**
     * Null, empty and whitespace-only values all become "-".
     */
    private fun orDash(value: String?): String {
        return if (value.isNullOrBlank()) "-" else value
    }


    fun formatTimestamp(time: String): String {
        return try {
            Log.d("TIME_DEBUG", "Input time = $time")

            val seconds = time.toDouble()   // seconds
            val millis = (seconds * 1000).toLong()

            val date = Date(millis)
            val sdf = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
            val formatted = sdf.format(date)

            Log.d("TIME_DEBUG", "Formatted time = $formatted")
            formatted
        } catch (e: Exception) {
            Log.e("TIME_DEBUG", "Timestamp parse error", e)
            "-"
        }
    }


}
