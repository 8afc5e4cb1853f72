/*
 * Binds the receipt transaction header layout. It exposes nine text views plus the root itself
 * under a second name. inflate builds the tree from R.layout.layout_receipt_transaction_header
 * without attaching it, adds it to the given parent if requested, and then calls bind. bind looks
 * up each child in a fixed order and keeps the current id, so the first missing one can be named
 * in the thrown exception. When all are found, it wraps them in a new instance through the private
 * constructor.
 */
package io.weldaria.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBindings;

import io.weldaria.sdk.R;

import androidx.viewbinding.ViewBinding;

public final class LayoutReceiptTransactionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialTextView bankId;

  @NonNull
  public final MaterialTextView merchantCategoryCode;

  @NonNull
  public final MaterialTextView merchantId;

  @NonNull
  public final MaterialTextView posSoftwareVersionNumber;

  /**
   * Holds the root under its layout id name; it is the same object getRoot returns, so both
   * references reach one view.
   */
  @NonNull
  public final LinearLayoutCompat receiptTransactionHeader;

  @NonNull
  public final MaterialTextView retrievalReferenceNumber;

  @NonNull
  public final MaterialTextView startDate;

  @NonNull
  public final MaterialTextView startTime;

  @NonNull
  public final MaterialTextView systemTraceAuditNumber;

  @NonNull
  public final MaterialTextView terminalId;

  /**
   * Private so that instances come only from bind, which guarantees every argument is non-null and
   * that receiptTransactionHeader and rootView are identical.
   */
  private LayoutReceiptTransactionHeaderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialTextView bankId, @NonNull MaterialTextView merchantCategoryCode,
      @NonNull MaterialTextView merchantId, @NonNull MaterialTextView posSoftwareVersionNumber,
      @NonNull LinearLayoutCompat receiptTransactionHeader,
      @NonNull MaterialTextView retrievalReferenceNumber, @NonNull MaterialTextView startDate,
      @NonNull MaterialTextView startTime, @NonNull MaterialTextView systemTraceAuditNumber,
      @NonNull MaterialTextView terminalId) {
    this.rootView = rootView;
    this.bankId = bankId;
    this.merchantCategoryCode = merchantCategoryCode;
    this.merchantId = merchantId;
    this.posSoftwareVersionNumber = posSoftwareVersionNumber;
    this.receiptTransactionHeader = receiptTransactionHeader;
    this.retrievalReferenceNumber = retrievalReferenceNumber;
    this.startDate = startDate;
    this.startTime = startTime;
    this.systemTraceAuditNumber = systemTraceAuditNumber;
    this.terminalId = terminalId;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReceiptTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReceiptTransactionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the header root itself, which bind needs to cast;
    // parent is passed only for layout params.
    View root = inflater.inflate(R.layout.layout_receipt_transaction_header, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReceiptTransactionHeaderBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so on a break it names the child that was not found.
    int id;
    missingId: {
      id = R.id.bank_id;
      MaterialTextView bankId = ViewBindings.findChildViewById(rootView, id);
      if (bankId == null) {
        break missingId;
      }

      id = R.id.merchant_category_code;
      MaterialTextView merchantCategoryCode = ViewBindings.findChildViewById(rootView, id);
      if (merchantCategoryCode == null) {
        break missingId;
      }

      id = R.id.merchant_id;
      MaterialTextView merchantId = ViewBindings.findChildViewById(rootView, id);
      if (merchantId == null) {
        break missingId;
      }

      id = R.id.pos_software_version_number;
      MaterialTextView posSoftwareVersionNumber = ViewBindings.findChildViewById(rootView, id);
      if (posSoftwareVersionNumber == null) {
        break missingId;
      }

      // The root is cast, not looked up, so it never affects which id is reported; a root that is
      // not a LinearLayoutCompat throws ClassCastException here, after the first four children
      // were found.
      LinearLayoutCompat receiptTransactionHeader = (LinearLayoutCompat) rootView;

      id = R.id.retrieval_reference_number;
      MaterialTextView retrievalReferenceNumber = ViewBindings.findChildViewById(rootView, id);
      if (retrievalReferenceNumber == null) {
        break missingId;
      }

      id = R.id.start_date;
      MaterialTextView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.start_time;
      MaterialTextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.system_trace_audit_number;
      MaterialTextView systemTraceAuditNumber = ViewBindings.findChildViewById(rootView, id);
      if (systemTraceAuditNumber == null) {
        break missingId;
      }

      // If every lookup through system_trace_audit_number succeeds but terminal_id is absent, the
      // break leaves id at R.id.terminal_id and the exception names it.
      id = R.id.terminal_id;
      MaterialTextView terminalId = ViewBindings.findChildViewById(rootView, id);
      if (terminalId == null) {
        break missingId;
      }

      // Passes the same root object twice, once as rootView and once as receiptTransactionHeader.
      return new LayoutReceiptTransactionHeaderBinding((LinearLayoutCompat) rootView, bankId,
          merchantCategoryCode, merchantId, posSoftwareVersionNumber, receiptTransactionHeader,
          retrievalReferenceNumber, startDate, startTime, systemTraceAuditNumber, terminalId);
    }
    // Converts the saved integer id into its resource name, so the message identifies the missing
    // child by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
