/*
 * Gesture callbacks for the drawer's RecyclerView. onSingleTapUp returns true without acting,
 * which makes GestureDetector report the tap as handled. A long press is matched to the child
 * under the finger and forwarded to clickListener. drawerListener is stored but never read.
 */
package com.mimemex.FluteRingtones;

import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class RecyclerGestureListener extends GestureDetector.SimpleOnGestureListener {
    final FragmentDrawer.RecyclerTouchListener drawerListener;
    final FragmentDrawer.RecyclerItemClickListener clickListener;
    final RecyclerView recyclerView;

    RecyclerGestureListener(FragmentDrawer.RecyclerTouchListener drawer, RecyclerView recyclerView, FragmentDrawer.RecyclerItemClickListener clickListener) {
        this.drawerListener = drawer;
        this.recyclerView = recyclerView;
        this.clickListener = clickListener;
    }

    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    public void onLongPress(MotionEvent e) {
        // Does nothing over empty space or when clickListener is null. Otherwise it passes the
        // child and its adapter position.
        View child = this.recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (child != null && this.clickListener != null) {
            // getChildAdapterPosition returns RecyclerView.NO_POSITION (-1) for a child that no
            // longer has an adapter position, and that value is passed on unchanged.
            this.clickListener.onItemLongClick(child, this.recyclerView.getChildAdapterPosition(child));
        }
    }
}
