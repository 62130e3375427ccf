/*
 * Shows employee records in a RecyclerView from an internal list that only updateData changes.
 * onCreateViewHolder inflates one row binding per holder. onBindViewHolder first writes fixed
 * label text and then calls bindListView, which overwrites the same three views with the record's
 * name, age and salary.
 */
package com.app.kunga.views.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.kunga.databinding.LoadDataLayoutBinding
import com.example.mvvmnewdemo.WithApiExample.model.EmployeData

class ExampleAdapter(val context: Context) : RecyclerView.Adapter<ExampleAdapter.ListViewHolder>() {
    private val mDataList = mutableListOf<EmployeData>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ListViewHolder {
        val binding: LoadDataLayoutBinding =
            LoadDataLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ListViewHolder(binding)
    }

    override fun getItemCount(): Int = mDataList.size

    override fun onBindViewHolder(holder: ListViewHolder, position: Int) {
        val data = mDataList[position]

        holder.binding.apply {
            // These label texts never stay on screen, because bindListView below writes the same
            // three views.
            txtAge.text = "Age:"
            txtDalary.text = "Dalary:"
            txtName.text = "Name:"
        }

        holder.bindListView(data, position)

        holder.itemView.setOnClickListener {
        }
    }

    inner class ListViewHolder(val binding: LoadDataLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindListView(data: EmployeData, position: Int) {
            binding.txtName.text = data.employee_name
            binding.txtAge.text = data.employee_age
            binding.txtDalary.text = data.employee_salary
        }
    }

    /**
     * The list is cleared and refilled with the caller's elements, then every row is redrawn.
     */
    fun updateData(list: List<EmployeData>) {
        mDataList.clear()
        mDataList.addAll(list)
        notifyDataSetChanged()
    }
}
