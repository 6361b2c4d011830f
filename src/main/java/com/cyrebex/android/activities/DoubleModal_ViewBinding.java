/*
 * Binds DoubleModal's four view fields by looking each id up in a root view, which by default is
 * the window's decor view, and clears them again in unbind.
 */
package com.cyrebex.android.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;
import com.cyrebex.android.view.CustomFontTextView;

public class DoubleModal_ViewBinding implements Unbinder
{
	private DoubleModal target;
	public DoubleModal_ViewBinding(DoubleModal target)
	{
		this(target, target.getWindow().getDecorView());
	}

	public DoubleModal_ViewBinding(DoubleModal target, View source)
	{
		this.target = target;
		// The find-required lookups fail with the quoted field name if the id is missing or has
		// the wrong type, instead of leaving the field null.
		target.title=  Utils.findRequiredViewAsType(source, R.id.txtActionBarTitle, "field 'title'", CustomFontTextView.class);
		target.maintext=  Utils.findRequiredViewAsType(source, R.id.dm_maintext, "field 'maintext'", CustomFontTextView.class);
		target.createacc= Utils.findRequiredView(source, R.id.dm_createacc, "field 'createacc'");
		target.history= Utils.findRequiredView(source, R.id.dm_show_history, "field 'history'");
	}

	@Override
	public void unbind()
	{
		DoubleModal target=this.target;
		// A second unbind call throws, because the first one sets target to null.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.title = null;
		target.maintext=null;
		target.createacc=null;
		target.history=null;
	}
}
