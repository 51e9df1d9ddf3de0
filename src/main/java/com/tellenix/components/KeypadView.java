/*
 * Keypad view that inflates its layout, gathers every Button and ImageButton inside it, and
 * handles their clicks and touches itself. Clicking an ordinary key puts that key's text into the
 * target EditText at the cursor or over the selection. The right aux key runs a handler that can
 * be swapped, which is the backspace handler by default. Touch handling enlarges a pressed key and
 * plays sound and haptic feedback. Holding the right aux key clicks it once, then after 500 ms
 * repeats every 30 ms on the shared Handler until the key is released or the touch is cancelled.
 */
package com.tellenix.components;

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

import com.tellenix.lib.R;

import java.util.ArrayList;
import java.util.List;

public class KeypadView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {
  private AuxButtonClickHandler leftAuxButtonClickHandler;
  private AuxButtonClickHandler rightAuxButtonClickHandler;

  /**
   * True from ACTION_DOWN to ACTION_UP or ACTION_CANCEL on the right aux key; onTouch ignores
   * other keys during that time.
   */
  private boolean isBackspacing = false;
  private Handler backspaceRepeatHandler = new Handler();

  private EditText inputEditText = null;

  /**
   * Posts itself again after each run, so it repeats every 30 ms until setBackspacing(false)
   * removes the Handler's callbacks; backspaceButton is set before the first post.
   */
  private Runnable backspaceRepeatEvent = new Runnable() {
    @Override
    public void run() {
      backspaceButton.performClick();
      backspaceRepeatHandler.postDelayed(backspaceRepeatEvent, 30);
    }
  };

  private View backspaceButton;
  private AuxButtonClickHandler backspaceClickHandlerOverride;
  private Integer backspaceIconOverride;

  /**
   * Deletes the selected range, or the one character before the cursor. With "123" and the cursor
   * at 3 it deletes range 2 to 3, leaving "12"; a selection from 1 to 3 leaves "1"; with the
   * cursor at 0 nothing is deleted.
   */
  public AuxButtonClickHandler backspaceHandler = new AuxButtonClickHandler() {
    @Override
    public void onClick() {
      EditText editText = getEditText();
      int selectionStart = editText.getSelectionStart();
      int selectionEnd = editText.getSelectionEnd();

      playClickAndDoHapticFeedback(Click.BKSP);

      if (selectionEnd == selectionStart) {
        if (selectionStart > 0) {
          editText.getText().delete(selectionStart-1, selectionStart);
        }
      } else {
        editText.getText().delete(selectionStart, selectionEnd);
      }
    }
  };

