/*
 * Helpers for lists built with Amir_RVAdapter: wrapping item views as panels, measuring text,
 * reading layout manager and grid row facts, and translating positions for the loop adapters. The
 * loop position helpers return -1 when the adapter is not of the loop class they need.
 * EnableAdapterDataObserver is static and is what Amir_RVAdapter calls to route adapter change
 * notifications to events.
 */
package com.sylavio.freerv;

import android.text.Layout;
import android.text.StaticLayout;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.sylavio.freerv.utils.Filter;
import com.sylavio.freerv.utils.My_PanelWrapper;
import com.sylavio.freerv.utils.ViewHolderData;

import java.util.List;

@BA.ShortName("Amir_RVUtils")
public class Amir_RVUtils {


    public PanelWrapper GetParentFromItemObject(RecyclerView recyclerView,Object ItemObject) {
        My_PanelWrapper Panel = new My_PanelWrapper();
        // ItemObject must be a BALayout, as the adapter's panels are; any other view fails the
        // cast.
        Panel.setObject(((BALayout) ItemObject));
        return Panel;
    }

    public int GetTextHeight(TextView textView,CharSequence Text) {

        // Lays the text out at the width in the view's layout params minus horizontal padding, not
        // the measured width, so the result is meaningful only when those params hold a pixel
        // width. getLineTop of the line count is the bottom of the last line, which is the full
        // text height.
        StaticLayout myStaticLayout = new StaticLayout(Text,
                textView.getPaint(),
                (textView.getLayoutParams().width -textView.getPaddingLeft() - textView.getPaddingRight()),
                Layout.Alignment.ALIGN_NORMAL,
                1.0f,
                0.0f, true);
        return myStaticLayout.getLineTop(myStaticLayout.getLineCount());
    }

    public float GetTextWidth(TextView textView) {
        CanvasWrapper c = new CanvasWrapper();
        CanvasWrapper.BitmapWrapper b = new CanvasWrapper.BitmapWrapper();
        // The 1-pixel bitmap only gives the canvas something to wrap for measuring; the cast below
        // needs the view's text to be a plain String.
        b.InitializeMutable(1,1);
        c.Initialize2(b.getObject());
        return c.MeasureStringWidth((String) textView.getText(),textView.getTypeface(),textView.getTextSize());
    }


    public ViewHolderData GetViewHolder(BA ba) {
        // The sender is the holder only inside events the adapter raises with it:
        // _onbindviewholder, _onloadanimation, _getloopposition and _onviewrecycled. Click events
        // send the view and _oncreateviewholder the parent.
        return new ViewHolderData().Initialize(((RecyclerView.ViewHolder) ba.getSender()));
    }

    public String GetRVLayoutName(RecyclerView recyclerView) {
        // Gives, for example, GridLayoutManager; a subclass reports its own name.
        return recyclerView.getLayoutManager().getClass().getSimpleName();
    }

    public int GetLoopPosition(RecyclerView.Adapter adapter,int viewPosition,int loopPosition){
        if (adapter instanceof Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper) {
            return ((Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper)adapter).getClosestPosition(viewPosition,loopPosition);
        }
        return -1;
    }

    public int GetLoopNextPosition(RecyclerView.Adapter adapter,int viewPosition,int loopPosition){

        if (adapter instanceof Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper) {
            return ((Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper) adapter).GetNextPositionOnFullLoop(viewPosition, loopPosition);
        }
        return -1;
    }

    public int GetLoopPrevPosition(RecyclerView.Adapter adapter,int viewPosition,int loopPosition){
        if (adapter instanceof Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper) {
            return ((Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper) adapter).GetPrevPositionOnFullLoop(viewPosition, loopPosition);
        }
        return -1;
    }

    /**
     * The plain adapter also gets -1 here, though its own mapping leaves positions unchanged.
     */
    public int GetPositionFromLoop(RecyclerView.Adapter adapter,int position){
        if (adapter instanceof Amir_RVAdapter.Amir_RVLoopAdapterWrapper) {
            return ((Amir_RVAdapter.Amir_RVLoopAdapterWrapper)adapter).mapPositionToReal(position);
        }else if (adapter instanceof Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper) {
            return ((Amir_RVAdapter.Amir_RVLoopTwoAdapterWrapper)adapter).mapPositionToReal(position);
        }
        return -1;
    }




