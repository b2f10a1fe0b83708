// Stands in for com.pelnora.otptextview.OtpTextView, an OTP field that no served library provides:
// it takes digits up to its length (6 unless set), reports through its listener whether the code
// is complete, and hands the code back through getOtp().
package com.pelnora.otptextview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;

import app.view.BooleanResultCallback;

public class OtpTextView extends FrameLayout {
  private final EditText input;
  private int length = 6;
  private BooleanResultCallback otpListener;

  public OtpTextView(Context context) {
    this(context, null);
  }

  public OtpTextView(Context context, AttributeSet attrs) {
    super(context, attrs);
    input = new EditText(context);
    input.setInputType(InputType.TYPE_CLASS_NUMBER);
    input.setLetterSpacing(0.5f);
    input.setFilters(new InputFilter[] {new InputFilter.LengthFilter(length)});
    input.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
      @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
      @Override public void afterTextChanged(Editable s) {
        input.setTextColor(Color.BLACK);
        if (otpListener != null) otpListener.onResult(s.length() == length);
      }
    });
    addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
  }

  /** The code typed so far. */
  public String getOtp() {
    return input.getText().toString();
  }

  public void setOtp(String otp) {
    setOTP(otp);
  }

  /** Fills the boxes (an SMS auto-read or a reset to ""). */
  public void setOTP(String otp) {
    input.setText(otp == null ? "" : otp);
  }

  public BooleanResultCallback getOtpListener() {
    return otpListener;
  }

  public void setOtpListener(BooleanResultCallback listener) {
    otpListener = listener;
  }

  public void clear() {
    input.setText("");
  }

  /** Marks the code as wrong. */
  public void showError() {
    input.setTextColor(Color.RED);
  }

  @Override
  public void setEnabled(boolean enabled) {
    super.setEnabled(enabled);
    input.setEnabled(enabled);
  }
}