  /**
   * Field initializers run after super(context, attrs) returns, so getContext() already holds the
   * context here.
   */
  private AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);

  public KeypadView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // With attachRoot true the inflated keys become descendants of this view, which lets
    // getButtons find them.
    LayoutInflater.from(context).inflate(R.layout.item_keypad, this, /* attachRoot */ true);

    setRightAuxButton(R.drawable.ic_backspace_white, backspaceHandler);

    for (View button : getButtons()) {
      button.setOnClickListener(this);
      button.setOnTouchListener(this);
    }
  }

  /**
   * If setInputEditText gave an EditText, it gets focus and is returned on the first pass of the
   * loop; otherwise the first focusable EditText that has focus is returned. It returns null when
   * the root has no focusables or no focused EditText.
   */
  private EditText getEditText() {
    for (View view : getRootView().getFocusables(View.FOCUS_DOWN)) {
      if (inputEditText != null) {
        inputEditText.requestFocus();
        return inputEditText;
      } else if (view.hasFocus() && view instanceof EditText) {
        return (EditText) view;
      }
    }

    return null;
  }

  @Override
  public void onClick(View view) {
    EditText editText = getEditText();

    if (editText == null) {
      return;
    }

    CharSequence text;

    // Only Button keys carry text to insert; other views get a placeholder, and the right aux key
    // goes to its handler below instead.
    if (view instanceof Button) {
      Button button = (Button) view;
      text = button.getText();
    } else {
      text = "<backspace>";
    }

    int selectStart = editText.getSelectionStart();
    int selectEnd = editText.getSelectionEnd();

    if (view.getId() == R.id.right_aux) {
      rightAuxButtonClickHandler.onClick();
    } else if (view.getId() == R.id.left_aux) {
      if (leftAuxButtonClickHandler != null) {
        leftAuxButtonClickHandler.onClick();
      }
    } else {
      // An end of -1 means there is no cursor, so the text is added at the end; with "12" it goes
      // in at index 2.
      if (selectEnd == -1) {
        selectStart = editText.getText().length();
        selectEnd = selectStart;
      }

      editText.getText().replace(selectStart, selectEnd, text);
    }
  }

  /**
   * A pressed key grows to 1.7x in 1 ms and shrinks back to 1.0x over 50 ms when released.
   */
  private void animateTouching(View v, boolean isTouching) {
    float scaleFactor;
    long duration;

    if (isTouching) {
      scaleFactor = 1.7f;
      duration = 1L;
    } else {
      scaleFactor = 1.0f;
      duration = 50L;
    }

    v.animate()
      .scaleX(scaleFactor)
      .scaleY(scaleFactor)
      .setDuration(duration)
      .start();
  }

  private enum Click { KEY, BKSP }

  private void playClickAndDoHapticFeedback(Click type) {
    int soundConst;

    // Backspace and ordinary keys pass different sound-effect constants to AudioManager.
    switch (type) {
      case BKSP: soundConst = 7; break;
      default:   soundConst = 0; break;
    }

    audioManager.playSoundEffect(soundConst);
    performHapticFeedback(HapticFeedbackConstants.KEYBOARD_TAP);
  }

  /**
   * Records the pressed view so backspaceRepeatEvent can keep clicking it.
   */
  private void setBackspacing(final View v, boolean isBackspacing) {
    this.isBackspacing = isBackspacing;
    this.backspaceButton = v;

    if (isBackspacing) {
      // The first click deletes at once; repeating starts only after 500 ms.
      v.performClick();
      backspaceRepeatHandler.postDelayed(backspaceRepeatEvent, 500);
    } else {
      // A null token removes every pending callback on this Handler, which stops the repeat.
      backspaceRepeatHandler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    // Returning true consumes the event, so a key touched while backspace is held neither animates
    // nor clicks.
    if (isBackspacing && view.getId() != R.id.right_aux)
      return true;

    switch (motionEvent.getAction()) {
      case MotionEvent.ACTION_DOWN:
        animateTouching(view, true);

        if (view.getId() == R.id.right_aux) {
          setBackspacing(view, true);
        } else {
          playClickAndDoHapticFeedback(Click.KEY);
        }

        break;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        animateTouching(view, false);

        if (view.getId() == R.id.right_aux) {
          setBackspacing(view, false);
        }

        break;
    }

    // True only for the right aux key, so its clicks come only from performClick in the repeat
    // logic; other keys return false, letting the normal click reach onClick.
    return view.getId() == R.id.right_aux;
  }

  private List<View> getButtons() {
    return getButtons(KeypadView.this);
  }

  /**
   * Walks depth-first in child order, adding Button and ImageButton views and descending only into
   * other ViewGroups.
   */
  private static List<View> getButtons(ViewGroup viewGroup) {
    List<View> buttons = new ArrayList<>();

    for (int i = 0; i < viewGroup.getChildCount(); ++i) {
      View v = viewGroup.getChildAt(i);

      if (v instanceof Button || v instanceof ImageButton) {
        buttons.add(v);
      } else if (v instanceof ViewGroup) {
        buttons.addAll(getButtons((ViewGroup) v));
      }
    }

    return buttons;
  }

  /**
   * A null handler is allowed; onClick checks it before calling.
   */
  public void setLeftAuxButton(String text, AuxButtonClickHandler handler) {
    Button leftAux = (Button) findViewById(R.id.left_aux);
    leftAux.setText(text);
    leftAuxButtonClickHandler = handler;
  }

  public void setRightAuxButton(Integer icon, AuxButtonClickHandler handler) {
    AppCompatImageButton rightAux = (AppCompatImageButton) findViewById(R.id.right_aux);
    rightAux.setImageResource(icon);
    rightAuxButtonClickHandler = handler;
  }

  /**
   * Saves the override icon and handler and applies them at once; overrideBackspace and
   * restoreBackspace later switch between these and the default backspace.
   */
  public void setBackspaceOverrides(Integer icon, AuxButtonClickHandler handler) {
    this.backspaceIconOverride = icon;
    this.backspaceClickHandlerOverride = handler;
    overrideBackspace();
  }

  public void restoreBackspace() {
    setRightAuxButton(R.drawable.ic_backspace_white, backspaceHandler);
  }

  public void overrideBackspace() {
    setRightAuxButton(backspaceIconOverride, backspaceClickHandlerOverride);
  }

  /**
   * When this is set, it takes precedence over searching for the focused EditText.
   */
  public void setInputEditText(EditText editText) {
    this.inputEditText = editText;
  }

  public interface AuxButtonClickHandler {
    void onClick();
  }
}
