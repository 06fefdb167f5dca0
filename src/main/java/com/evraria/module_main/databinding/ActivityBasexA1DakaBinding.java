/*
 * Holds direct references to the views of the activity_basex_a1_daka layout: a RelativeLayout root
 * plus thirteen children, namely a CardView, a LinearLayout, a RecyclerView and ten TextViews.
 * Callers go through either inflate overload, which inflates the layout and passes its root to
 * bind. bind resolves each child by ID in a fixed order and builds the binding only when all
 * thirteen are found; otherwise it throws, naming the first absent ID. The fields are final and
 * set only by the private constructor.
 */
package com.evraria.module_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evraria.module_main.R;

public final class ActivityBasexA1DakaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cvCardNow;

  @NonNull
  public final LinearLayout llMain;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvDakaCount;

  @NonNull
  public final TextView tvDakaLijidaka;

  @NonNull
  public final TextView tvDakaShijianhaimeidao;

  @NonNull
  public final TextView tvDakaWeidaka;

  @NonNull
  public final TextView tvDakaYidaka;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvYear;

  /**
   * Private, so bind is the only path to an instance and its checks always run first.
   */
  private ActivityBasexA1DakaBinding(@NonNull RelativeLayout rootView, @NonNull CardView cvCardNow,
      @NonNull LinearLayout llMain, @NonNull RecyclerView rvList, @NonNull TextView tvDakaCount,
      @NonNull TextView tvDakaLijidaka, @NonNull TextView tvDakaShijianhaimeidao,
      @NonNull TextView tvDakaWeidaka, @NonNull TextView tvDakaYidaka, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvMessage, @NonNull TextView tvMonth,
      @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.cvCardNow = cvCardNow;
    this.llMain = llMain;
    this.rvList = rvList;
    this.tvDakaCount = tvDakaCount;
    this.tvDakaLijidaka = tvDakaLijidaka;
    this.tvDakaShijianhaimeidao = tvDakaShijianhaimeidao;
    this.tvDakaWeidaka = tvDakaWeidaka;
    this.tvDakaYidaka = tvDakaYidaka;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMessage = tvMessage;
    this.tvMonth = tvMonth;
    this.tvYear = tvYear;
  }

  /**
   * Narrows the return type to RelativeLayout, matching the root cast done in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBasexA1DakaBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is returned detached and without container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBasexA1DakaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; passing false keeps the inflated root as the
    // returned view, and the optional addView below attaches it afterwards.
    View root = inflater.inflate(R.layout.activity_basex_a1_daka, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBasexA1DakaBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first view that is not found.
    int id;
    missingId: {
      // Each lookup first records its ID in id, so a break carries the ID of the view that failed.
      id = R.id.cv_card_now;
      CardView cvCardNow = ViewBindings.findChildViewById(rootView, id);
      if (cvCardNow == null) {
        break missingId;
      }

      id = R.id.ll_main;
      LinearLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.rv_list;
      // The RecyclerView is only located here; no adapter or layout manager is set on it.
      RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_daka_count;
      TextView tvDakaCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaCount == null) {
        break missingId;
      }

      id = R.id.tv_daka_lijidaka;
      TextView tvDakaLijidaka = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaLijidaka == null) {
        break missingId;
      }

      id = R.id.tv_daka_shijianhaimeidao;
      TextView tvDakaShijianhaimeidao = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaShijianhaimeidao == null) {
        break missingId;
      }

      id = R.id.tv_daka_weidaka;
      TextView tvDakaWeidaka = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaWeidaka == null) {
        break missingId;
      }

      id = R.id.tv_daka_yidaka;
      TextView tvDakaYidaka = ViewBindings.findChildViewById(rootView, id);
      if (tvDakaYidaka == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // The constructor arguments follow the field order, and the cast requires the inflated root
      // to be a RelativeLayout.
      return new ActivityBasexA1DakaBinding((RelativeLayout) rootView, cvCardNow, llMain, rvList,
          tvDakaCount, tvDakaLijidaka, tvDakaShijianhaimeidao, tvDakaWeidaka, tvDakaYidaka, tvDate,
          tvDay, tvMessage, tvMonth, tvYear);
    }
    // For example, if the first eight lookups succeed but tv_date is absent, id still holds
    // R.id.tv_date, and its resource name is placed in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
