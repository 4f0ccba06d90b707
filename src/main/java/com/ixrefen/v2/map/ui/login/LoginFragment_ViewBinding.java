/*
 * Connects LoginFragment to its layout by assigning the title and background image fields. It also
 * routes clicks on the back, Facebook and Google buttons to LoginFragment.onClick through
 * debouncing listeners. unbind clears all of this and works only once per binding.
 */
package com.ixrefen.v2.map.ui.login;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixrefen.v2.map.widgets.CustomFontTextView;
import com.map.goong.v2.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  private View backButton;

  private View facebookLoginButton;

  private View googleLoginButton;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the string
    // names the field in that error.
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleTextView'", CustomFontTextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.ivBackgroundImage, "field 'imageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    backButton = view;
    // DebouncingOnClickListener filters out repeated clicks that arrive in quick succession, so a
    // fast double tap does not start a login twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_fb, "method 'onClick'");
    facebookLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_login_google, "method 'onClick'");
    googleLoginButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A null target means unbind already ran, so a second call fails loudly instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTextView = null;
    target.imageView = null;

    // Removing the listeners stops the views from holding the fragment after unbinding.
    backButton.setOnClickListener(null);
    backButton = null;
    facebookLoginButton.setOnClickListener(null);
    facebookLoginButton = null;
    googleLoginButton.setOnClickListener(null);
    googleLoginButton = null;
  }
}
