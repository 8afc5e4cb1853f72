/*
 * Gives each of the two receipt models two outputs. One is a bitmap, made by passing the layout
 * type, theme and a BitmapListener to the matching activity's companion linkToBitmap. The other is
 * a JSON string, encoded with kotlinx.serialization's default Json instance. The image methods
 * return nothing, so the bitmap can reach the caller only through the listener.
 */
package io.weldaria.sdk.utils;

import android.content.Context;


import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.SerializersKt;
import kotlinx.serialization.json.Json;
import kotlin.jvm.internal.Intrinsics;

import io.weldaria.sdk.data.models.ReconciliationReceipt;
import io.weldaria.sdk.data.models.TransactionReceipt;
import io.weldaria.sdk.receipt.reconcile.ReconcileReceiptActivity;
import io.weldaria.sdk.receipt.transaction.TransactionReceiptActivity;
import io.weldaria.sdk.utils.listeners.BitmapListener;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;


public final class ReceiptUtilsKt {
    /**
     * invoiceLayoutType may be null and is passed on as is; linkToBitmap takes the listener before
     * the theme, the reverse of this method's parameter order.
     */
    public static final void toImage(@NotNull ReconciliationReceipt receipt, @NotNull Context context, @Nullable Integer invoiceLayoutType, int theme, @NotNull BitmapListener listener) {
        Intrinsics.checkNotNullParameter(receipt, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        ReconcileReceiptActivity.Companion.linkToBitmap(context, receipt, invoiceLayoutType, listener, theme);
    }

    /**
     * Same contract as the reconciliation overload; Java chooses between them by the static type
     * of the receipt argument.
     */
    public static final void toImage(@NotNull TransactionReceipt receipt, @NotNull Context context, @Nullable Integer invoiceLayoutType, int theme, @NotNull BitmapListener listener) {
        Intrinsics.checkNotNullParameter(receipt, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        TransactionReceiptActivity.Companion.linkToBitmap(context, receipt, invoiceLayoutType, listener, theme);
    }

    @NotNull
    public static final String toJson(@NotNull TransactionReceipt receipt) {
        Intrinsics.checkNotNullParameter(receipt, "<this>");
        Json json = Json.Default;
        // The serializer is looked up at runtime from the reflected type through the default
        // module, and the lookup throws a SerializationException if TransactionReceipt has no
        // serializer.
        return json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(TransactionReceipt.class)), receipt);
    }

    @NotNull
    public static final String toJson(@NotNull ReconciliationReceipt receipt) {
        Intrinsics.checkNotNullParameter(receipt, "<this>");
        Json json = Json.Default;
        // Json.Default uses the library defaults: compact output, with properties equal to their
        // default values left out.
        return json.encodeToString(SerializersKt.serializer(json.getSerializersModule(), Reflection.typeOf(ReconciliationReceipt.class)), receipt);
    }
}
