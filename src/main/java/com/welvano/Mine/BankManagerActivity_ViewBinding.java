/*
 * Binds BankManagerActivity's rvBankManager field to the rv_bank_manager view, looked up in the
 * window's decor view when no source view is given, and clears the field again on unbind.
 */
package com.welvano.Mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welvano.R;

public class BankManagerActivity_ViewBinding implements Unbinder {
  private BankManagerActivity target;

  public BankManagerActivity_ViewBinding(BankManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BankManagerActivity_ViewBinding(BankManagerActivity target, View source) {
    this.target = target;

    target.rvBankManager = Utils.findRequiredViewAsType(source, R.id.rv_bank_manager, "field 'rvBankManager'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BankManagerActivity target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvBankManager = null;
  }
}
