package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

// Generated code from Butter Knife. Do not modify!
public class FragmentChrono$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono> implements ViewBinder<T> {
  /**
   * Binds four labels and wires seven buttons. findRequiredView throws if any id is missing from
   * the layout.
   */
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, 2131624280, "field 'mPlayerChrono'");
    target.mPlayerChrono = finder.castView(view, 2131624280, "field 'mPlayerChrono'");
    view = finder.findRequiredView(source, 2131624274, "field 'mGameChrono'");
    target.mGameChrono = finder.castView(view, 2131624274, "field 'mGameChrono'");
    view = finder.findRequiredView(source, 2131624272, "field 'mTxtMatchTime'");
    target.mTxtMatchTime = finder.castView(view, 2131624272, "field 'mTxtMatchTime'");
    view = finder.findRequiredView(source, 2131624278, "field 'mTxtPlayerTime'");
    target.mTxtPlayerTime = finder.castView(view, 2131624278, "field 'mTxtPlayerTime'");
    view = finder.findRequiredView(source, 2131624281, "method 'handlePlayerStart'");
    // The debouncing listener ignores further clicks until the next frame, so a double tap counts
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handlePlayerStart();
      }
    });
    // Add and subtract buttons each call their handler once per accepted tap.
    view = finder.findRequiredView(source, 2131624279, "method 'handlePlayerAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handlePlayerAdd();
      }
    });
    view = finder.findRequiredView(source, 2131624277, "method 'handlePlayerSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handlePlayerSub();
      }
    });
    view = finder.findRequiredView(source, 2131624275, "method 'handleGameStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameStart();
      }
    });
    view = finder.findRequiredView(source, 2131624276, "method 'handleGameStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameStop();
      }
    });
    view = finder.findRequiredView(source, 2131624271, "method 'handleGameAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameAdd();
      }
    });
    view = finder.findRequiredView(source, 2131624273, "method 'handleGameSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameSub();
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners stay on the old views.
   */
  @Override public void unbind(T target) {
    target.mPlayerChrono = null;
    target.mGameChrono = null;
    target.mTxtMatchTime = null;
    target.mTxtPlayerTime = null;
  }
}
