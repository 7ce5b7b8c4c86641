/*
 * Builds a RecyclerView adapter whose item count, panel creation, binding, view types, ids,
 * recycling and item clicks are all answered by raising events named from a lowercased prefix.
 * Initialize picks one of three adapter classes by loop mode and must run before the other
 * methods, which use the adapter field. Both loop adapters report Integer.MAX_VALUE items whenever
 * the data is non-empty and map each adapter position back to a data index for binding and click
 * events. The full-loop adapter also keeps a moving window so the list scrolls endlessly both
 * ways.
 */
package com.sylavio.freerv;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

import com.sylavio.freerv.utils.My_PanelWrapper;

@BA.ShortName("Amir_RVAdapter")
public class Amir_RVAdapter extends AbsObjectWrapper<Amir_RVAdapter.Amir_RVAdapterWrapper> {
    Amir_RVAdapterWrapper adapter;

    public int LOOP_NEVER = 0;
    public int LOOP_BOTTOM = 1;
    public int LOOP_FULL = 2;

    public Amir_RVAdapter(){}

    /**
     * Any LoopMode other than the three values falls back to the plain adapter. ba and ev are set
     * here, before the adapter is attached, because every adapter callback raises its events
     * through them.
     */
    public void Initialize(BA ba, String EventName, int LoopMode) {
        if (LoopMode == LOOP_NEVER) {
            adapter = new Amir_RVAdapterWrapper();
        } else if(LoopMode == LOOP_BOTTOM) {
            adapter = new Amir_RVLoopAdapterWrapper();
        } else if(LoopMode == LOOP_FULL) {
            adapter = new Amir_RVLoopTwoAdapterWrapper();
        } else {
            adapter = new Amir_RVAdapterWrapper();
        }
        adapter.ba = ba;
        adapter.ev = EventName.toLowerCase(BA.cul);
        setObject(adapter);
    }


    public int getLoopMode(){
        if (adapter instanceof Amir_RVLoopTwoAdapterWrapper){
            return LOOP_FULL;
        } else if (adapter instanceof Amir_RVLoopAdapterWrapper){
            return LOOP_BOTTOM;
        } else {return LOOP_NEVER;}
    }

    @Override
    @BA.Hide
    public void setObject(Amir_RVAdapterWrapper object) {
        super.setObject(object);
        adapter = object;

    }

    public void IntoRecyclerView(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
    }


    /**
     * Fixes every panel created after this call to w by h at 0,0; with usingLayoutSize set,
     * onCreateViewHolder stops deriving the size from the list. Panels already created keep their
     * size.
     */
    public void SetLayout(int w, int h) {
        this.adapter.left = 0;
        this.adapter.top = 0;
        this.adapter.w = w;
        this.adapter.h = h;
        this.adapter.usingLayoutSize = true;
    }





    /**
     * Each call registers another observer, so calling it twice raises each data event twice.
     */
    public void EnableAdapterDataObserver() {
        Amir_RVUtils.EnableAdapterDataObserver(adapter, adapter.ba, adapter.ev);
    }


    @BA.Hide
    public class Amir_RVLoopTwoAdapterWrapper extends Amir_RVAdapterWrapper {
        private static final int NOT_INITIALIZED = -1;
        private static final int RESET_BOUND = 100;
        private int currentRangeStart;
        int item;
        RecyclerView recyclerView;

        // Moves the current range window when the position leaves it and returns the position inside the real data
        public int mapPositionToReal(int position) {
            // With item 5 and the window at 1073741823, position 1073741830 gives 7, so the result
            // is 2 and the window moves to 1073741828; position 1073741820 gives -3, floorMod
            // turns it into 2, and the window moves to 1073741818.
            int rangeStart = currentRangeStart;
            int realPosition = position - rangeStart;

            if (realPosition >= item) {
                realPosition %= item;
                rangeStart = position - realPosition;
                currentRangeStart = rangeStart;

                // When the window comes within RESET_BOUND of the last reported position, it is
                // recentred with the same offset so forward scrolling can go on.
                if (Integer.MAX_VALUE - rangeStart <= RESET_BOUND) {
                    resetRange(realPosition);
                }
            } else if (realPosition < 0) {
                realPosition = Math.floorMod(realPosition, item);
                rangeStart = position - realPosition;
                currentRangeStart = rangeStart;

                if (rangeStart <= RESET_BOUND) {
                    // Recentres with the same offset, so the scrolled-to position maps to the
                    // value returned below.
                    resetRange(realPosition);
                }
            }

            return realPosition;
        }

