/*
 * An on-screen keypad inflated from item_keypad, where every Button and ImageButton uses this view
 * as its click and touch listener. A click writes the button's text over the target EditText's
 * selection, while the two aux keys run leftAction and rightAction instead. Pressing the right key
 * clicks it at once and posts repeatRunnable after 500 ms, which is removed on release; while that
 * key is held, touches on other keys are swallowed. The target is inputEditText when set,
 * otherwise the focused EditText found in the window.
 */
package com.privolor.components;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.HapticFeedbackConstants;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;

import com.privolor.business.R;

import java.util.ArrayList;
import java.util.List;

import actions.DispatchingAction;

import runnables.DispatchingRunnable;

import ui.Action;

public class KeypadView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
	
	
	public Action leftAction;
	public Action rightAction;
	/**
	 * Set between down and up or cancel on the right aux key; onTouch checks it to swallow other
	 * keys in the meantime.
	 */
	public boolean rightPressed = false;
	public final Handler handler = new Handler();
	public View lastPressedView;
	public EditText inputEditText = null;
	public final DispatchingRunnable repeatRunnable = new DispatchingRunnable(this, 13);
	public final DispatchingAction backspaceAction = new DispatchingAction(this, 11);
	public final AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
	
	public KeypadView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.item_keypad, this, true);
		setAuxButton(R.drawable.ic_backspace_white, backspaceAction);
		for (View it : getButtons()) {
			it.setOnClickListener(this);
			it.setOnTouchListener(this);
		}
	}
	
	/**
	 * Walks depth-first, adding buttons without descending into them and searching other
	 * ViewGroups, so keys come back in layout order.
	 */
	public static ArrayList collectButtons(ViewGroup viewGroup) {
		ArrayList list = new ArrayList();
		for (int i = 0; i < viewGroup.getChildCount(); ++i) {
			View v = viewGroup.getChildAt(i);
			if (v instanceof Button || v instanceof ImageButton)
				list.add(v);
			else if (v instanceof ViewGroup)
				list.addAll(collectButtons((ViewGroup) v));
		}
		return list;
	}
	
	public static void animatePress(View view, boolean animateDown, long duration) {
		view.animate().scaleX(animateDown ? 1.7F : 1.0F).scaleY(animateDown ? 1.7F : 1.0F).setDuration(duration).start(); //scales the key up while it is pressed
	}
	
	public static EditText editTextOf(KeypadView keypadView) {
		return keypadView.getEditText();
	}
	
	private List<View> getButtons() {
		return collectButtons(this);
	}
	
	/**
	 * An explicit inputEditText wins and is given focus; otherwise the first focused EditText in
	 * downward focus order is returned, or null.
	 */
	private EditText getEditText() {
		for (View it : getRootView().getFocusables(View.FOCUS_DOWN)) {
			if (inputEditText != null) {
				inputEditText.requestFocus();
				return inputEditText;
			} else if (it.hasFocus() && it instanceof EditText) {
				return (EditText) it;
			}
		}
		return null;
	}
	
	public final void setAuxButton(int iconRes, Action action) {
		AppCompatImageButton auxButton = findViewById(R.id.right_aux);
		auxButton.setImageResource(iconRes);
		rightAction = action;
		if (action != backspaceAction) animatePress(auxButton, false, 0L);
	}
	
	@Override
	public final void onClick(View view) {
		EditText editText = getEditText();
		if (editText != null) {
			CharSequence replacement;
			if (view instanceof Button) replacement = ((Button) view).getText();
			else replacement = "<backspace>";
			int selectionStart = editText.getSelectionStart();
			int selectionEnd;
			// A value of -1 means no selection, so both ends move to the text end and the key
			// appends; pressing 3 on "12" gives "123".
			if ((selectionEnd = editText.getSelectionEnd()) == -1) {//No selection
				selectionStart = selectionEnd = editText.getText().length();
			}
			if (view.getId() == R.id.right_aux) {
				rightAction.invoke();
			} else if (view.getId() != R.id.left_aux) {
				editText.getText().replace(selectionStart, selectionEnd, replacement);
			} else if (leftAction != null) ((Action) leftAction).invoke();
		}
	}
	
	@Override
	public final boolean onTouch(View view, MotionEvent motionEvent) {
		if (!rightPressed || view.getId() == R.id.right_aux) {
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					animatePress(view, true, 1L);
					if (view.getId() == R.id.right_aux) {
						rightPressed = true;
						lastPressedView = view;
						// Fires the right action on press; returning true below stops the
						// framework from clicking it again on release.
						view.performClick();
						handler.postDelayed(repeatRunnable, 500L);
					} else {
						audioManager.playSoundEffect(AudioManager.FX_KEY_CLICK);
						performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
					}
					break;
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_UP:
					animatePress(view, false, 50L);
					if (view.getId() == R.id.right_aux) {
						rightPressed = false;
						lastPressedView = view;
						// Clears every pending callback on this handler, not only repeatRunnable.
						handler.removeCallbacksAndMessages(null);
					}
					break;
			}
			// Other keys return false so the framework still delivers their click to onClick.
			return view.getId() == R.id.right_aux;
		}
		return true;
	}
	
	public void setInputEditText(EditText editText) {
		this.inputEditText = editText;
	}
}
