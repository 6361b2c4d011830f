/*
 * Binds the RecyclerView field of ElectionListActivity from the window's decor view by default,
 * and clears it in unbind.
 */
package com.cyrebex.android.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class ElectionListActivity_ViewBinding implements Unbinder
{
	private ElectionListActivity target;
	public ElectionListActivity_ViewBinding(ElectionListActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	public ElectionListActivity_ViewBinding(ElectionListActivity target, View source)
	{
		this.target = target;
		// This fails at once with the field name if the id is missing or is not a RecyclerView.
		target.recyclerViewElectionList=  Utils.findRequiredViewAsType(source, R.id.recyclerViewElectionList, "field 'recyclerViewElectionList'", RecyclerView.class);
	}

	@Override
	public void unbind()
	{
		ElectionListActivity target=this.target;
		// The target is cleared on the first unbind, so calling it again throws.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.recyclerViewElectionList = null;
	}
}