        /**
         * Puts the window back at Integer.MAX_VALUE / 2 and scrolls so the shown position maps to
         * data index offset; with no attached list only the window moves.
         */
        private void resetRange(int offset) {
            currentRangeStart = Integer.MAX_VALUE / 2;
            if (recyclerView != null) {
                recyclerView.getLayoutManager().scrollToPosition(currentRangeStart + offset);
            }
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            super.onAttachedToRecyclerView(recyclerView);
            currentRangeStart = NOT_INITIALIZED;
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public int getItemCount() {
            // The first count after attaching places the window and scrolls to its start, so the
            // list opens on data index 0 in the middle of the range.
            if (currentRangeStart == NOT_INITIALIZED) {
                resetRange(0);
            }
            item = super.getItemCount();
            return item != 0 ? Integer.MAX_VALUE : 0;
        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (ba.subExists(ev + "_getloopposition")) {
                My_PanelWrapper Panel = new My_PanelWrapper();
                Panel.setObject(((BALayout) holder.itemView));
                // For a position outside the window, this first mapping shifts the window to it
                // and the second one then lands inside it, giving the same index.
                ba.raiseEvent(holder, ev + "_getloopposition", Panel, position,mapPositionToReal(position));
            }
            super.onBindViewHolder(holder, mapPositionToReal(position));
        }



        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(mapPositionToReal(position));
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(mapPositionToReal(position));
        }

        /**
         * Returns the adapter position of data index viewPosition nearest LoopPos, choosing
         * between the current window and the one after or before it. With window 1000, item 5,
         * index 2: LoopPos 1004 gives current 1002 and next 1007, distances 2 and 3, so 1002;
         * LoopPos 1001 gives previous 997, distances 4 and 1, so 1002. Equal distances pick next
         * above current and current below it.
         */
        public int getClosestPosition(int viewPosition,int LoopPos){
            int current = currentRangeStart + viewPosition;
            int result;
            if (current==LoopPos) {
                result = current;
            }else{

                if(current<LoopPos){
                    int next = (currentRangeStart+ item + viewPosition);
                    if ((LoopPos-current)<next-LoopPos) {
                        result = current;
                    }else{
                        result = next;
                    }

                }else {
                    int previous = (currentRangeStart- item + viewPosition);
                    if ((LoopPos-previous)<current-LoopPos) {
                        result = previous;
                    }else{
                        result = current;
                    }
                }

            }

            return result;
        }

        /**
         * Only weighs the current and next window; a LoopPos below current makes the first
         * distance negative, so current is returned. With window 1000, item 5, index 2, LoopPos
         * 1006: distances 4 and 1, so 1007.
         */
        public int GetNextPositionOnFullLoop(int viewPosition,int LoopPos){
            int current = currentRangeStart + viewPosition;
            int next = (currentRangeStart + item + viewPosition);

            int result;

                if ((LoopPos-current)<next-LoopPos) {
                    result = current;
                }else{
                    result = next;
                }


            return result;
        }

        /**
         * With window 1000, item 5, index 2, LoopPos 999: previous 997 is 2 away and current 1002
         * is 3 away, so 997; a tie returns current.
         */
        public int GetPrevPositionOnFullLoop(int viewPosition,int LoopPos){
            int current = currentRangeStart + viewPosition;
            int previous = (currentRangeStart - item + viewPosition);
            int result;

                if ((LoopPos-previous)>=current-LoopPos) {
                    result = current;
                }else{
                    result = previous;
                }


            return result;
        }

    }

    @BA.Hide
    public class Amir_RVLoopAdapterWrapper extends Amir_RVAdapterWrapper {

