/*
 * Shows a caller-owned mutable list of URLs, one row per entry. Delete removes the entry from that
 * same list before notifying, so the caller's list and the rows stay in step. It then reports the
 * old index through DeleteItemListener.
 */
package com.alretra.alretra3.module.service.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.alretra.alretra3.databinding.AdapterFileListBinding

/**
 * List of uploaded file URLs, shown by file name. Tapping a row asks the listener to show the
 * file; the delete button removes it from the list and reports its position.
 */
class FileListAdapter(private val list: MutableList<String>, private val listener: DeleteItemListener) :
    RecyclerView.Adapter<FileListAdapter.ViewHolder>() {

    class ViewHolder(val binding: AdapterFileListBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AdapterFileListBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val url = list[position]
        // A row for "dir/sub/a.png" reads "a.png"; a string with no slash shows whole.
        holder.binding.content.text = url.substringAfterLast('/')
        holder.binding.content.setOnClickListener { listener.showImage(url) }
        holder.binding.deleteBtn.setOnClickListener {
            // The position is read at click time, because earlier removals shift rows and the
            // position given to onBindViewHolder would be stale.
            val index = holder.bindingAdapterPosition
            if (index == RecyclerView.NO_POSITION) return@setOnClickListener
            list.removeAt(index)
            notifyItemRemoved(index)
            listener.result(index)
        }
    }

    interface DeleteItemListener {
        fun showImage(url: String?)
        fun result(position: Int)
    }
}
