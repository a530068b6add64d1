/*
 * Fragment that shows a drawer list with one entry per string in the nav_drawer_labels array.
 * onCreate loads that array into a static field, and onCreateView turns it into NavDrawerItems for
 * a NavDrawerAdapter. Taps on the list go through RecyclerTouchListener, which hands them to a
 * DrawerTouchListener built around this fragment. The host activity calls setUp with its
 * DrawerLayout and Toolbar; setUp attaches a DrawerToggle and posts a DrawerSyncRunnable. onCreate
 * must run before createNavItems, because the labels are read from the static field.
 */
package com.mimemex.FluteRingtones;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentDrawer extends Fragment {

	/**
	 * Filled in onCreate and shared by every instance; createNavItems reads it, so it is null
	 * until that method has run on at least one instance.
	 */
	private static String[] labels = null;
	private static String TAG = FragmentDrawer.class.getSimpleName();

	private RecyclerView drawerList;


	/**
	 * Stored by setItemListener and package-visible, so other classes in this package can reach
	 * the listener the host supplied.
	 */
	DrawerItemListener itemListener;
	public void setItemListener(DrawerItemListener itemListener) {
		this.itemListener = itemListener;
	}


	View containerView;
	private NavDrawerAdapter drawerAdapter;

	/**
	 * Makes one item per label, titled with that label and kept in label order; an empty label
	 * array gives an empty list.
	 */
	public static List<NavDrawerItem> createNavItems() {
		List<NavDrawerItem> navItems = new ArrayList<NavDrawerItem>();
		for (int i = 0; i < FragmentDrawer.labels.length; i++) {
			NavDrawerItem navItem = new NavDrawerItem();
			navItem.setTitle(FragmentDrawer.labels[i]);
			navItems.add(navItem);

		}
		return navItems;

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Runs on every new instance, so the shared labels are refreshed from the resources each
		// time a drawer fragment is created.
		labels = getActivity().getResources().getStringArray(R.array.nav_drawer_labels);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View layout = inflater.inflate(R.layout.fragment_navigation_drawer,container, false);
		drawerList = (RecyclerView) layout.findViewById(R.id.drawerList);
		drawerAdapter = new NavDrawerAdapter(getActivity(), FragmentDrawer.createNavItems());
		drawerList.setAdapter(drawerAdapter);
		drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
		// The gesture detector decides which touches count as taps; DrawerTouchListener gets the
		// tapped child and its adapter position.
		drawerList.addOnItemTouchListener(new RecyclerTouchListener(getActivity(), drawerList, new DrawerTouchListener(this)));
		return layout;
	}

	/**
	 * Looks the drawer's container view up in the activity by fragmentId and keeps it and the
	 * layout in fields for later use.
	 */
	public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
		containerView = getActivity().findViewById(fragmentId);
		this.drawerLayout = drawerLayout;
		drawerToggle = new DrawerToggle(this,getActivity(),drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close,toolbar);
		// setDrawerListener replaces any listener set earlier, so calling setUp again swaps in the
		// new toggle.
		this.drawerLayout.setDrawerListener(drawerToggle);
		// Posting defers the runnable until the drawer layout's queued work, such as its layout
		// pass, has run.
		this.drawerLayout.post(new DrawerSyncRunnable(this));
	}

	DrawerLayout drawerLayout;

	ActionBarDrawerToggle drawerToggle;

	public static interface DrawerItemListener{
		void onItemClick(View view, int position);
	}

	public static interface RecyclerItemClickListener {
		void onItemClick(View view, int position);

		/**
		 * Only onItemClick is invoked by the touch listener in this file.
		 */
		void onItemLongClick(View view, int position);
	}

	/**
	 * Turns touches on the list into item clicks through a gesture detector.
	 * onInterceptTouchEvent always returns false, so the touch is passed on and never kept here.
	 */
	static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener{
		private GestureDetector gestureDetector;
		private RecyclerItemClickListener listener;

		public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final RecyclerItemClickListener listener) {
			this.listener = listener;
			gestureDetector = new GestureDetector(context, new RecyclerGestureListener(RecyclerTouchListener.this,recyclerView,listener));
		}

		@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

			// Returns null when the touch lands on empty space and not on an item, which skips the
			// click.
			View child = rv.findChildViewUnder(e.getX(), e.getY());
			// Report a click only when the gesture detector recognises a tap on a child
			if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
				// The position comes from the adapter, so it matches the label index used to build
				// the items; it can be RecyclerView.NO_POSITION (-1) for a view that is being
				// removed.
				listener.onItemClick(child, rv.getChildAdapterPosition(child));
			}
			return false;
		}

		@Override
		public void onTouchEvent(RecyclerView rv, MotionEvent e) {
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

		}

	}
}
