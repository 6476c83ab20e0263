/*
 * A screen for entering a new phone number and a verification code. Typing in the number field
 * shows a clear button, which hides again when the field is empty. The send button checks the
 * trimmed number and, if it has 11 characters, starts a 60-second countdown that relabels and
 * disables the button each second. A touch-down outside the focused EditText hides the keyboard.
 * The countdown is cancelled when the activity is destroyed.
 */
package com.lanmetro.pbook.activity.home.information.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;

import com.lanmetro.pbook.R;
import com.lanmetro.pbook.common.MvpBaseActivity;

import app.util2.ThrottledClickListener;

public class ChangePhoneNumberActivity extends MvpBaseActivity {
  @BindView(R.id.view)
  public View view;
  @BindView(R.id.ll_back)
  public LinearLayout llBack;
  @BindView(R.id.et_number)
  public EditText etNumber;
  @BindView(R.id.iv_clear)
  public ImageView ivClear;
  @BindView(R.id.et_code)
  public EditText etCode;
  @BindView(R.id.tv_send_message)
  public TextView tvSendMessage;
  @BindView(R.id.tv_complete)
  public TextView tvComplete;
  private ImmersionBar immersionBar;
  /**
   * Created once in setupListeners and restarted by each valid send tap. It is cancelled and set
   * to null in onDestroy.
   */
  private ResendCodeTimer countDownTimer;

  /**
   * Cancelling stops ticks that would otherwise still update views after destroy. Setting the
   * field to null makes a second call do nothing.
   */
  private void cancelCountDown() {
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }
  }

  private void setupListeners() {
    // The timer runs for 60 000 ms in total and ticks every 1 000 ms.
    countDownTimer = new ResendCodeTimer(60 * 1000, 1000);
    etNumber.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // Clearing through ivClear also passes through here, so that tap hides the clear button as
        // well.
        if (TextUtils.isEmpty(s.toString())) {
          ivClear.setVisibility(View.GONE);
        }else {
          ivClear.setVisibility(View.VISIBLE);
        }
      }
    });
    ivClear.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick() {
        etNumber.setText("");
      }
    });
    tvSendMessage.setOnClickListener(new ThrottledClickListener() {
      @Override
      public void onThrottledClick() {
        // Only the length is checked, not the characters. For example, "  12345 " trims to 5
        // characters and gets the second message.
        String phoneNumber = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNumber)) {
          showToast(getString(R.string.please_enter_phone_number1));
        } else if (phoneNumber.length() != 11) {
          showToast(getString(R.string.please_enter_phone_number2));
        } else {
          countDownTimer.start();
        }
      }
    });
  }

  public class ResendCodeTimer extends CountDownTimer {
    public ResendCodeTimer(long millisInFuture, long countDownInterval) {
      super(millisInFuture, countDownInterval);
    }

    @Override
    public void onTick(long millisUntilFinished) {
      // The label is the whole seconds left plus a suffix string, using integer division, so 59
      // 600 ms shows 59. The button is made unclickable on every tick so it cannot be tapped
      // during the countdown.
      tvSendMessage.setText(millisUntilFinished / 1000 + getString(R.string.reacquire1));
      tvSendMessage.setClickable(false);
    }

    @Override
    public void onFinish() {
      // Restores the label and makes the button tappable again.
      tvSendMessage.setText(getString(R.string.reacquire));
      tvSendMessage.setClickable(true);
    }
  }

  private boolean isOutsideEditText(View view, MotionEvent event) {
    // A null or non-EditText focus returns false, so the keyboard is left alone. Both the event
    // coordinates and the location from getLocationInWindow are relative to the window. The bounds
    // are strict, so a touch exactly on an edge counts as outside.
    if (view != null && view instanceof EditText) {
      int[] editTextLocation = new int[]{0, 0};
      view.getLocationInWindow(editTextLocation);
      int editTextX = editTextLocation[0];
      int editTextY = editTextLocation[1];
      int editTextBottomY = editTextY + view.getHeight();
      int editTextRightX = editTextX + view.getWidth();
      // 如果用户点击了EditText外部的区域
      return !(event.getX() > editTextX && event.getX() < editTextRightX
          && event.getY() > editTextY && event.getY() < editTextBottomY);
    }
    return false;
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // Only ACTION_DOWN is checked, so each gesture tests once. The event still goes to super so
    // the touched view receives it.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      View v = getCurrentFocus();
      if (isOutsideEditText(v, ev)) {
        hideKeyboard();
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_change_phone_number);
    // The content view must be set before binding, and setupListeners runs after binding because
    // it uses the bound views.
    ButterKnife.bind(this);
    immersionBar = ImmersionBar.with(this);
    immersionBar.statusBarView(view)
        .statusBarDarkFont(true, 0.2f)
        .init();
    setupListeners();
  }

  @OnClick({R.id.ll_back, R.id.tv_complete})
  public void onViewClicked(View view) {
    // Only the back view is handled. A tap on tv_complete reaches here and does nothing.
    if (view.getId() == R.id.ll_back) {
      finish();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    cancelCountDown();
  }
}
