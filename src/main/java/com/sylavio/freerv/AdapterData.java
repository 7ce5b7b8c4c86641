/*
 * Forwards item counts, view types, ids, stable-id settings and change notifications to the
 * adapter given to the constructor, adding no state or checks of its own. Notifications reach
 * every observer registered on that adapter, including the event observer that
 * Amir_RVUtils.EnableAdapterDataObserver attaches.
 */
package com.sylavio.freerv;

import androidx.recyclerview.widget.RecyclerView;

public class AdapterData {

    /**
     * Set only by the constructor; every method dereferences it, so a null adapter fails on the
     * first call.
     */
    RecyclerView.Adapter adapter;

    public AdapterData(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
    }

    public int getItemCount() {return adapter.getItemCount();}
    public final boolean getHasObservers() {return adapter.hasObservers();}
    public void NotifyDataSetChanged() {adapter.notifyDataSetChanged();}
    /**
     * A range of one item, so it has the same effect as NotifyItemChanged below.
     */
    public void NotifyDataItemChanged(int position) {adapter.notifyItemRangeChanged(position,1);}
    public void NotifyDataItemChanged2(int position, int size) {adapter.notifyItemRangeChanged(position,size);}
    public void NotifyDataItemInserted(int position) {adapter.notifyItemRangeInserted(position,1);}
    public void NotifyDataItemRangeInserted(int startIndex, int count) {adapter.notifyItemRangeInserted(startIndex,count);}
    public void NotifyDataItemRemoved(int position) {adapter.notifyItemRangeRemoved(position,1);}
    public void NotifyDataItemRangeRemoved(int startIndex, int count) {adapter.notifyItemRangeRemoved(startIndex,count);}
    public void NotifyItemInserted(int position) {adapter.notifyItemInserted(position);}
    public void NotifyItemRemoved(int position) {adapter.notifyItemRemoved(position);}
    public void NotifyItemChanged(int position) {adapter.notifyItemChanged(position);}
    public void NotifyItemChanged2(int position, Object payload)  {adapter.notifyItemChanged(position,payload);}
    public void NotifyItemMoved(int fromPosition, int toPosition) {adapter.notifyItemMoved(fromPosition,toPosition);}
    public int ItemViewType(int position) {return adapter.getItemViewType(position);}
    /**
     * For the Amir_RVAdapter wrappers this is the _getitemid result, or -1 when that sub is
     * missing or returns null.
     */
    public long ItemId(int position) {return adapter.getItemId(position);}
    public void setHasStableIds(boolean hasStableIds) {adapter.setHasStableIds(hasStableIds);}
    public final boolean getHasStableIds() {return adapter.hasStableIds();}


}
