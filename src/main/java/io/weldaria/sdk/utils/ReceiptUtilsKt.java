package io.weldaria.sdk.utils;

import android.content.Context;

import androidx.compose.ui.platform.SerializerHelper;

import c7.ClassLiterals;
import c7.ParamCheck;

import io.weldaria.sdk.data.models.ReconciliationReceipt;
import io.weldaria.sdk.data.models.TransactionReceipt;
import io.weldaria.sdk.receipt.reconcile.ReconcileReceiptActivity;
import io.weldaria.sdk.receipt.transaction.TransactionReceiptActivity;
import io.weldaria.sdk.utils.listeners.BitmapListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import z7.Serialization;

public final class ReceiptUtilsKt {
    /**
     * Nothing is returned here; the work is handed to
     * ReconcileReceiptActivity.Companion.linkToBitmap together with listener. invoiceLayoutType
     * may be null and is passed on unchanged.
     */
    public static final void toImage(@NotNull ReconciliationReceipt receipt, @NotNull Context context, @Nullable Integer invoiceLayoutType, int theme, @NotNull BitmapListener listener) {
        ParamCheck.checkParameter(receipt, "<this>");
        ParamCheck.checkParameter(context, "context");
        ParamCheck.checkParameter(listener, "listener");
        ReconcileReceiptActivity.Companion.linkToBitmap(context, receipt, invoiceLayoutType, listener, theme);
    }

    /**
     * Same flow as the reconciliation overload, routed to TransactionReceiptActivity; linkToBitmap
     * takes theme last, after listener.
     */
    public static final void toImage(@NotNull TransactionReceipt receipt, @NotNull Context context, @Nullable Integer invoiceLayoutType, int theme, @NotNull BitmapListener listener) {
        ParamCheck.checkParameter(receipt, "<this>");
        ParamCheck.checkParameter(context, "context");
        ParamCheck.checkParameter(listener, "listener");
        TransactionReceiptActivity.Companion.linkToBitmap(context, receipt, invoiceLayoutType, listener, theme);
    }

    @NotNull
    public static final String toJson(@NotNull TransactionReceipt receipt) {
        ParamCheck.checkParameter(receipt, "<this>");
        Serialization.Companion json = Serialization.DEFAULT;
        // The serializer is looked up by class from the default instance's module on every call.
        return json.encodeToString(SerializerHelper.serializerOf(json.module(), ClassLiterals.of(TransactionReceipt.class)), receipt);
    }

    @NotNull
    public static final String toJson(@NotNull ReconciliationReceipt receipt) {
        ParamCheck.checkParameter(receipt, "<this>");
        Serialization.Companion json = Serialization.DEFAULT;
        return json.encodeToString(SerializerHelper.serializerOf(json.module(), ClassLiterals.of(ReconciliationReceipt.class)), receipt);
    }
}
