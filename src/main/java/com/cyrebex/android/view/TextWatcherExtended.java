/*
 * Keeps an EditText to one character. It calls goNext once the field holds one character and
 * goBack when delete is pressed while the field is empty. Longer text is cut to its first
 * character, and the rest goes to setNext. Only the key listener is registered here;
 * afterTextChanged runs only if the caller also adds this as a text watcher.
 */
package com.cyrebex.android.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

public abstract class TextWatcherExtended implements TextWatcher, View.OnKeyListener {

  private static final int maxLenght = 1;
  EditText editText;
  public int afterLenght;
  private boolean flag1 = false;
  private boolean flag2 = false;

  public TextWatcherExtended(EditText editText) {
    super();
    this.editText = editText;
    editText.setOnKeyListener(this);
  }

  public abstract void goBack();

  public abstract void goNext();

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {

  }

  @Override
  public void afterTextChanged(Editable s) {

    // The length is saved so that onKey can tell whether the field is empty.
    afterLenght = s.length();
    if (s.length() == maxLenght) {
      goNext();
    } else if (s.length() > maxLenght) {
      // Pasting "123" keeps "1" and passes "23" to setNext. Calling setText runs this method again
      // with length 1, which then calls goNext.
      afterLenght = maxLenght;
      editText.setText("" + s.charAt(0));
      setNext(s.toString().substring(1));
    }
  }

  public abstract void setNext(String set);

  @Override
  public boolean onKey(View v, int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_DEL && afterLenght == 0) {
      goBack();
    }
    // Returning false lets the delete key still be handled normally.
    return false;
  }

}
