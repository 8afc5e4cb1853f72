/*
 * Inflates the SDK's receipts layout through its generated view binding under the SDK theme,
 * checks that a text view nested in included layouts keeps the text set on it, and checks that
 * another nested binding is present.
 */
package io.weldaria.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.robolectric.RuntimeEnvironment;

import io.weldaria.sdk.databinding.LayoutReceiptsBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void inflatesNestedReceiptLayoutUnderTheTheme() {
        // Inflating through a context wrapped in the SDK theme lets the theme attributes the
        // layout uses resolve.
        ContextThemeWrapper themed = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.Theme_WeldaRia);
        LayoutReceiptsBinding binding = LayoutReceiptsBinding.inflate(LayoutInflater.from(themed));
        binding.receiptContent1.receiptTransactionBody.pan.setText("4111");
        assertEquals("4111", binding.receiptContent1.receiptTransactionBody.pan.getText().toString());
        assertNotNull(binding.receiptContent1.receiptTransactionMessage.contactless.data1);
    }
}
