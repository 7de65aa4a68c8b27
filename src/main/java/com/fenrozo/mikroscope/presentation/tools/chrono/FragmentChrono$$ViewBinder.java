/*
 * Butter Knife binder for FragmentChrono. bind finds the four TextViews and assigns them to the
 * fragment's fields, then gives each of the seven buttons a click listener that calls the matching
 * handler on the fragment. unbind clears only the four fields.
 */
package com.fenrozo.mikroscope.presentation.tools.chrono;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;
import butterknife.internal.DebouncingOnClickListener;

import com.fenrozo.mikroscope.R;

// Generated code from Butter Knife. Do not modify!
public class FragmentChrono$$ViewBinder<T extends com.fenrozo.mikroscope.presentation.tools.chrono.FragmentChrono> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when an id is missing, so every view and button named here must exist
    // in the layout being bound.
    view = finder.findRequiredView(source, R.id.player_chrono, "field 'mPlayerChrono'");
    target.mPlayerChrono = finder.castView(view, R.id.player_chrono, "field 'mPlayerChrono'");
    view = finder.findRequiredView(source, R.id.game_chrono, "field 'mGameChrono'");
    target.mGameChrono = finder.castView(view, R.id.game_chrono, "field 'mGameChrono'");
    view = finder.findRequiredView(source, R.id.txt_match_time, "field 'mTxtMatchTime'");
    target.mTxtMatchTime = finder.castView(view, R.id.txt_match_time, "field 'mTxtMatchTime'");
    view = finder.findRequiredView(source, R.id.txt_player_time, "field 'mTxtPlayerTime'");
    target.mTxtPlayerTime = finder.castView(view, R.id.txt_player_time, "field 'mTxtPlayerTime'");
    view = finder.findRequiredView(source, R.id.btn_player_start, "method 'handlePlayerStart'");
    // DebouncingOnClickListener ignores further clicks on any debounced view until the current
    // click has been handled and the main thread re-enables clicks, so a fast double tap runs the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handlePlayerStart();
      }
    });
    // Adds one to the player duration.
    view = finder.findRequiredView(source, R.id.btn_player_add, "method 'handlePlayerAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handlePlayerAdd();
      }
    });
    // Takes one from the player duration.
    view = finder.findRequiredView(source, R.id.btn_player_sub, "method 'handlePlayerSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handlePlayerSub();
      }
    });
    // Starts the match alarm.
    view = finder.findRequiredView(source, R.id.btn_match_start, "method 'handleGameStart'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameStart();
      }
    });
    // Stop posts its event on BusProvider, not on BusChronoProvider.
    view = finder.findRequiredView(source, R.id.btn_match_stop, "method 'handleGameStop'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameStop();
      }
    });
    // Adds one to the match duration.
    view = finder.findRequiredView(source, R.id.btn_match_add, "method 'handleGameAdd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameAdd();
      }
    });
    // Takes one from the match duration.
    view = finder.findRequiredView(source, R.id.btn_match_sub, "method 'handleGameSub'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View clicked
      ) {
        target.handleGameSub();
      }
    });
  }

  /**
   * Only the fields are cleared; the buttons keep their listeners, which refer to target, until
   * the views are discarded.
   */
  @Override public void unbind(T target) {
    target.mPlayerChrono = null;
    target.mGameChrono = null;
    target.mTxtMatchTime = null;
    target.mTxtPlayerTime = null;
  }
}
