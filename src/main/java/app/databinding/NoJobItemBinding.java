/*
 * Inflates a placeholder row whose whole layout is a single TextView, exposed both as rootView and
 * as text. The three-argument inflate delegates to the two-argument one and then adds the row to
 * parent if asked.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.melvovan.nurseapp.R;

public final class NoJobItemBinding implements ViewBinding {
  public final TextView rootView;

  public final TextView text;

  public NoJobItemBinding(TextView rootView, TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public static NoJobItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    NoJobItemBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(binding.rootView);
    }
    return binding;
  }

  public static NoJobItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    View rootView = inflater.inflate(R.layout.list_item_no_job, parent, false);
    // Stops with a named NullPointerException if inflation yields no view, before the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the text view; a layout whose root is not a TextView throws
    // ClassCastException here.
    TextView text = (TextView) rootView;

    return new NoJobItemBinding(text, text);
  }
}
