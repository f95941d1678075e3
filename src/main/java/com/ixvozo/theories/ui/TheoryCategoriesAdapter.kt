/*
 * Shows theory categories as rows of titles in a RecyclerView and reports a tapped row's Category
 * to the listener given at construction. The list lives in one private field that setItems swaps
 * out. getItemCount and onBindViewHolder read that field by position, so a new list shows only
 * after setItems tells the adapter it changed.
 */
package com.ixvozo.theories.ui

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theories.core.entity.Category
import app.util.ViewExtensionsKt
import com.blackOak.ixvozo.R

/**
 * Plain adapter over the theory categories. setItems replaces the list and redraws every row.
 */
class TheoryCategoriesAdapter(private val listener: OnCategoryClickListener) :
    RecyclerView.Adapter<TheoryCategoriesAdapter.CategoryViewHolder>() {

    interface OnCategoryClickListener {
        fun onCategoryClick(item: Category)
    }

    private var items: List<Category> = emptyList()

    fun setItems(items: List<Category>) {
        this.items = items
        // Without this call the RecyclerView keeps the old count and rows. It redraws every row
        // rather than diffing, even when only one changed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = CategoryViewHolder(
        ViewExtensionsKt.inflateView(parent, R.layout.list_item_theory_category, false)
    )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val item = items[position]
        holder.titleView.text = item.title
        // The lambda captures this row's item, and a recycled holder gets a new listener on each
        // bind, so a tap never reports the category the holder showed before.
        holder.itemView.setOnClickListener { listener.onCategoryClick(item) }
    }

    class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.tv_title)
    }
}