        int item;
        @Override
        public int getItemCount() {
            item = super.getItemCount();
            return item != 0 ? Integer.MAX_VALUE : 0;
        }



        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (ba.subExists(ev + "_getloopposition")) {
                My_PanelWrapper Panel = new My_PanelWrapper();
                Panel.setObject(((BALayout) holder.itemView));
                ba.raiseEvent(holder, ev + "_getloopposition", Panel, position, mapPositionToReal(position));
            }
            super.onBindViewHolder(holder, mapPositionToReal(position));
        }



        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(mapPositionToReal(position));
        }

        @Override
        public long getItemId(int position) {
            return super.getItemId(mapPositionToReal(position));
        }


        public int mapPositionToReal(int position) {
            return position % item;
        }
    }



    @BA.Hide
    public class Amir_RVAdapterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
        @BA.Hide
        public BA ba;


        @BA.Hide
        public String ev;

        int h;
        int left;
        int top;
        int w;

        boolean usingLayoutSize = false;

        private int lastsize = 0;

        @Override
        public int getItemCount() {
            if (ba.subExists(ev + "_getitemcount")) {
                Object r = ba.raiseEvent(null, ev + "_getitemcount");
                if (r==null){
                    return lastsize;
                } else {
                    int re = (Integer) r;
                    if (re>-1){
                        lastsize = re;
                        return re;
                    }
                }
            }
            return 0;
        }

        RecyclerView rv = null;

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            rv = recyclerView;
            super.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {

            rv = null;
            super.onDetachedFromRecyclerView(recyclerView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            if (holder!=null){
                if (holder.itemView!=null) {
                    My_PanelWrapper Panel = new My_PanelWrapper();
                    Panel.setObject(((BALayout) holder.itemView));
                    // Listeners are reattached on each bind; click events report the holder's
                    // position when they happen, so items moved by inserts or removals report
                    // where they are now.
                    addClickListeners(holder, Panel);
                    // Raised unconditionally, unlike the optional events. The position is the one
                    // this method receives, so the loop adapters hand in the mapped data index.
                    ba.raiseEvent(holder, ev + "_onbindviewholder", Panel, position);
                    if (ba.subExists(ev + "_onloadanimation")) {
                        ba.raiseEvent(holder, ev + "_onloadanimation", Panel, position);
                    }
                }
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Without SetLayout, height is always 50 and width is recomputed per panel: a
            // 1080-pixel list with a 3-span grid gives 360; linear or other managers get the full
            // list width; with no list or no layout manager the parent's width is used.
            if(!usingLayoutSize) {
                if (rv!=null){
                    RecyclerView.LayoutManager l = rv.getLayoutManager();
                    if (l!=null){
                        left = 0;
                        top = 0;
                        h = 50;
                        if (l instanceof GridLayoutManager) {
                            int spanCount = ((GridLayoutManager)l).getSpanCount();
                             w = ((rv.getWidth()) / spanCount);

                        } else if (l instanceof StaggeredGridLayoutManager){
                            int spanCount = ((StaggeredGridLayoutManager)l).getSpanCount();
                            w = ((rv.getWidth()) / spanCount);
                        } else if (l instanceof LinearLayoutManager) {
                            w = rv.getWidth();
                        } else{
                            w = rv.getWidth();
                        }
                    }else{
                        left = 0;
                        top = 0;
                        w = parent.getWidth();
                        h = 50;
                    }
                }else{
                    left = 0;
                    top = 0;
                    w = parent.getWidth();
                    h = 50;
                }
            }

            // The panel is a fresh BALayout; _oncreateviewholder fills it, and the holder wraps it
            // so binding and recycling can cast itemView back to BALayout.
            My_PanelWrapper Panel = new My_PanelWrapper();
            Panel.setObject(new BALayout(parent.getContext()));
            Panel.getObject().setLayoutParams(new BALayout.LayoutParams(left, top, w, h));
            ba.raiseEvent(parent, ev + "_oncreateviewholder", Panel, viewType);
            return new RecyclerView.ViewHolder(Panel.getObject()) {
            };
        }

        @Override
        public int getItemViewType(int position) {

            Object r = null;
            int re = 0;
            if (ba.subExists(ev + "_getitemviewtype")) {
                r = ba.raiseEvent(null, ev + "_getitemviewtype",position);
                if (r==null){

                } else {
                    re = (Integer) r;
                }
            }
            return re;
        }
        @Override
        public long getItemId(int position) {
            Object r = null;
            // -1 equals RecyclerView.NO_ID and stands when the sub is missing or returns null; a
            // non-null result must be a Long.
            long re = -1;
            if (ba.subExists(ev + "_getitemid")) {
                r = ba.raiseEvent(null, ev + "_getitemid",position);
                if (r==null){

                } else {
                    re =  (Long) r;
                }
            }
            return re;
        }


        @Override
        public void onViewRecycled(RecyclerView.ViewHolder holder) {
            super.onViewRecycled(holder);
            if (ba.subExists(ev + "_onviewrecycled")) {
                My_PanelWrapper Panel = new My_PanelWrapper();
                Panel.setObject(((BALayout) holder.itemView));
                // The position is sent unmapped, so with the loop adapters it is not converted to
                // a data index.
                ba.raiseEvent(holder,ev +"_onviewrecycled", Panel,holder.getAdapterPosition());
            }
        }


        /** The data index of an adapter position; the loop adapters map it into their data. */
        public int mapPositionToReal(int position) {
            return position;
        }

        /**
         * Only subs that exist get a listener; each reads the holder's adapter position when it
         * fires and passes it through mapPositionToReal, which the loop adapters override.
         */
        private void addClickListeners(final RecyclerView.ViewHolder holder, final My_PanelWrapper Panel) {
            if (ba.subExists(ev + "_onitemclick")) {
                Panel.getObject().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ba.raiseEvent(v,ev+"_onitemclick",Panel,mapPositionToReal(holder.getAdapterPosition()));
                    }
                });
            }
            if (ba.subExists(ev + "_onitemlongclick")) {
                Panel.getObject().setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        ba.raiseEvent(v,ev+"_onitemlongclick",Panel,mapPositionToReal(holder.getAdapterPosition()));
                        // Returning false leaves the long press unconsumed, so a click can still
                        // be delivered when the finger lifts.
                        return false;
                    }
                });
            }
            if (ba.subExists(ev + "_onitemtouch")) {
                Panel.getObject().setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        ba.raiseEvent(v,ev+"_onitemtouch",Panel,mapPositionToReal(holder.getAdapterPosition()),event.getAction(),event.getX(),event.getY());
                        // Returning false lets the view's own touch handling run, so click and
                        // long-click listeners still fire.
                        return false;
                    }
                });
            }
        }

    }
}
