/*
 * Binds LoginActivity's phone field, captcha image, captcha field and rules checkbox from a root
 * view, the window's decor view by default, and nulls them again in unbind.
 */
package com.cyrebex.android.activities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrebex.android.R;

public class LoginActivity_ViewBinding implements Unbinder
{
	private LoginActivity target;
	public LoginActivity_ViewBinding(LoginActivity target)
	{
		this(target, target.getWindow().getDecorView());
	}

	public LoginActivity_ViewBinding(LoginActivity target, View source)
	{
		this.target = target;
		// Each lookup checks the view type, so a layout whose id points to another kind of view
		// fails here with the named field.
		target.edtPhoneNumber=  Utils.findRequiredViewAsType(source, R.id.edtPhoneNumber, "field 'edtPhoneNumber'", EditText.class);
		target.imgCaptcha=  Utils.findRequiredViewAsType(source, R.id.imgCaptcha, "field 'imgCaptcha'", ImageView.class);
		target.edtCaptcha=  Utils.findRequiredViewAsType(source, R.id.edtCaptcha, "field 'edtCaptcha'", EditText.class);
		target.checkBox=  Utils.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", AppCompatCheckBox.class);
	}

	@Override
	public void unbind()
	{
		LoginActivity target=this.target;
		// unbind works only once; the target is cleared before the fields so that a repeated call
		// throws.
		if(target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		target.edtPhoneNumber = null;
		target.imgCaptcha = null;
		target.edtCaptcha = null;
		target.checkBox = null;
	}
}