    /**
     * Each call registers a new observer. For each overridden callback the matching event runs if
     * its sub exists, and the base callback is skipped only when the event returns Boolean true;
     * false, null or any other value lets it run. Moves are not overridden and raise no event,
     * while the payload form of item changes reaches onItemRangeChanged through the library
     * default.
     */
    public static void EnableAdapterDataObserver(RecyclerView.Adapter adapter,BA ba, String EventName) {
        final String ev = EventName.toLowerCase(BA.cul);
            adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    if (ba.subExists(ev + "_onchanged")) {
                        Object o = ba.raiseEvent(null, ev + "_onchanged");
                        if (o!=null) {
                            if (!(o instanceof Boolean) || !(boolean)o) {
                                super.onChanged();
                            }

                        } else {
                            super.onChanged();
                        }
                    } else {super.onChanged();}
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    if (ba.subExists(ev + "_onitemrangechanged")) {
                        Object o = ba.raiseEvent(null, ev + "_onitemrangechanged",positionStart,itemCount);
                        if (o!=null) {
                            if (!(o instanceof Boolean) ||  !(boolean)o) {
                                super.onItemRangeChanged(positionStart, itemCount);
                            }
                        } else {
                            super.onItemRangeChanged(positionStart, itemCount);
                        }
                    } else {super.onItemRangeChanged(positionStart, itemCount);}
                }




                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    if (ba.subExists(ev + "_onitemrangeinserted")) {
                        Object o = ba.raiseEvent(null, ev + "_onitemrangeinserted",positionStart,itemCount);
                        if (o!=null) {
                            if (!(o instanceof Boolean) ||  !(boolean)o) {
                                super.onItemRangeInserted(positionStart, itemCount);
                            }
                        } else {
                            super.onItemRangeInserted(positionStart, itemCount);
                        }
                    } else {super.onItemRangeInserted(positionStart, itemCount);}
                }




                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    if (ba.subExists(ev + "_onitemrangeremoved")) {
                        Object o = ba.raiseEvent(null, ev + "_onitemrangeremoved",positionStart,itemCount);
                        if (o!=null) {
                            if (!(o instanceof Boolean) ||  !(boolean)o) {
                                super.onItemRangeRemoved(positionStart, itemCount);
                            }
                        } else {
                            super.onItemRangeRemoved(positionStart, itemCount);
                        }
                    } else {super.onItemRangeRemoved(positionStart, itemCount);}

                }
            });
    }

    public Filter FilterSearchList(String SearchTXT, List<Object> AllList) {
        return new Filter(SearchTXT,AllList);
    }

    /**
     * ViewIndex counts the children currently attached, not adapter positions; after scrolling,
     * child 0 can hold any adapter position.
     */
    public int ViewIndexToAdapterPosition(RecyclerView recyclerView,int ViewIndex){
      return  recyclerView.getChildAdapterPosition(recyclerView.getChildAt(ViewIndex));
    }

    public View ViewIndexToItemObject(RecyclerView recyclerView,int ViewIndex){
        return  recyclerView.getChildAt(ViewIndex);
    }


    public ViewHolderData ViewIndexToViewHolder(RecyclerView recyclerView,int ViewIndex) {
        // Same child lookup, returning that child's holder wrapped.
        return new ViewHolderData().Initialize(recyclerView.getChildViewHolder(recyclerView.getChildAt(ViewIndex)));
    }

    /**
     * Requires a GridLayoutManager, and ViewIndex is passed to the span lookup as an adapter
     * position. Example: 3 spans, 10 items, index 9 at span 0 gives 3+9-0=12 > 9, so it is true;
     * index 7 at span 1 gives 9, so it is false. An item spanning more columns counts the row in
     * items of its own span size: a full-width index 9 gives 3/3+9-0/3=10 > 9, so it is true.
     */
    public boolean IsLastRow(int ViewIndex,RecyclerView recyclerView){
        GridLayoutManager gm = (GridLayoutManager) recyclerView.getLayoutManager();
        int spanCount = gm.getSpanCount();
        int spanSize = gm.getSpanSizeLookup().getSpanSize(ViewIndex);
        int spanIndex =  gm.getSpanSizeLookup().getSpanIndex(ViewIndex, spanCount);
        int itemCount = recyclerView.getAdapter().getItemCount();

        if (spanSize==1){
            return (spanCount + ViewIndex - spanIndex) > itemCount -1;
        } else {
            return spanCount / spanSize + ViewIndex - (spanIndex / spanSize) > itemCount -1;
        }
    }

    public int GetSpanSize(int ViewIndex,RecyclerView recyclerView){
        GridLayoutManager gm = (GridLayoutManager) recyclerView.getLayoutManager();
        // Requires a GridLayoutManager; ViewIndex is passed to the span lookup as an adapter
        // position, and the default lookup gives 1 for every item.
        return  gm.getSpanSizeLookup().getSpanSize(ViewIndex);
    }

    public boolean IsFirstRow(int ViewIndex ,RecyclerView recyclerView){
        GridLayoutManager gm = (GridLayoutManager) recyclerView.getLayoutManager();
        int spanCount = gm.getSpanCount();
        // Span group index 0 is the first row: with 3 spans and single-span items, positions 0 to
        // 2 are in it; if item 0 spans all 3, only position 0 is.
        return  gm.getSpanSizeLookup().getSpanGroupIndex(ViewIndex, spanCount) == 0;
    }

}
